/*
 * Starts the client and checks that the array module is loaded once and wired into the loader: the
 * block and item ids, tile classes, renderers, the preloaded texture, recipes and the saved
 * config. A config holding only the microblock id is written first, so the test can tell a kept id
 * from a newly assigned one. Both initializers are then called again to show nothing is registered
 * twice. Last, two blocks are placed on a floor and their metadata and tiles checked.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import eloraam.array.ItemArray;
import eloraam.array.RenderCell;
import eloraam.array.TileArray;
import eloraam.array.TileInvert;
import eloraam.array.TileNonInvert;
import eloraam.core.RenderLib;
import forge.MinecraftForgeClient;
import net.minecraft.client.Minecraft;

public class ArrayModuleTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The microblock's id is already in the config and is kept, the array's is new and saved.
     * The player then places the items of damage 1 and 2, each making its own tile.
     */
    @Test
    public void clientStartInitializesTheModuleOnce() throws Exception {
        File dir = tmp.newFolder();
        File cfg = new File(dir, "config/RedPower.cfg");
        cfg.getParentFile().mkdirs();
        // Writing the file before Minecraft.main means the microblock id is read, not chosen, so
        // the test can expect exactly 150.
        try (Writer out = new FileWriter(cfg)) {
            out.write("blocks.base.microblock.id=150\n");
        }
        Minecraft.main(new String[] { dir.getPath() });

        assertTrue(ModLoader.mods.stream().anyMatch(m -> m instanceof mod_RedPowerArray));
        assertEquals(150, RedPowerBase.blockMicro.blockID);
        int id = RedPowerArray.blockArray.blockID;
        assertSame(RedPowerArray.blockArray, Block.blocksList[id]);
        assertTrue(Item.itemsList[id] instanceof ItemArray);
        Class[] tiles = { TileArray.class, TileInvert.class, TileNonInvert.class };
        String[] tileIds = { "RPArray", "RPInv", "RPNonInv" };
        // Counts recipes whose first element is the plate, the redwire wafer or a stack of the
        // array id; a duplicate registration would push the count past five.
        assertEquals(5, ModLoader.recipes.stream().filter(r -> r[0] == RedPowerArray.itemPlate
                || r[0] == RedPowerArray.itemWaferRedwire || r[0] instanceof ItemStack && ((ItemStack) r[0]).itemID == id).count());
        for (int meta = 0; meta < 3; meta++) {
            // Index meta links each tile class to its registry name and to the block's own map, so
            // the three arrays must stay in the same order.
            assertEquals(tiles[meta], ModLoader.tileEntities.get(tileIds[meta]));
            assertEquals(tiles[meta], RedPowerArray.blockArray.tileEntityMap.get(meta));
            // Renderer keys are the id shifted left four bits ORed with meta, so meta must stay
            // below 16; with id 150 and meta 2 the key would be 2400 | 2 = 2402.
            assertTrue(RenderLib.renderers.get(id << 4 | meta) instanceof RenderCell);
        }
        assertTrue(MinecraftForgeClient.preloadedTextures.contains(RedPowerArray.textureFile));
        Properties saved = new Properties();
        try (Reader in = new FileReader(cfg)) {
            saved.load(in);
        }
        // Reading the file back shows the kept id was written unchanged and the new array id was
        // added.
        assertEquals("150", saved.getProperty("blocks.base.microblock.id"));
        assertEquals(String.valueOf(id), saved.getProperty("blocks.array.array.id"));

        // Sizes are taken before the repeated calls; equal sizes afterwards show that running both
        // initializers again adds no recipe or block.
        int recipes = ModLoader.recipes.size(), blocks = ModLoader.blocks.size();
        mod_RedPowerArray.initialize();
        RedPowerArray.initialize();
        assertEquals(recipes, ModLoader.recipes.size());
        assertEquals(blocks, ModLoader.blocks.size());

        Minecraft mc = Minecraft.theMinecraft;
        mc.theWorld.setBlock(0, 63, 0, Block.slowSand.blockID);
        // Damage 1 clicks the top of the slow sand at y 63 and places at 64; damage 2 clicks that
        // new block and places at 65. Damage 0 is not placed here.
        for (int damage = 1; damage < 3; damage++) {
            ItemStack stack = new ItemStack(RedPowerArray.blockArray, 1, damage);
            assertTrue(mc.playerController.onPlayerRightClick(mc.thePlayer, mc.theWorld, stack, 0, 62 + damage, 0, 1));
            assertEquals(damage, mc.theWorld.getBlockMetadata(0, 63 + damage, 0));
            assertEquals(tiles[damage], mc.theWorld.getBlockTileEntity(0, 63 + damage, 0).getClass());
        }
    }
}
