/*
 * Edits a launcher track's force. Four buttons add -10, -1, +1 or +10 to the tile, the current
 * force is drawn as text, and e() sends the final force to the host together with the tile's
 * position. The step table and the button-row builder are shared with the priming track screen.
 */
package railcraft.gui;

import java.util.ArrayList;
import java.util.List;

import railcraft.Railcraft;
import railcraft.common.RailcraftUtils;
import railcraft.common.rails.TileRailLauncher;

import unnamed.Packet230ModLoader;
import unnamed.zr;

/**
 * Four buttons step the launch force (button id indexes STEPS).
 */
public class GuiRailLauncher extends GuiRailcraft {

	/**
	 * Each button's id is its index here, so this order fixes both the labels and the amounts;
	 * adding an entry adds a button.
	 */
	static final int[] STEPS = {-10, -1, 1, 10};
	private final TileRailLauncher tile;

	public GuiRailLauncher(TileRailLauncher t) {
		super("Launcher Track");
		tile = t;
	}

	/**
	 * One button per step, spread over the panel width.
	 */
	static void addStepButtons(List controlList, int x, int y, int width) {
		List buttons = new ArrayList();
		for (int id = 0; id < STEPS.length; id++)
			buttons.add(new GuiBetterButton(id, 0, y, 30, 20, (STEPS[id] > 0 ? "+" : "") + STEPS[id]));
		GuiTools.newButtonRowAuto(controlList, x, width, buttons);
	}

	@Override
	public void c() {
		if (tile == null) {
			return;
		}
		s.clear();
		addStepButtons(s, (q - xSize) / 2, (r - ySize) / 2 + 50, xSize);
	}

	@Override
	protected void drawExtras(int x, int y, float f) {
		GuiTools.drawCenteredString(u, "Force: " + tile.getForce(), 25);
	}

	protected void a(zr button) {
		if (tile == null) {
			return;
		}
		// The force changes only locally here; e() is what carries the new value out.
		tile.setForce(tile.getForce() + STEPS[button.f]);
	}

	public void e() {
		if (Railcraft.gameIsNotHost()) {
			Packet230ModLoader packet = new Packet230ModLoader();
			packet.packetType = RailcraftUtils.PACKET_GUI_RETURN;
			// The data order is GUI id, x, y, z, force.
			packet.dataInt = new int[]{RailcraftUtils.GUI_ID_LAUNCHER, tile.j, tile.k, tile.l, tile.getForce()};
			Railcraft.sendPacket(packet);
		}
		tile.i.j(tile.j, tile.k, tile.l);
	}
}
