/*
 * Common base for the utility block tiles: it keeps the EnumUtility type and decides in
 * blockActivated whether a right-click reaches openGui. It also builds description packets whose
 * first int is the type id. The other hooks return false or 0, or do nothing, until a subclass
 * overrides them.
 */
package railcraft.common.utility;

import java.util.Random;

import railcraft.common.ICrowbarTarget;
import railcraft.common.ItemCrowbar;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftUtils;
import railcraft.common.rails.ItemRail;

import unnamed.Packet230ModLoader;
import unnamed.aar;
import unnamed.acy;
import unnamed.kf;
import unnamed.oe;
import unnamed.vq;
import unnamed.xb;
import unnamed.yq;
import unnamed.zu;

public abstract class TileUtility extends kf {

    private final EnumUtility type;

    protected TileUtility(EnumUtility type) {
        this.type = type;
    }

    public boolean blockActivated(vq world, int x, int y, int z, xb player) {
        // sneaking players and players holding crowbars, rails or certain blocks don't open the GUI
        if (player.X()) {
            return false;
        }
        yq stack = player.au();
        // The crowbar is let through only for tiles that take crowbar clicks, so on any other tile
        // it still reaches openGui.
        if (stack != null && this instanceof ICrowbarTarget && stack.a() instanceof ItemCrowbar) {
            return false;
        }
        if (stack != null && stack.a() instanceof ItemRail) {
            return false;
        }
        // The c < 256 check comes before acy.e is asked about the held id.
        if (stack != null && stack.c < 256 && acy.e(stack.c)) {
            return false;
        }
        // Returning false leaves the click unhandled, and the default openGui also returns false.
        return openGui(player);
    }

    protected boolean openGui(xb player) {
        return false;
    }

    public oe getBlock() {
        return RailcraftBlocks.getBlockUtility();
    }

    public int getBlockTexture(int side) {
        return 0;
    }

    abstract public zu getDescriptionPacket();

    public static Packet230ModLoader getTileEntityPacket(TileUtility tile) {
        return RailcraftUtils.getTileEntityPacket(tile, RailcraftUtils.TILE_ENTITY_ID_UTILITY, tile.getUtilityType().getId());
    }

    /**
     * Example: data (2, 1) becomes the array (type id, 2, 1); with no data, only the id is sent.
     */
    public static Packet230ModLoader getTileEntityPacket(TileUtility tile, int... data) {
        int[] newData = new int[1 + data.length];
        newData[0] = tile.getUtilityType().getId();
        System.arraycopy(data, 0, newData, 1, data.length);
        return RailcraftUtils.getTileEntityPacket(tile, RailcraftUtils.TILE_ENTITY_ID_UTILITY, newData);
    }

    public int getLightValue() {
        return 0;
    }

    public EnumUtility getUtilityType() {
        return type;
    }

    /**
     * These expose the world and the coordinates held in the inherited fields i, j, k and l.
     */
    public vq getWorld() {
        return i;
    }

    public int getX() {
        return j;
    }

    public int getY() {
        return k;
    }

    public int getZ() {
        return l;
    }

    public boolean isPoweringTo(int side) {
        return false;
    }

    public boolean canConnectRedstone(int dir) {
        return false;
    }

    public void onBlockPlacedBy(vq world, int x, int y, int z, aar entityLiving) {
    }

    public void onBlockRemoval(vq world, int x, int y, int z) {
    }

    public void randomDisplayTick(vq world, Random rand) {
    }

    public void onNeighborBlockChange(vq world, int x, int y, int z, int id) {
    }
}
