/*
 * A signal controller box's settings screen. c lays out two rows of arrow buttons, and a moves one
 * aspect a step through EnumSignalAspect. e sends the position and both aspect ids from a non-host
 * game, and on either side then calls j on the tile's i at the tile's position.
 */
package railcraft.gui;

import railcraft.Railcraft;
import railcraft.common.RailcraftUtils;
import railcraft.common.structures.EnumSignalAspect;
import railcraft.common.structures.TileStructureControllerBox;

import unnamed.Packet230ModLoader;
import unnamed.zr;

/**
 * Two rows of arrows cycle the aspect the box gives unpowered (ids 0, 1) and powered (ids 2, 3).
 */
public class GuiControllerBox extends GuiRailcraft {

	private final TileStructureControllerBox tile;

	public GuiControllerBox(TileStructureControllerBox t) {
		super("Signal Controller Box");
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
		for (int row = 0; row < 2; row++) {
			// Row 0 gets ids 0 and 1 at y offset 25; row 1 gets ids 2 and 3 at 55.
			s.add(new GuiBetterButton(row * 2, w + 10, h + 25 + row * 30, 20, 20, "<"));
			s.add(new GuiBetterButton(row * 2 + 1, w + 146, h + 25 + row * 30, 20, 20, ">"));
		}
	}

	@Override
	protected void drawExtras(int x, int y, float f) {
		GuiTools.drawCenteredString(u, "Default: " + tile.defaultAspect, 31);
		GuiTools.drawCenteredString(u, "Powered: " + tile.poweredAspect, 61);
	}

	private static EnumSignalAspect cycle(EnumSignalAspect aspect, int step) {
		int n = EnumSignalAspect.values().length;
		// Adding n before the modulo keeps the result non-negative: id 0 with step -1 gives (0 - 1
		// + n) % n = n - 1, wrapping to the last id.
		return EnumSignalAspect.fromId((aspect.getId() + step + n) % n);
	}

	protected void a(zr button) {
		if (tile == null) {
			return;
		}
		// Even ids step back and odd ids step forward. Ids 0 and 1 change the unpowered aspect and
		// ids 2 and 3 the powered one.
		int step = button.f % 2 == 0 ? -1 : 1;
		if (button.f < 2)
			tile.defaultAspect = cycle(tile.defaultAspect, step);
		else
			tile.poweredAspect = cycle(tile.poweredAspect, step);
	}

	public void e() {
		if (Railcraft.gameIsNotHost()) {
			Packet230ModLoader packet = new Packet230ModLoader();
			packet.packetType = RailcraftUtils.PACKET_GUI_RETURN;
			// The host expects the ints in this order: GUI id, x, y, z, then the unpowered aspect
			// id and the powered aspect id.
			packet.dataInt = new int[]{RailcraftUtils.GUI_ID_CONTROLLER, tile.getX(), tile.getY(), tile.getZ(), tile.defaultAspect.getId(), tile.poweredAspect.getId()};
			Railcraft.sendPacket(packet);
		}
		tile.i.j(tile.getX(), tile.getY(), tile.getZ());
	}
}
