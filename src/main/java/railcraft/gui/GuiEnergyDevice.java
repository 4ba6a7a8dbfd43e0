/*
 * The energy cart's screen. Its container holds only the player's inventory, since no cart slots
 * are passed. d prints the cart's energy above its capacity, and a draws the energy loader texture
 * as the background.
 */
package railcraft.gui;

import org.lwjgl.opengl.GL11;

import railcraft.common.carts.EntityCartEnergy;

import unnamed.ft;
import unnamed.yn;

/**
 * The energy cart's screen: its store, and the player's inventory, since the cart keeps no slots.
 */
public class GuiEnergyDevice extends ft {

	private static final String LABEL = "Energy Cart";
	private final EntityCartEnergy cart;

	public GuiEnergyDevice(yn inv, EntityCartEnergy cart) {
		super(new ContainerSlots(inv, 84));
		this.cart = cart;
	}

	protected void d() {
		GuiTools.drawCenteredString(u, LABEL, 6);
		// The value is read from the cart each time d runs, so the number shown follows changes
		// while the screen is open.
		u.b(Integer.toString(cart.getEnergy()), 30, 55, 0x404040);
		u.b("/" + cart.getCapacity(), 28, 65, 0x404040);
		u.b("Inventory", 8, c - 96 + 2, 0x404040);
	}

	protected void a(float f, int i, int j) {
		int texture = p.p.b("/railcraft/textures/gui_energy_loader.png");
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		p.p.b(texture);
		int x = (q - b) / 2;
		int y = (r - c) / 2;
		b(x, y, 0, 0, b, c);
	}
}
