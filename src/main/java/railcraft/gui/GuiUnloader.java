/*
 * Shows one toggle button for the unloader tile's wait-till-empty setting, with the current value
 * written into the label. Pressing it flips the setting, then rebuilds the label and the active
 * flag from the tile. In e, when the game is not host, the coordinates and the flag are sent in a
 * five-int packet, and then the world's j is called at those coordinates.
 */
package railcraft.gui;

import railcraft.Railcraft;
import railcraft.common.RailcraftUtils;
import railcraft.common.utility.IMinecartUnloader;

import unnamed.Packet230ModLoader;
import unnamed.zr;

public class GuiUnloader extends GuiRailcraft {

	private final IMinecartUnloader tile;

	public GuiUnloader(String label, IMinecartUnloader t) {
		super(label);
		tile = t;
	}

	@Override
	public void c() {
		if (tile == null) {
			return;
		}
		s.clear();

		int w = (q - xSize) / 2;
		int h = (r - ySize) / 2;
		String button0 = "Wait till Cart is Empty: " + tile.waitTillEmpty();
		// The label text and the active flag both come from the same waitTillEmpty() value, so
		// they start out in agreement.
		s.add(new GuiToggleButton(0, w + 13, h + 40, 150, 20, button0, tile.waitTillEmpty()));

	}

	protected void a(zr guibutton) {
		if (tile == null) {
			return;
		}
		if (guibutton.f == 0) {
			tile.setWaitTillEmpty(!tile.waitTillEmpty());
			// The label has the value built into its text, so it must be rebuilt after each toggle
			// or it would show the old setting.
			guibutton.e = "Wait till Cart is Empty: " + tile.waitTillEmpty();
			((GuiToggleButton) guibutton).active = tile.waitTillEmpty();
		}
	}

	public void e() {
		if (Railcraft.gameIsNotHost()) {
			Packet230ModLoader packet = new Packet230ModLoader();
			packet.packetType = RailcraftUtils.PACKET_GUI_RETURN;
			// Layout: GUI_ID_UNLOADER, x, y, z, then 1 or 0 for the wait flag.
			packet.dataInt = new int[5];
			// command id of the unloader update
			packet.dataInt[0] = RailcraftUtils.GUI_ID_UNLOADER;
			packet.dataInt[1] = tile.getX();
			packet.dataInt[2] = tile.getY();
			packet.dataInt[3] = tile.getZ();
			packet.dataInt[4] = tile.waitTillEmpty() ? 1 : 0;
			Railcraft.sendPacket(packet);
		}
		tile.getWorld().j(tile.getX(), tile.getY(), tile.getZ());
	}
}
