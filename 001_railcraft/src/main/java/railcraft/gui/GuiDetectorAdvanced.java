package railcraft.gui;

import railcraft.Railcraft;
import railcraft.common.RailcraftUtils;
import railcraft.common.detector.TileDetectorAdvanced;

import unnamed.Packet230ModLoader;
import unnamed.zr;

/**
 * One toggle per kind of cart the detector can match; the toggle id indexes NAMES.
 */
public class GuiDetectorAdvanced extends GuiRailcraft {

    private static final String[] NAMES = {"Storage", "Empty", "Mob", "Furnace", "Player", "Explosive", "Animal", "Tank"};
    private final TileDetectorAdvanced tile;

    public GuiDetectorAdvanced(TileDetectorAdvanced t) {
        super("Detector - Advanced");
        tile = t;
        ySize = 140;
    }

    private boolean[] flags() {
        return new boolean[]{tile.storage, tile.empty, tile.mob, tile.furnace, tile.player, tile.explosive, tile.animal, tile.tank};
    }

    @Override
    public void c() {
        if (tile == null) {
            return;
        }
        s.clear();
        int w = (q - xSize) / 2;
        int h = (r - ySize) / 2;
        boolean[] flags = flags();
        for (int id = 0; id < NAMES.length; id++)
            s.add(new GuiToggleButton(id, w + 13 + id % 2 * 77, h + 25 + id / 2 * 25, 73, 20, NAMES[id], flags[id]));
    }

    protected void a(zr button) {
        if (tile == null) {
            return;
        }
        switch (button.f) {
            case 0: tile.storage = !tile.storage; break;
            case 1: tile.empty = !tile.empty; break;
            case 2: tile.mob = !tile.mob; break;
            case 3: tile.furnace = !tile.furnace; break;
            case 4: tile.player = !tile.player; break;
            case 5: tile.explosive = !tile.explosive; break;
            case 6: tile.animal = !tile.animal; break;
            case 7: tile.tank = !tile.tank; break;
        }
        ((GuiToggleButton) button).active = flags()[button.f];
    }

    /**
     * Command, x, y, z, then one flag per toggle in NAMES order.
     */
    public void e() {
        if (Railcraft.gameIsNotHost()) {
            Packet230ModLoader packet = new Packet230ModLoader();
            packet.packetType = RailcraftUtils.PACKET_GUI_RETURN;
            boolean[] flags = flags();
            packet.dataInt = new int[4 + flags.length];
            packet.dataInt[0] = RailcraftUtils.GUI_ID_DETECTOR;
            packet.dataInt[1] = tile.j;
            packet.dataInt[2] = tile.k;
            packet.dataInt[3] = tile.l;
            for (int id = 0; id < flags.length; id++)
                packet.dataInt[4 + id] = flags[id] ? 1 : 0;
            Railcraft.sendPacket(packet);
        }
        tile.i.j(tile.j, tile.k, tile.l);
    }
}
