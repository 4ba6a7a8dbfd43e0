/*
 * The coke oven's screen. Its container puts oven slots 0, 1 and 2 at fixed positions over the
 * player's inventory, which starts at 84. d draws the title and the inventory label, and a draws
 * the oven texture at an offset of half of q - b and half of r - c.
 */
package railcraft.gui;

import org.lwjgl.opengl.GL11;

import railcraft.common.utility.TileCokeOven;

import unnamed.ft;
import unnamed.wz;
import unnamed.yn;

/**
 * The coke oven's input and output slots, and its creosote slot.
 */
public class GuiCokeOven extends ft {

	private static final String LABEL = "Coke Oven";

	public GuiCokeOven(yn inv, TileCokeOven tile) {
		// The slot indices match the oven's input 0, output 1 and creosote 2.
		super(new ContainerSlots(inv, 84, new wz(tile, 0, 56, 35), new wz(tile, 1, 116, 35), new wz(tile, 2, 134, 35)));
	}

	protected void d() {
		GuiTools.drawCenteredString(u, LABEL, 6);
		u.b("Inventory", 8, c - 96 + 2, 0x404040);
	}

	protected void a(float f, int i, int j) {
		int texture = p.p.b("/railcraft/textures/gui_coke_oven.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		p.p.b(texture);
		int x = (q - b) / 2;
		int y = (r - c) / 2;
		b(x, y, 0, 0, b, c);
	}
}
