/*
 * Shared base for detector screens. Each subclass supplies names, the current flags and a toggle
 * for each index. This class lays out one toggle button per name, flips a flag on each click, and
 * reports the whole flag set when the screen closes.
 */
package railcraft.gui;

import railcraft.Railcraft;
import railcraft.common.RailcraftUtils;

import unnamed.Packet230ModLoader;
import unnamed.kf;
import unnamed.zr;

/**
 * A detector's settings screen: one toggle per kind the detector can match; the toggle id indexes
 * the names, and closing sends command, x, y, z, then one flag per toggle.
 */
public abstract class GuiDetectorToggles extends GuiRailcraft {

	private final String[] names;
	private final kf tile;

	protected GuiDetectorToggles(String title, String[] names, kf tile) {
		super(title);
		this.names = names;
		this.tile = tile;
		// Set after the super call.
		ySize = 140;
	}

	protected abstract boolean[] flags();

	protected abstract void toggle(int id);

	@Override
	public void c() {
		if (tile == null) {
			return;
		}
		s.clear();
		int w = (q - xSize) / 2;
		int h = (r - ySize) / 2;
		boolean[] flags = flags();
		// Buttons go into two columns 77 apart and rows 25 apart: id 5 lands in column 1 (w + 90)
		// and row 2 (h + 75).
		for (int id = 0; id < names.length; id++)
			s.add(new GuiToggleButton(id, w + 13 + id % 2 * 77, h + 25 + id / 2 * 25, 73, 20, names[id], flags[id]));
	}

	protected void a(zr button) {
		if (tile == null) {
			return;
		}
		// The flag is read back after toggling, so the button shows the value actually stored.
		toggle(button.f);
		((GuiToggleButton) button).active = flags()[button.f];
	}

	public void e() {
		if (Railcraft.gameIsNotHost()) {
			Packet230ModLoader packet = new Packet230ModLoader();
			packet.packetType = RailcraftUtils.PACKET_GUI_RETURN;
			boolean[] flags = flags();
			// The packet has four header ints plus one per flag, so eight flags give 12 ints.
			packet.dataInt = new int[4 + flags.length];
			packet.dataInt[0] = RailcraftUtils.GUI_ID_DETECTOR;
			packet.dataInt[1] = tile.j;
			packet.dataInt[2] = tile.k;
			packet.dataInt[3] = tile.l;
			for (int id = 0; id < flags.length; id++)
				packet.dataInt[4 + id] = flags[id] ? 1 : 0;
			Railcraft.sendPacket(packet);
		}
		// Unlike the packet, this call runs on both host and non-host games.
		tile.i.j(tile.j, tile.k, tile.l);
	}
}
