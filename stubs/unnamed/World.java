package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the game's world: block ids, metadata and tile entities by position, the blocks'
 * hooks on change, neighbour notification, power queries, and scheduled updates, random ticks,
 * tile entity updates and block events that run when the world ticks. Sounds, particles and drops are recorded.
 */
public class World implements IBlockAccess {
    public final int height = 128;
    public boolean isRemote;
    public boolean editingBlocks;
    public final Random rand = new Random();
    public long worldTime;
    private final Map<Long, int[]> blocks = new HashMap<>();
    private final Map<Long, TileEntity> tileEntities = new HashMap<>();
    private final List<int[]> scheduled = new ArrayList<>();
    private final List<int[]> blockEvents = new ArrayList<>();
    private final WorldChunkManager chunkManager = new WorldChunkManager();
    /** What would have been heard, seen and dropped, in order. */
    public final List<String> sounds = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
    }

    private int[] cell(int x, int y, int z) {
        int[] cell = blocks.get(key(x, y, z));
        return cell == null ? new int[2] : cell;
    }

    public int getBlockId(int x, int y, int z) {
        return y < 0 || y >= height ? 0 : cell(x, y, z)[0];
    }

    public int getBlockMetadata(int x, int y, int z) {
        return cell(x, y, z)[1];
    }

    public TileEntity getBlockTileEntity(int x, int y, int z) {
        return tileEntities.get(key(x, y, z));
    }

    public void setBlockTileEntity(int x, int y, int z, TileEntity tile) {
        if (tile == null) {
            tileEntities.remove(key(x, y, z));
            return;
        }
        tile.worldObj = this;
        tile.xCoord = x;
        tile.yCoord = y;
        tile.zCoord = z;
        tileEntities.put(key(x, y, z), tile);
    }

    public void removeBlockTileEntity(int x, int y, int z) {
        tileEntities.remove(key(x, y, z));
    }

    /** Writes id and metadata, calling the old block's broken hook and the new one's added hook. */
    public boolean setBlockAndMetadata(int x, int y, int z, int id, int meta) {
        if (y < 0 || y >= height) {
            return false;
        }
        int[] old = cell(x, y, z);
        if (old[0] == id && old[1] == meta) {
            return false;
        }
        blocks.put(key(x, y, z), new int[] { id, meta });
        if (old[0] != id) {
            if (old[0] > 0 && Block.blocksList[old[0]] != null) {
                Block.blocksList[old[0]].breakBlock(this, x, y, z, old[1]);
            }
            tileEntities.remove(key(x, y, z));
            if (id > 0 && Block.blocksList[id] != null) {
                Block.blocksList[id].onBlockAdded(this, x, y, z);
            }
        }
        return true;
    }

    public boolean setBlock(int x, int y, int z, int id) {
        return setBlockAndMetadata(x, y, z, id, 0);
    }

    public boolean setBlockMetadata(int x, int y, int z, int meta) {
        if (getBlockId(x, y, z) == 0 && meta == 0 || getBlockMetadata(x, y, z) == meta) {
            return false;
        }
        blocks.put(key(x, y, z), new int[] { getBlockId(x, y, z), meta });
        return true;
    }

    public boolean setBlockWithNotify(int x, int y, int z, int id) {
        return setBlockAndMetadataWithNotify(x, y, z, id, 0);
    }

    public boolean setBlockAndMetadataWithNotify(int x, int y, int z, int id, int meta) {
        if (setBlockAndMetadata(x, y, z, id, meta)) {
            notifyBlocksOfNeighborChange(x, y, z, id);
            return true;
        }
        return false;
    }

    public void setBlockMetadataWithNotify(int x, int y, int z, int meta) {
        if (setBlockMetadata(x, y, z, meta)) {
            notifyBlocksOfNeighborChange(x, y, z, getBlockId(x, y, z));
        }
    }

    /** Tells the six neighbours of the position that the block there changed. */
    public void notifyBlocksOfNeighborChange(int x, int y, int z, int id) {
        notifyBlockOfNeighborChange(x - 1, y, z, id);
        notifyBlockOfNeighborChange(x + 1, y, z, id);
        notifyBlockOfNeighborChange(x, y - 1, z, id);
        notifyBlockOfNeighborChange(x, y + 1, z, id);
        notifyBlockOfNeighborChange(x, y, z - 1, id);
        notifyBlockOfNeighborChange(x, y, z + 1, id);
    }

    private void notifyBlockOfNeighborChange(int x, int y, int z, int id) {
        Block block = Block.blocksList[getBlockId(x, y, z)];
        if (!editingBlocks && !isRemote && block != null) {
            block.onNeighborBlockChange(this, x, y, z, id);
        }
    }

    /** Tells the block at the position that the block at the source position changed. */
    public void onNeighborChange(int x, int y, int z, int sourceX, int sourceY, int sourceZ) {
        notifyBlockOfNeighborChange(x, y, z, getBlockId(sourceX, sourceY, sourceZ));
    }

    public boolean isBlockSolid(int x, int y, int z) {
        Block block = Block.blocksList[getBlockId(x, y, z)];
        return block != null && block.blockMaterial.isSolid();
    }

    /** Whether any neighbour gives power into the position. */
    public boolean isPowered(int x, int y, int z) {
        for (int side = 0; side < 6; side++) {
            if (isBlockProvidingPowerTo(x + EnumFacing.offsetX[side], y + EnumFacing.offsetY[side], z + EnumFacing.offsetZ[side], side)) {
                return true;
            }
        }
        return false;
    }

    public boolean isBlockNormalCube(int x, int y, int z) {
        Block block = Block.blocksList[getBlockId(x, y, z)];
        return block != null && block.isOpaqueCube() && block.renderAsNormalBlock();
    }

    public boolean isBlockSolidOnSide(int x, int y, int z, int side) {
        return isBlockNormalCube(x, y, z);
    }

    /** Whether the block at the position gives power out of the given side. */
    public boolean isBlockProvidingPowerTo(int x, int y, int z, int side) {
        if (isBlockNormalCube(x, y, z)) {
            return isBlockGettingStrongPower(x, y, z);
        }
        Block block = Block.blocksList[getBlockId(x, y, z)];
        return block != null && block.isPoweringTo(this, x, y, z, side);
    }

    private boolean isBlockGettingStrongPower(int x, int y, int z) {
        for (int side = 0; side < 6; side++) {
            int nx = x + EnumFacing.offsetX[side], ny = y + EnumFacing.offsetY[side], nz = z + EnumFacing.offsetZ[side];
            Block block = Block.blocksList[getBlockId(nx, ny, nz)];
            if (block != null && block.isProvidingStrongPower(this, nx, ny, nz, side)) {
                return true;
            }
        }
        return false;
    }

    /** Scheduled for a later tick; the update runs only if the block is still there. */
    public void scheduleBlockUpdate(int x, int y, int z, int id, int delay) {
        scheduled.add(new int[] { x, y, z, id, (int) worldTime + delay });
    }

    /** A block event; it reaches the block's triggerEvent on the next tick. */
    public void playAuxSFX(int x, int y, int z, int eventId, int eventParam) {
        blockEvents.add(new int[] { x, y, z, getBlockId(x, y, z), eventId, eventParam });
    }

    /** The game's sound and particle effects by number (1003 a door, 2001 a block breaking). */
    public void playAuxSFX(EntityPlayer player, int effect, int x, int y, int z, int data) {
        sounds.add(effect + " at " + x + "," + y + "," + z);
    }

    public void playSoundEffect(double x, double y, double z, String name, float volume, float pitch) {
        sounds.add(name);
    }

    public void spawnParticle(String name, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(name);
    }

    public void dropItem(int x, int y, int z, ItemStack stack) {
        drops.add(stack);
    }

    /** One tick: due block updates, random block ticks, then block events, then tile entity updates. */
    public void tick() {
        worldTime++;
        List<int[]> due = new ArrayList<>();
        for (Iterator<int[]> it = scheduled.iterator(); it.hasNext();) {
            int[] update = it.next();
            if (update[4] <= worldTime) {
                due.add(update);
                it.remove();
            }
        }
        for (int[] u : due) {
            if (getBlockId(u[0], u[1], u[2]) == u[3] && u[3] > 0) {
                Block.blocksList[u[3]].updateTick(this, u[0], u[1], u[2], rand);
            }
        }
        for (Map.Entry<Long, int[]> cell : new ArrayList<>(blocks.entrySet())) {
            Block block = Block.blocksList[cell.getValue()[0]];
            // the game picks three positions a tick in each 16x16x16 section
            if (block != null && block.tickRandomly && rand.nextInt(4096) < 3) {
                long k = cell.getKey();
                block.updateTick(this, (int) (k >> 38), (int) (k & 0xFFF), (int) (k << 26 >> 38), rand);
            }
        }
        List<int[]> events = new ArrayList<>(blockEvents);
        blockEvents.clear();
        for (int[] e : events) {
            if (getBlockId(e[0], e[1], e[2]) == e[3] && e[3] > 0) {
                Block.blocksList[e[3]].triggerEvent(this, e[0], e[1], e[2], e[4], e[5]);
            }
        }
        for (TileEntity tile : new ArrayList<>(tileEntities.values())) {
            if (tileEntities.get(key(tile.xCoord, tile.yCoord, tile.zCoord)) == tile) {
                tile.updateEntity();
            }
        }
    }

    public WorldChunkManager getWorldChunkManager() {
        return chunkManager;
    }

    /** The first block whose cube the segment meets, stepping along it in small steps; null if none. */
    public MovingObjectPosition rayTraceBlocks(Vec3 from, Vec3 to, boolean stopOnLiquid, boolean ignoreNonSolid) {
        double dx = to.xCoord - from.xCoord, dy = to.yCoord - from.yCoord, dz = to.zCoord - from.zCoord;
        int steps = (int) (Math.sqrt(dx * dx + dy * dy + dz * dz) * 100) + 1;
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            Vec3 at = Vec3.createVector(from.xCoord + dx * t, from.yCoord + dy * t, from.zCoord + dz * t);
            int x = MathHelper.floor_double(at.xCoord), y = MathHelper.floor_double(at.yCoord), z = MathHelper.floor_double(at.zCoord);
            if (getBlockId(x, y, z) > 0) {
                return new MovingObjectPosition(x, y, z, at);
            }
        }
        return null;
    }
}
