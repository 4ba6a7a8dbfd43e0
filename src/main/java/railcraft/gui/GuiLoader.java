/*
 * A settings screen for any IMinecartLoader. Button 0 toggles waitTillFull and button 1 toggles
 * waitIfEmpty. After each flip, the label and active state are rebuilt from the value read back
 * from the tile. On close, a non-host game sends the position and both settings as 1 or 0, and on
 * either side j is then called on the tile's world at that position.
 */
package railcraft.gui;

import railcraft.Railcraft;
import railcraft.common.RailcraftUtils;
import railcraft.common.utility.IMinecartLoader;

import unnamed.Packet230ModLoader;
import unnamed.zr;

/**
 * The liquid loader's two waiting rules, toggled; the labels show the current values.
 */
public class GuiLoader extends GuiRailcraft {

	private final IMinecartLoader tile;

	public GuiLoader(String label, IMinecartLoader t) {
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
		// The label and active state start from the tile's current values, so reopening the screen
		// shows what is stored.
		s.add(new GuiToggleButton(0, w + 13, h + 25, 150, 20, "Wait till Cart is Full: " + tile.waitTillFull(), tile.waitTillFull()));
		s.add(new GuiToggleButton(1, w + 13, h + 50, 150, 20, "Wait if Cart is Empty: " + tile.waitIfEmpty(), tile.waitIfEmpty()));
	}

	protected void a(zr button) {
		if (tile == null) {
			return;
		}
		if (button.f == 0) {
			tile.setWaitTillFull(!tile.waitTillFull());
			// The label is rebuilt from the tile after the set, so it shows the stored value, not
			// the button's own guess.
			button.e = "Wait till Cart is Full: " + tile.waitTillFull();
			((GuiToggleButton) button).active = tile.waitTillFull();
		} else if (button.f == 1) {
			tile.setWaitIfEmpty(!tile.waitIfEmpty());
			button.e = "Wait if Cart is Empty: " + tile.waitIfEmpty();
			((GuiToggleButton) button).active = tile.waitIfEmpty();
		}
	}

	public void e() {
		if (Railcraft.gameIsNotHost()) {
			Packet230ModLoader packet = new Packet230ModLoader();
			packet.packetType = RailcraftUtils.PACKET_GUI_RETURN;
			// The host expects the ints in this order: GUI id, x, y, z, then waitTillFull and
			// waitIfEmpty as 1 or 0.
			packet.dataInt = new int[]{RailcraftUtils.GUI_ID_LOADER, tile.getX(), tile.getY(), tile.getZ(), tile.waitTillFull() ? 1 : 0, tile.waitIfEmpty() ? 1 : 0};
			Railcraft.sendPacket(packet);
		}
		tile.getWorld().j(tile.getX(), tile.getY(), tile.getZ());
	}
}
