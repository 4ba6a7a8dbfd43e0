/*
 * Builds a panel of five toggle buttons, one for each signal aspect from GREEN to RED, each
 * showing whether the receiver tile acts on that aspect. Pressing a button flips that aspect's
 * setting on the tile and sets the button's active flag to match. In e, when
 * Railcraft.gameIsNotHost() is true, every aspect flag is sent with the tile's coordinates in one
 * integer packet, and then the coordinates are passed to the world's j method.
 */
package railcraft.gui;

import railcraft.Railcraft;
import railcraft.common.RailcraftUtils;
import railcraft.common.structures.EnumSignalAspect;
import railcraft.common.structures.ISignalReceiver;

import unnamed.Packet230ModLoader;
import unnamed.zr;

public class GuiReceiver extends GuiRailcraft {

	private final ISignalReceiver tile;
	private final String action;

	public GuiReceiver(String label, String action, ISignalReceiver t) {
		super(label);
		tile = t;
		this.action = action;
	}

	@Override
	public void c() {
		// With no tile, s is left as it is and no buttons are added.
		if (tile == null) {
			return;
		}
		s.clear();

		// w and h are half the gap between q or r and the panel size, so every button position
		// below is an offset from that corner.
		int w = (q - xSize) / 2;
		int h = (r - ySize) / 2;
		// Method a passes the button id to EnumSignalAspect.fromId, so each id here must equal the
		// id of the aspect the button shows.
		s.add(new GuiToggleButton(0, w + 7, h + 35, 50, 20, "Green", tile.doesActionOnAspect(EnumSignalAspect.GREEN)));
		s.add(new GuiToggleButton(1, w + 12, h + 60, 70, 20, "Blink Yellow", tile.doesActionOnAspect(EnumSignalAspect.BLINK_YELLOW)));
		s.add(new GuiToggleButton(2, w + 63, h + 35, 50, 20, "Yellow", tile.doesActionOnAspect(EnumSignalAspect.YELLOW)));

		s.add(new GuiToggleButton(3, w + 94, h + 60, 70, 20, "Blink Red", tile.doesActionOnAspect(EnumSignalAspect.BLINK_RED)));
		s.add(new GuiToggleButton(4, w + 119, h + 35, 50, 20, "Red", tile.doesActionOnAspect(EnumSignalAspect.RED)));

	}

	@Override
	protected void drawExtras(int x, int y, float f) {
		GuiTools.drawCenteredString(u, action, 20);
	}

	protected void a(zr button) {
		if (tile == null) {
			return;
		}
		EnumSignalAspect aspect = EnumSignalAspect.fromId(button.f);
		// The new value is read back from the tile rather than negated locally, so the button
		// shows whatever the tile actually stored.
		tile.doActionOnAspect(aspect, !tile.doesActionOnAspect(aspect));
		((GuiToggleButton) button).active = tile.doesActionOnAspect(aspect);
	}

	public void e() {
		if (tile == null) {
			return;
		}
		if (Railcraft.gameIsNotHost()) {
			Packet230ModLoader packet = new Packet230ModLoader();
			packet.packetType = RailcraftUtils.PACKET_GUI_RETURN;
			// Four header slots come first, then one 1-or-0 flag for each aspect id from 0 through
			// RED's id. This assumes RED has the highest id and that the ids run without gaps.
			packet.dataInt = new int[4 + EnumSignalAspect.RED.getId() + 1];
			// command id of the receiver update
			packet.dataInt[0] = RailcraftUtils.GUI_ID_RECEIVER;
			packet.dataInt[1] = tile.getX();
			packet.dataInt[2] = tile.getY();
			packet.dataInt[3] = tile.getZ();
			for (int i = 0; i <= EnumSignalAspect.RED.getId(); i++) {
				packet.dataInt[i + 4] = tile.doesActionOnAspect(EnumSignalAspect.fromId(i)) ? 1 : 0;
			}
			Railcraft.sendPacket(packet);
		}
		Railcraft.getWorld().j(tile.getX(), tile.getY(), tile.getZ());
	}
}
