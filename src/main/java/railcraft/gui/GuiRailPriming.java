/*
 * Edits a priming track's fuse the way the launcher screen edits its force. It reuses that
 * screen's step buttons and STEPS, so the four buttons change the fuse by -10, -1, +1 or +10. e()
 * sends the fuse with the tile's position under the priming GUI id.
 */
package railcraft.gui;

import railcraft.Railcraft;
import railcraft.common.RailcraftUtils;
import railcraft.common.rails.TileRailPriming;

import unnamed.Packet230ModLoader;
import unnamed.zr;

/**
 * Four buttons step the fuse length.
 */
public class GuiRailPriming extends GuiRailcraft {

	private final TileRailPriming tile;

	public GuiRailPriming(TileRailPriming t) {
		super("Priming Track");
		tile = t;
	}

	@Override
	public void c() {
		if (tile == null) {
			return;
		}
		s.clear();
		GuiRailLauncher.addStepButtons(s, (q - xSize) / 2, (r - ySize) / 2 + 50, xSize);
	}

	@Override
	protected void drawExtras(int x, int y, float f) {
		GuiTools.drawCenteredString(u, "Fuse: " + tile.getFuse(), 25);
	}

	protected void a(zr button) {
		if (tile == null) {
			return;
		}
		// The button id indexes the launcher's STEPS, so these ids must stay between 0 and 3.
		tile.setFuse(tile.getFuse() + GuiRailLauncher.STEPS[button.f]);
	}

	public void e() {
		if (Railcraft.gameIsNotHost()) {
			Packet230ModLoader packet = new Packet230ModLoader();
			packet.packetType = RailcraftUtils.PACKET_GUI_RETURN;
			packet.dataInt = new int[]{RailcraftUtils.GUI_ID_PRIMING, tile.j, tile.k, tile.l, tile.getFuse()};
			Railcraft.sendPacket(packet);
		}
		tile.i.j(tile.j, tile.k, tile.l);
	}
}
