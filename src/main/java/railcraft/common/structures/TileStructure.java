package railcraft.common.structures;

import java.util.Arrays;

import railcraft.common.RailcraftUtils;
import railcraft.common.TileEntityRC;

import unnamed.aar;
import unnamed.abx;
import unnamed.kf;
import unnamed.vq;
import unnamed.xb;
import unnamed.zu;

/**
 * Tile of a structure kind that keeps state: its facing and the position of the tile paired with
 * it, saved and sent with the kind's own data.
 */
public abstract class TileStructure extends TileEntityRC {

    protected int facing = 3;
    /** At y -1, where no tile is, until paired. */
    protected int[] pair = {0, -1, 0};

    public abstract EnumStructure getStructureType();

    public boolean blockActivated(xb player) {
        return false;
    }

    public void onBlockPlacedBy(vq world, int x, int y, int z, aar placer) {
        facing = RailcraftUtils.getFacingPlaced(world, x, y, z, placer).getValue();
    }

    public kf getPair() {
        return i.b(pair[0], pair[1], pair[2]);
    }

    public void setPair(kf tile) {
        pair = new int[]{tile.j, tile.k, tile.l};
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
        pair = new int[]{nbt.f("pairX"), nbt.f("pairY"), nbt.f("pairZ")};
    }

    @Override
    public void b(abx nbt) {
        super.b(nbt);
        nbt.a("facing", facing);
        nbt.a("pairX", pair[0]);
        nbt.a("pairY", pair[1]);
        nbt.a("pairZ", pair[2]);
    }

    /**
     * The kind's own values, sent after the kind id, the facing and the pair.
     */
    protected abstract int[] getPacketData();

    protected abstract void readPacketData(int[] data, int start);

    @Override
    public zu getDescriptionPacket() {
        int[] own = getPacketData();
        int[] data = new int[5 + own.length];
        data[0] = getStructureType().getId();
        data[1] = facing;
        System.arraycopy(pair, 0, data, 2, 3);
        System.arraycopy(own, 0, data, 5, own.length);
        return RailcraftUtils.getTileEntityPacket(this, RailcraftUtils.TILE_ENTITY_ID_STRUCTURE, data);
    }

    /**
     * Builds the tile of the kind named in data[0] from a description.
     */
    public static void handleTileEntityPacket(vq world, int x, int y, int z, int[] data, float[] floats, String[] strings) {
        TileStructure tile = EnumStructure.fromId(data[0]).createTile();
        if (tile == null)
            return;
        tile.facing = data[1];
        tile.pair = Arrays.copyOfRange(data, 2, 5);
        tile.readPacketData(data, 5);
        tile.needsUpdate = false;
        world.a(x, y, z, tile);
        world.j(x, y, z);
    }
}
