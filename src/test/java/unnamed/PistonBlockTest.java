/*
 * Drives the piston blocks directly on a bare World, with no client running. Each test sets blocks
 * and metadata and powers the piston by putting POWER beside it with setBlockWithNotify. It then
 * advances the world with tick and reads back block ids, metadata, sounds and drops. The metadata
 * change on power shows up at once, but moving the line of blocks waits for ticks, so the tests
 * check both moments.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class PistonBlockTest {
    /** A lever that is on: it powers every side. */
    static final Block POWER = new Block(200, 0, Material.circuits) {
        @Override
        public boolean isPoweringTo(IBlockAccess access, int x, int y, int z, int side) {
            return true;
        }

        @Override
        public boolean isOpaqueCube() {
            return false;
        }
    };

    /**
     * A new World for each test method, since JUnit makes a new instance of the class per test.
     */
    private final World world = new World();

    private void tick(int n) {
        for (int i = 0; i < n; i++) {
            world.tick();
        }
    }

    /** A piston at 0,64,0 facing north (-z), with the given blocks in front of it. */
    private void pistonFacingNorth(Block piston, int... ids) {
        // Metadata 2 is the north facing. The i-th id goes to z = -1 - i, so ids[0] sits right
        // against the piston's front.
        world.setBlockAndMetadata(0, 64, 0, piston.blockID, 2);
        for (int i = 0; i < ids.length; i++) {
            world.setBlock(0, 64, -1 - i, ids[i]);
        }
    }

    @Test
    public void facingComesFromThePlacer() {
        EntityPlayer player = new EntityPlayer(world);
        player.setPosition(10, 64, 10);
        world.setBlock(0, 64, 0, Block.pistonBase.blockID);
        Block.pistonBase.onBlockPlacedBy(world, 0, 64, 0, player);
        // With the player at 10,64,10, level with the piston and at the default yaw, the facing is
        // 2.
        assertEquals(2, world.getBlockMetadata(0, 64, 0));
        // Turning the player to yaw 90 changes the facing to 5 without moving either the player or
        // the piston.
        player.rotationYaw = 90;
        Block.pistonBase.onBlockPlacedBy(world, 0, 64, 0, player);
        assertEquals(5, world.getBlockMetadata(0, 64, 0));
        // Standing two blocks above the piston gives 1 even with the yaw still at 90, so the
        // height wins over the yaw.
        player.setPosition(0.5, 66, 0.5);
        Block.pistonBase.onBlockPlacedBy(world, 0, 64, 0, player);
        assertEquals(1, world.getBlockMetadata(0, 64, 0));
    }

    @Test
    public void powerExtendsThroughABlockEventAndPushesTheLine() {
        pistonFacingNorth(Block.pistonBase, Block.slowSand.blockID, Block.slowSand.blockID);
        world.setBlockWithNotify(1, 64, 0, POWER.blockID);
        // The extended bit 8 is set on the metadata at once, but the sand is still at -1, because
        // the push itself waits for the ticks below.
        assertEquals(2 | 8, world.getBlockMetadata(0, 64, 0));
        assertEquals(Block.slowSand.blockID, world.getBlockId(0, 64, -1));
        // After three ticks the head fills -1 and both sands sit one block further, at -2 and -3.
        tick(3);
        assertEquals(Block.pistonHead.blockID, world.getBlockId(0, 64, -1));
        assertEquals(Block.slowSand.blockID, world.getBlockId(0, 64, -2));
        assertEquals(Block.slowSand.blockID, world.getBlockId(0, 64, -3));
        assertTrue(world.sounds.contains("tile.piston.out"));

        world.setBlockWithNotify(1, 64, 0, 0);
        // One tick after the power goes, the base is back to 2 and -1 is empty. A non-sticky
        // piston leaves the sand out at -2.
        tick(1);
        assertEquals(2, world.getBlockMetadata(0, 64, 0));
        assertEquals(0, world.getBlockId(0, 64, -1));
        assertEquals(Block.slowSand.blockID, world.getBlockId(0, 64, -2));
    }

    @Test
    public void stickyPistonPullsTheBlockBack() {
        pistonFacingNorth(Block.pistonStickyBase, Block.slowSand.blockID);
        world.setBlockWithNotify(1, 64, 0, POWER.blockID);
        // The sand is pushed to -2, then pulled back to -1 once the power goes, leaving -2 empty.
        tick(3);
        world.setBlockWithNotify(1, 64, 0, 0);
        tick(3);
        assertEquals(Block.slowSand.blockID, world.getBlockId(0, 64, -1));
        assertEquals(0, world.getBlockId(0, 64, -2));
    }

    @Test
    public void pushLimitsAndUnmovableBlocks() {
        int[] thirteen = new int[13];
        java.util.Arrays.fill(thirteen, Block.slowSand.blockID);
        // Thirteen blocks in a row are too many to push, so after the ticks the metadata is still
        // plain 2, with no extended bit.
        pistonFacingNorth(Block.pistonBase, thirteen);
        world.setBlockWithNotify(1, 64, 0, POWER.blockID);
        tick(3);
        assertEquals(2, world.getBlockMetadata(0, 64, 0));

        // A second world keeps this check apart from the thirteen-block line. Bedrock in front
        // refuses the push already on the power change, with no ticks run.
        World other = new World();
        other.setBlockAndMetadata(0, 64, 0, Block.pistonBase.blockID, 2);
        other.setBlock(0, 64, -1, Block.bedrock.blockID);
        other.setBlockWithNotify(1, 64, 0, POWER.blockID);
        assertEquals(2, other.getBlockMetadata(0, 64, 0));
    }

    @Test
    public void fragileBlocksDropWhenPushed() {
        pistonFacingNorth(Block.pistonBase, Block.slowSand.blockID, Block.redstoneWire.blockID, Block.slowSand.blockID);
        world.setBlockWithNotify(1, 64, 0, POWER.blockID);
        tick(3);
        // The sand from -1 moves to -2 and the wire is dropped as an item rather than pushed. The
        // sand at -3 stays where it was, since the line ends at the wire.
        assertEquals(Block.slowSand.blockID, world.getBlockId(0, 64, -2));
        assertEquals(Block.slowSand.blockID, world.getBlockId(0, 64, -3));
        assertEquals(Block.redstoneWire.blockID, world.drops.get(0).itemID);
    }

    @Test
    public void boundsAndIconsFollowTheState() {
        PistonBlock piston = (PistonBlock) Block.pistonBase;
        world.setBlock(0, 64, 0, piston.blockID);
        // Metadata 2|8 is the north facing with the extended bit, set by hand with no head in
        // front.
        world.setBlockMetadata(0, 64, 0, 2 | 8);
        piston.setBlockBoundsBasedOnState(world, 0, 64, 0);
        // In the extended state the base's box is cut back on the -z face, leaving minZ at 0.25.
        // The bounds are fields of the shared block object.
        assertEquals(0.25, piston.minZ, 0.0);
        assertEquals(110, piston.getIcon(2, 2 | 8));
        assertEquals(109, piston.getIcon(3, 2));
        assertEquals(108, piston.getIcon(1, 2));
        // Puts the shared block's box back to the full cube that the extended state shrank, before
        // the next icon is read.
        piston.setBlockBounds(0, 0, 0, 1, 1, 1);
        assertEquals(107, piston.getIcon(2, 2));
        assertEquals(106, ((PistonBlock) Block.pistonStickyBase).getPistonTextureIndex());
    }
}
