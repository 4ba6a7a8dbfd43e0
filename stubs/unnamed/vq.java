package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's world under its short names: block ids, metadata, tile entities and
 * entities by position; placing and removing blocks calls the blocks' hooks, the notifying writes
 * tell the six neighbours, power queries ask the neighbouring blocks, and a tick updates the tiles.
 */
public class vq implements aiw {
    public static final int[][] SIDES = { { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 }, { -1, 0, 0 }, { 1, 0, 0 } };
    public boolean isRemote;
    private final WorldInfo info;
    private final Map<Long, int[]> blocks = new HashMap<>();
    private final Map<Long, kf> tiles = new HashMap<>();
    public final List<ms> entities = new ArrayList<>();
    /** Explosions (source, x, y, z, strength), recorded, not run. */
    public final List<Object[]> explosions = new ArrayList<>();
    /** Positions marked for redrawing, as "x,y,z". */
    public final List<String> marked = new ArrayList<>();

    public vq() {
        this("World");
    }

    public vq(String name) {
        info = new WorldInfo(name);
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
    }

    private int[] cell(int x, int y, int z) {
        int[] cell = blocks.get(key(x, y, z));
        return cell == null ? new int[2] : cell;
    }

    public int a(int x, int y, int z) {
        return y < 0 || y >= 128 ? 0 : cell(x, y, z)[0];
    }

    public int e(int x, int y, int z) {
        return cell(x, y, z)[1];
    }

    /** The tile entity; a block that has one for its metadata makes it when set, or on first use. */
    public kf b(int x, int y, int z) {
        kf tile = tiles.get(key(x, y, z));
        oe block = oe.m[a(x, y, z)];
        if (tile == null && block != null && block.hasTileEntity(e(x, y, z))) {
            tile = block.getBlockEntity(e(x, y, z));
            a(x, y, z, tile);
        }
        return tile;
    }

    public void a(int x, int y, int z, kf tile) {
        if (tile == null) {
            tiles.remove(key(x, y, z));
            return;
        }
        tile.i = this;
        tile.j = x;
        tile.k = y;
        tile.l = z;
        tiles.put(key(x, y, z), tile);
    }

    /** Whether the position is loaded; every position of this world is. */
    public boolean d(int x, int y, int z) {
        return y >= 0 && y < 128;
    }

    /** Writes id and metadata; the old block's removal hook runs, and the new block's tile is made. */
    public boolean setBlockAndMetadata(int x, int y, int z, int id, int meta) {
        int[] old = cell(x, y, z);
        if (y < 0 || y >= 128 || old[0] == id && old[1] == meta) {
            return false;
        }
        blocks.put(key(x, y, z), new int[] { id, meta });
        if (old[0] != id) {
            if (oe.m[old[0]] != null) {
                oe.m[old[0]].onBlockRemoval(this, x, y, z);
            }
            tiles.remove(key(x, y, z));
        }
        b(x, y, z);
        return true;
    }

    public boolean setBlockAndMetadataWithNotify(int x, int y, int z, int id, int meta) {
        if (!setBlockAndMetadata(x, y, z, id, meta)) {
            return false;
        }
        j(x, y, z, id);
        return true;
    }

    /** Sets the metadata and tells the neighbours. */
    public void c(int x, int y, int z, int meta) {
        if (a(x, y, z) != 0 && e(x, y, z) != meta) {
            blocks.put(key(x, y, z), new int[] { a(x, y, z), meta });
            j(x, y, z);
            j(x, y, z, a(x, y, z));
        }
    }

    /** Marks the position for redrawing. */
    public void j(int x, int y, int z) {
        marked.add(x + "," + y + "," + z);
    }

    /** Tells the six neighbours that the block at the position changed. */
    public void j(int x, int y, int z, int id) {
        for (int[] s : SIDES) {
            oe block = oe.m[a(x + s[0], y + s[1], z + s[2])];
            if (block != null) {
                block.onNeighborBlockChange(this, x + s[0], y + s[1], z + s[2], id);
            }
        }
    }

    /** Whether a neighbour gives strong power into the position. */
    public boolean u(int x, int y, int z) {
        for (int side = 0; side < 6; side++) {
            int[] s = SIDES[side];
            oe block = oe.m[a(x + s[0], y + s[1], z + s[2])];
            if (block != null && block.isIndirectlyPoweringTo(this, x + s[0], y + s[1], z + s[2], side)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a neighbour gives any power into the position. */
    public boolean v(int x, int y, int z) {
        for (int side = 0; side < 6; side++) {
            int[] s = SIDES[side];
            oe block = oe.m[a(x + s[0], y + s[1], z + s[2])];
            if (block != null && block.isPoweringTo(this, x + s[0], y + s[1], z + s[2], side)) {
                return true;
            }
        }
        return false;
    }

    public WorldInfo y() {
        return info;
    }

    /** An explosion at the point: recorded. */
    public void createExplosion(ms source, double x, double y, double z, float strength) {
        explosions.add(new Object[] { source, x, y, z, strength });
    }

    /** Adds the entity to the world. */
    public boolean a(ms entity) {
        entity.k = this;
        entities.add(entity);
        return true;
    }

    /** The living entities of the class whose box meets the given box. */
    public List a(Class type, vi box) {
        List found = new ArrayList();
        for (ms entity : entities) {
            if (type.isInstance(entity) && !entity.dead && entity.getBox().intersects(box)) {
                found.add(entity);
            }
        }
        return found;
    }

    /** One tick: every tile entity that updates does so, then every entity. */
    public void tick() {
        for (kf tile : new ArrayList<>(tiles.values())) {
            if (tile.canUpdate()) {
                tile.k_();
            }
        }
        for (ms entity : new ArrayList<>(entities)) {
            if (entity.dead) {
                entities.remove(entity);
            } else {
                entity.onUpdate();
            }
        }
    }
}
