package unnamed;

import static org.junit.Assert.*;

import java.util.Random;

import org.junit.Test;

public class RedstoneRepeaterTest {
    private final World world = new World();
    private final EntityPlayer player = new EntityPlayer(world);

    private void tick(int n) {
        for (int i = 0; i < n; i++) {
            world.tick();
        }
    }

    /** A repeater placed with the item on stone at 0,64,z by a player looking south (+z): facing 2. */
    private void placeRepeater(int z) {
        world.setBlock(0, 63, z, Block.slowSand.blockID);
        ItemStack diodes = new ItemStack(Item.diode, 2);
        assertTrue(diodes.useItem(player, world, 0, 63, z, 1));
        assertEquals(1, diodes.stackSize);
    }

    @Test
    public void passesPowerFromBackToFrontAfterTwiceTheDelay() {
        placeRepeater(0);
        assertEquals(2, world.getBlockMetadata(0, 64, 0));
        world.setBlockAndMetadata(0, 64, 1, Block.specialBlockA.blockID, 3);
        world.setBlockAndMetadata(1, 64, 0, Block.specialBlockA.blockID, 5);
        world.setBlockWithNotify(0, 64, -1, PistonBlockTest.POWER.blockID);
        tick(1);
        assertEquals(Block.redstoneRepeaterIdle.blockID, world.getBlockId(0, 64, 0));
        tick(1);
        assertEquals(Block.redstoneRepeaterActive.blockID, world.getBlockId(0, 64, 0));
        assertEquals(2, world.getBlockMetadata(0, 64, 0));
        assertTrue(PistonBlock.isExtended(world.getBlockMetadata(0, 64, 1)));
        assertFalse(PistonBlock.isExtended(world.getBlockMetadata(1, 64, 0)));

        world.setBlockWithNotify(0, 64, -1, 0);
        tick(2);
        assertEquals(Block.redstoneRepeaterIdle.blockID, world.getBlockId(0, 64, 0));
    }

    @Test
    public void aRepeaterInFrontSwitchesOnAfterTheFirst() {
        placeRepeater(0);
        placeRepeater(1);
        world.setBlockWithNotify(0, 64, -1, PistonBlockTest.POWER.blockID);
        tick(2);
        assertEquals(Block.redstoneRepeaterActive.blockID, world.getBlockId(0, 64, 0));
        assertEquals(Block.redstoneRepeaterIdle.blockID, world.getBlockId(0, 64, 1));
        tick(2);
        assertEquals(Block.redstoneRepeaterActive.blockID, world.getBlockId(0, 64, 1));
    }

    @Test
    public void aClickCyclesTheDelayAndTheLongestWaitsEightTicks() {
        placeRepeater(0);
        for (int i = 0; i < 3; i++) {
            Block.redstoneRepeaterIdle.onBlockActivated(world, 0, 64, 0, player);
        }
        assertEquals(12 | 2, world.getBlockMetadata(0, 64, 0));
        world.setBlockWithNotify(0, 64, -1, PistonBlockTest.POWER.blockID);
        tick(7);
        assertEquals(Block.redstoneRepeaterIdle.blockID, world.getBlockId(0, 64, 0));
        tick(1);
        assertEquals(Block.redstoneRepeaterActive.blockID, world.getBlockId(0, 64, 0));
        Block.redstoneRepeaterActive.onBlockActivated(world, 0, 64, 0, player);
        assertEquals(2, world.getBlockMetadata(0, 64, 0));
    }

    @Test
    public void withoutAFloorItDropsTheRepeaterItem() {
        placeRepeater(0);
        world.setBlockWithNotify(0, 63, 0, 0);
        assertEquals(0, world.getBlockId(0, 64, 0));
        assertEquals(Item.diode.id, world.drops.get(0).itemID);
    }

    @Test
    public void onlyAnActiveRepeaterGivesParticles() {
        Block.redstoneRepeaterIdle.randomDisplayTick(world, 0, 64, 0, new Random());
        assertTrue(world.particles.isEmpty());
        Block.redstoneRepeaterActive.randomDisplayTick(world, 0, 64, 0, new Random());
        assertEquals("reddust", world.particles.get(0));
    }
}
