/*
 * Starts the client, then plants the nether crop and places a piston with the player's right
 * clicks. It powers the piston from its east side and runs game ticks until the crop reaches
 * metadata 3.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.client.Minecraft;

/** From the single-player start: a piston and a nether crop placed with their items, worked by the game's ticks. */
public class SinglePlayerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void placedPistonPushesAndPlacedCropGrows() throws Exception {
        Minecraft.main(new String[] { tmp.newFolder().getPath() });
        Minecraft mc = ModLoader.getMinecraftInstance();
        World world = mc.theWorld;
        EntityPlayer player = mc.thePlayer;
        player.setPosition(10, 64, 10);
        // The biome is replaced before planting, and the crop goes on the slowSand at 0,63,0.
        world.getWorldChunkManager().biome = new BiomeGenSpecial();
        world.setBlock(0, 63, 0, Block.slowSand.blockID);
        assertTrue(mc.playerController.onPlayerRightClick(player, world, new ItemStack(Item.netherStalkSeeds), 0, 63, 0, 1));
        assertTrue(mc.playerController.onPlayerRightClick(player, world, new ItemStack(Item.itemsList[Block.pistonBase.blockID]), 5, 63, 0, 1));
        assertEquals(Block.pistonBase.blockID, world.getBlockId(5, 64, 0));

        world.setBlockWithNotify(6, 64, 0, PistonBlockTest.POWER.blockID);
        // Runs up to a million ticks and stops as soon as the crop's metadata reaches 3. The
        // piston's head at 5,64,-1 is checked only after the loop.
        for (int tick = 0; tick < 1000000 && world.getBlockMetadata(0, 64, 0) < 3; tick++) {
            mc.runTick();
        }
        assertEquals(Block.pistonHead.blockID, world.getBlockId(5, 64, -1));
        assertEquals(3, world.getBlockMetadata(0, 64, 0));
    }
}
