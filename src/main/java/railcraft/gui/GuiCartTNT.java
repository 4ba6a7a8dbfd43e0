/*
 * A TNT cart's settings screen. c lays out the shared step buttons from GuiRailLauncher. a applies
 * the clicked button's step to the cart's fuse. e, on a non-host game only, sends the GUI id, the
 * cart's f and the fuse in a GUI-return packet.
 */
package railcraft.gui;

import railcraft.Railcraft;
import railcraft.common.RailcraftUtils;
import railcraft.common.carts.EntityCartTNT;
import railcraft.common.rails.TileRailPriming;

import unnamed.Packet230ModLoader;
import unnamed.zr;

/**
 * Four buttons step the cart's fuse, kept in the priming track's range.
 */
public class GuiCartTNT extends GuiRailcraft {

	private final EntityCartTNT cart;

	public GuiCartTNT(EntityCartTNT c) {
		super("TNT Cart");
		cart = c;
	}

	@Override
	public void c() {
		if (cart == null) {
			return;
		}
		// Clearing s before adding keeps repeated calls of c from stacking copies of the buttons.
		s.clear();
		GuiRailLauncher.addStepButtons(s, (q - xSize) / 2, (r - ySize) / 2 + 50, xSize);
	}

	@Override
	protected void drawExtras(int x, int y, float f) {
		GuiTools.drawCenteredString(u, "Fuse: " + cart.fuse, 25);
	}

	protected void a(zr button) {
		if (cart == null) {
			return;
		}
		// The button's f picks the step from STEPS, and the sum is clamped to the priming range. A
		// fuse at MAX_FUSE stays there after any positive step.
		cart.fuse = Math.max(TileRailPriming.MIN_FUSE, Math.min(TileRailPriming.MAX_FUSE, cart.fuse + GuiRailLauncher.STEPS[button.f]));
	}

	public void e() {
		if (Railcraft.gameIsNotHost()) {
			Packet230ModLoader packet = new Packet230ModLoader();
			packet.packetType = RailcraftUtils.PACKET_GUI_RETURN;
			packet.dataInt = new int[]{RailcraftUtils.GUI_ID_CART_TNT, cart.f, cart.fuse};
			Railcraft.sendPacket(packet);
		}
	}
}
