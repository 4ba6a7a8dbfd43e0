package railcraft.common.structures;

import railcraft.common.RailcraftUtils;
import railcraft.common.TileEntityRC;

import unnamed.aar;
import unnamed.abx;
import unnamed.vq;
import unnamed.xb;
import unnamed.zu;

/**
 * Tile of a structure kind that keeps state: its facing, saved and sent with the kind's own data.
 */
public abstract class TileStructure extends TileEntityRC {

    protected int facing = 3;

    public abstract EnumStructure getStructureType();

    public boolean blockActivated(xb player) {
        return false;
    }

    public void onBlockPlacedBy(vq world, int x, int y, int z, aar placer) {
        facing = RailcraftUtils.getFacingPlaced(world, x, y, z, placer).getValue();
    }

    public int getFacing() {
        return facing;
    }

    /**
     * The client holds one world, the surface.
     */
    public int getDimension() {
        return 0;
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

    @Override
    public void a(abx nbt) {
        super.a(nbt);
        facing = nbt.f("facing");
    }

    @Override
    public void b(abx nbt) {
        super.b(nbt);
        nbt.a("facing", facing);
    }

    /**
     * The kind's own values, sent after the kind id and the facing.
     */
    protected abstract int[] getPacketData();

    protected abstract void readPacketData(int[] data, int start);

    @Override
    public zu getDescriptionPacket() {
        int[] own = getPacketData();
        int[] data = new int[2 + own.length];
        data[0] = getStructureType().getId();
        data[1] = facing;
        System.arraycopy(own, 0, data, 2, own.length);
        return RailcraftUtils.getTileEntityPacket(this, RailcraftUtils.TILE_ENTITY_ID_STRUCTURE, data);
    }

    /**
     * Builds the tile of the kind named in data[0] from a description.
     */
    public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] data, float[] af, String[] as) {
        TileStructure tile = EnumStructure.fromId(data[0]).createTile();
        if (tile == null)
            return;
        tile.facing = data[1];
        tile.readPacketData(data, 2);
        tile.needsUpdate = false;
        world.a(x, y, z, tile);
        world.j(x, y, z);
    }
}
