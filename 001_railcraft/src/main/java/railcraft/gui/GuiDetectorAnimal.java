package railcraft.gui;

import railcraft.Railcraft;
import railcraft.common.RailcraftUtils;
import railcraft.common.detector.TileDetectorAnimal;

import unnamed.Packet230ModLoader;
import unnamed.zr;

/**
 * One toggle per kind of animal the detector matches in a cart; the toggle id indexes NAMES.
 */
public class GuiDetectorAnimal extends GuiRailcraft {

    private static final String[] NAMES = {"Chicken", "Cow", "Pig", "Sheep", "Mooshroom", "Wolf", "Other"};
    private final TileDetectorAnimal tile;

    public GuiDetectorAnimal(TileDetectorAnimal t) {
        super("Detector - Animal");
        tile = t;
        ySize = 140;
    }

    private boolean[] flags() {
        return new boolean[]{tile.chicken, tile.cow, tile.pig, tile.sheep, tile.mooshroom, tile.wolf, tile.other};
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
            case 0: tile.chicken = !tile.chicken; break;
            case 1: tile.cow = !tile.cow; break;
            case 2: tile.pig = !tile.pig; break;
            case 3: tile.sheep = !tile.sheep; break;
            case 4: tile.mooshroom = !tile.mooshroom; break;
            case 5: tile.wolf = !tile.wolf; break;
            case 6: tile.other = !tile.other; break;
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
