/*
 * Runs the whole client from Minecraft.main and uses the world and player it starts with.
 * Repeaters go in through the player controller's right click, and time moves only through
 * mc.runTick. The tests check the repeater's block id (idle or active), its metadata, and which
 * neighbours its output powers.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Random;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.client.Minecraft;

/** Repeaters placed with the item, clicked and dug by the player, worked by the game's ticks. */
public class RedstoneRepeaterTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Minecraft mc;
    private World world;
    private EntityPlayer player;

    @Before
    public void start() throws Exception {
        // The TemporaryFolder rule gives each test its own new folder, so no world carries over
        // between tests.
        Minecraft.main(new String[] { tmp.newFolder().getPath() });
        mc = ModLoader.getMinecraftInstance();
        world = mc.theWorld;
        player = mc.thePlayer;
    }

    private void tick(int n) {
        for (int i = 0; i < n; i++) {
            mc.runTick();
        }
    }

    /** A repeater placed with the item on stone at 0,64,z by a player looking south (+z): facing 2. */
    private void placeRepeater(int z) {
        world.setBlock(0, 63, z, Block.slowSand.blockID);
        ItemStack diodes = new ItemStack(Item.diode, 2);
        // Clicking face 1, the top, of the block at y 63 puts the repeater at y 64. The stack
        // dropping from 2 to 1 shows one item was used.
        assertTrue(mc.playerController.onPlayerRightClick(player, world, diodes, 0, 63, z, 1));
        assertEquals(1, diodes.stackSize);
    }

    /** A right click with an empty hand on the repeater. */
    private void click() {
        assertTrue(mc.playerController.onPlayerRightClick(player, world, null, 0, 64, 0, 1));
    }

    @Test
    public void passesPowerFromBackToFrontAfterTwiceTheDelay() {
        placeRepeater(0);
        assertEquals(2, world.getBlockMetadata(0, 64, 0));
        // One piston sits in front at +z and one at the side at +x, to show which neighbours the
        // output reaches.
        world.setBlockAndMetadata(0, 64, 1, Block.pistonBase.blockID, 3);
        world.setBlockAndMetadata(1, 64, 0, Block.pistonBase.blockID, 5);
        world.setBlockWithNotify(0, 64, -1, PistonBlockTest.POWER.blockID);
        // At the lowest delay the switch takes two ticks, so the repeater is still idle after one
        // and active after two.
        tick(1);
        assertEquals(Block.redstoneRepeaterIdle.blockID, world.getBlockId(0, 64, 0));
        tick(1);
        assertEquals(Block.redstoneRepeaterActive.blockID, world.getBlockId(0, 64, 0));
        assertEquals(2, world.getBlockMetadata(0, 64, 0));
        // Only the front piston extends, so the output goes forward and not to the side.
        assertTrue(PistonBlock.isExtended(world.getBlockMetadata(0, 64, 1)));
        assertFalse(PistonBlock.isExtended(world.getBlockMetadata(1, 64, 0)));

        world.setBlockWithNotify(0, 64, -1, 0);
        tick(2);
        assertEquals(Block.redstoneRepeaterIdle.blockID, world.getBlockId(0, 64, 0));
    }

    /** The repeater in front follows the first, and switches off when the first drops with its floor dug. */
    @Test
    public void aRepeaterInFrontFollowsTheFirstTillItsFloorIsDug() {
        placeRepeater(0);
        placeRepeater(1);
        world.setBlockWithNotify(0, 64, -1, PistonBlockTest.POWER.blockID);
        // The first repeater turns on after two ticks and the second two ticks after that, four in
        // all.
        tick(2);
        assertEquals(Block.redstoneRepeaterActive.blockID, world.getBlockId(0, 64, 0));
        assertEquals(Block.redstoneRepeaterIdle.blockID, world.getBlockId(0, 64, 1));
        tick(2);
        assertEquals(Block.redstoneRepeaterActive.blockID, world.getBlockId(0, 64, 1));

        mc.playerController.clickBlock(0, 63, 0, 1);
        // Digs the floor with up to 100 damage ticks, stopping as soon as the block is gone.
        for (int n = 0; n < 100 && world.getBlockId(0, 63, 0) != 0; n++) {
            mc.playerController.onPlayerDamageBlock(0, 63, 0, 1);
            mc.runTick();
        }
        // Without its floor the first repeater is removed and dropped as a diode item. Two ticks
        // later the second repeater has lost its input.
        assertEquals(0, world.getBlockId(0, 64, 0));
        assertEquals(Item.diode.id, world.drops.get(world.drops.size() - 1).itemID);
        tick(2);
        assertEquals(Block.redstoneRepeaterIdle.blockID, world.getBlockId(0, 64, 1));
    }

    @Test
    public void aClickCyclesTheDelayAndTheLongestWaitsEightTicks() {
        placeRepeater(0);
        // Three clicks raise the delay bits above the facing from 0 to 12, while the facing stays
        // 2.
        for (int i = 0; i < 3; i++) {
            click();
        }
        assertEquals(12 | 2, world.getBlockMetadata(0, 64, 0));
        world.setBlockWithNotify(0, 64, -1, PistonBlockTest.POWER.blockID);
        // Delay setting 3 waits 2 * (3 + 1) = 8 ticks, so the repeater is still idle after seven.
        tick(7);
        assertEquals(Block.redstoneRepeaterIdle.blockID, world.getBlockId(0, 64, 0));
        tick(1);
        assertEquals(Block.redstoneRepeaterActive.blockID, world.getBlockId(0, 64, 0));
        // A fourth click wraps the delay back to the lowest, leaving just the facing 2.
        click();
        assertEquals(2, world.getBlockMetadata(0, 64, 0));
    }

    @Test
    public void onlyAnActiveRepeaterGivesParticles() {
        // No repeater is placed here. The calls go straight to the two block objects, and only the
        // active one adds reddust to the world's particles.
        Block.redstoneRepeaterIdle.randomDisplayTick(world, 0, 64, 0, new Random());
        assertTrue(world.particles.isEmpty());
        Block.redstoneRepeaterActive.randomDisplayTick(world, 0, 64, 0, new Random());
        assertEquals("reddust", world.particles.get(0));
    }
}
