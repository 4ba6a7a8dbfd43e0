/*
 * Shows the cart dispenser: a container holding the given inventory plus tile slots 0 to 2 in one
 * row, 18 apart, under a title, an inventory caption and a fixed background. Slot behaviour lives
 * in ContainerSlots; this class only draws.
 */
package railcraft.gui;

import org.lwjgl.opengl.GL11;

import railcraft.common.utility.TileMinecartDispenser;

import unnamed.ft;
import unnamed.wz;
import unnamed.yn;

/**
 * The cart dispenser's three slots of one item each.
 */
public class GuiMinecartDispenser extends ft {

	private static final String LABEL = "Cart Dispenser";

	public GuiMinecartDispenser(yn inv, TileMinecartDispenser tile) {
		super(new ContainerSlots(inv, 84, new wz(tile, 0, 62, 35), new wz(tile, 1, 80, 35), new wz(tile, 2, 98, 35)));
	}

	protected void d() {
		GuiTools.drawCenteredString(u, LABEL, 6);
		u.b("Inventory", 8, c - 96 + 2, 0x404040);
	}

	protected void a(float f, int i, int j) {
		int texture = p.p.b("/railcraft/textures/gui_dispenser.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		p.p.b(texture);
		int x = (q - b) / 2;
		int y = (r - c) / 2;
		b(x, y, 0, 0, b, c);
	}
}
