/*
 * A one-slot machine whose own code only opens the feed-station screen and sends a description
 * packet with no data. Handling that packet places a new, empty station at the given position.
 */
package railcraft.common.utility;

import railcraft.GUILauncher;

import unnamed.vq;
import unnamed.xb;
import unnamed.zu;

/** The feed station: its feed slot, shown by its screen. */
public class TileFeedStation extends TileUtilityItem {

    public TileFeedStation() {
        super(EnumUtility.FEED_STATION, "Feed Station", 1);
    }

    @Override
    public int getBlockTexture(int side) {
        return getUtilityType().getTexture(side);
    }

    @Override
    protected boolean openGui(xb player) {
        GUILauncher.openFeedStationGUI(player, this);
        return true;
    }

    @Override
    public zu getDescriptionPacket() {
        return TileUtility.getTileEntityPacket(this);
    }

    public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] ints, float[] floats, String[] strings) {
        world.a(x, y, z, new TileFeedStation());
    }
}
