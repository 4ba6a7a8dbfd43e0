/*
 * Checks the nether-stalk crop block against a bare World. It covers where the crop may stand,
 * growth under a Random whose nextInt always returns 0, the icon for each stage, and drops. JUnit
 * builds a new instance for each test, so each one gets its own world and sets its own soil.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Random;

import org.junit.Test;

public class CropBlockTest {
    private final World world = new World();
    private final Block crop = Block.netherStalk;
    /**
     * Every nextInt returns 0, so growth on each tick does not depend on chance, and a tick
     * without growth comes from the biome.
     */
    private final Random alwaysZero = new Random() {
        @Override
        public int nextInt(int bound) {
            return 0;
        }
    };

    @Test
    public void standsOnlyOnSoulSand() {
        world.setBlock(0, 63, 0, Block.slowSand.blockID);
        world.setBlock(1, 63, 0, Block.tilledField.blockID);
        assertTrue(crop.canPlaceBlockAt(world, 0, 64, 0));
        assertFalse(crop.canPlaceBlockAt(world, 1, 64, 0));
        EntityPlayer player = new EntityPlayer(world);
        // Side 1 on the soil at y 63 puts the crop at y 64.
        assertTrue(new ItemStack(Item.netherStalkSeeds).useItem(player, world, 0, 63, 0, 1));
        assertEquals(crop.blockID, world.getBlockId(0, 64, 0));
        // setBlockWithNotify, unlike setBlock, is expected to make the crop notice its soil
        // change, so the crop goes and leaves one seed drop.
        world.setBlockWithNotify(0, 63, 0, Block.tilledField.blockID);
        assertEquals(0, world.getBlockId(0, 64, 0));
        assertEquals(Item.netherStalkSeeds.id, world.drops.get(0).itemID);
    }

    @Test
    public void growsOneStageAtATimeOnlyInTheSpecialBiome() {
        world.setBlock(0, 63, 0, Block.slowSand.blockID);
        world.setBlock(0, 64, 0, crop.blockID);
        crop.updateTick(world, 0, 64, 0, alwaysZero);
        assertEquals(0, world.getBlockMetadata(0, 64, 0));
        world.getWorldChunkManager().biome = new BiomeGenSpecial();
        // Four ticks give stages 1, 2, 3 and 3, so growth stops at stage 3.
        for (int stage = 1; stage <= 4; stage++) {
            crop.updateTick(world, 0, 64, 0, alwaysZero);
            assertEquals(Math.min(stage, 3), world.getBlockMetadata(0, 64, 0));
        }
    }

    @Test
    public void iconFollowsTheStage() {
        // Stage 0 gives 226, stage 2 gives 227 and the ripe stage 3 gives 228.
        assertEquals(226, crop.getIcon(0, 0));
        assertEquals(227, crop.getIcon(0, 2));
        assertEquals(228, crop.getIcon(0, 3));
    }

    @Test
    public void dropsOneSeedUnripeAndTwoToFourPlusFortuneRipe() {
        // The fifth argument is the fortune level. Unripe stage 2 drops one item even with fortune
        // 3, while over 200 ripe tries the count with fortune 0 must reach both 2 and 4, and with
        // fortune 2 never passes 6.
        assertEquals(1, crop.getBlockDropped(world, 0, 0, 0, 2, 3).size());
        int most = 0, least = 99;
        for (int i = 0; i < 200; i++) {
            int n = crop.getBlockDropped(world, 0, 0, 0, 3, 0).size();
            most = Math.max(most, n);
            least = Math.min(least, n);
            assertTrue(crop.getBlockDropped(world, 0, 0, 0, 3, 2).size() <= 6);
        }
        assertEquals(2, least);
        assertEquals(4, most);
        assertEquals(0, crop.getItemDropped(3, world.rand, 0));
    }
}
