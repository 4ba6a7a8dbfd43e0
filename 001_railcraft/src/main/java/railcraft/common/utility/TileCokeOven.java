package railcraft.common.utility;

import railcraft.GUILauncher;

import unnamed.vq;
import unnamed.xb;
import unnamed.zu;

/** The coke oven: its input and output slots, shown by its screen. */
public class TileCokeOven extends TileUtilityItem {

    public TileCokeOven() {
        super(EnumUtility.COKE_OVEN, "Coke Oven", 2);
    }

    @Override
    public int getBlockTexture(int side) {
        return getUtilityType().getTexture(side);
    }

    @Override
    protected boolean openGui(xb player) {
        GUILauncher.openCokeOvenGUI(player, this);
        return true;
    }

    @Override
    public zu getDescriptionPacket() {
        return TileUtility.getTileEntityPacket(this);
    }

    public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] ints, float[] floats, String[] strings) {
        world.a(x, y, z, new TileCokeOven());
    }
}
