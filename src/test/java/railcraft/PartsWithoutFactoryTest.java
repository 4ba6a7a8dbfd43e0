/*
 * Writes a config turning the factory module off into a fresh folder, starts the client there, and
 * checks through RailcraftStartTest's name and recipe lookups which parts the start made.
 */
package railcraft;

import static org.junit.Assert.*;
import static railcraft.RailcraftStartTest.crafted;
import static railcraft.RailcraftStartTest.named;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import net.minecraft.client.Minecraft;
import unnamed.ds;
import unnamed.ww;

/** Without the factory module: the plate and laminate rails are crafted, creosote oil smelted from coal. */
public class PartsWithoutFactoryTest {

    @Test
    public void partsAreCraftedAndSmelted() throws Exception {
        File dir = Files.createTempDirectory("rc").toFile();
        new File(dir, "config").mkdirs();
        // Written before main, at the flat path that the start moves into config/railcraft.
        Files.write(new File(dir, "config/railcraft.cfg").toPath(), "module.factory=false\n".getBytes());
        Minecraft.main(new String[] { dir.getPath() });
        assertTrue(crafted("Standard Rail") && crafted("Gold Plate Rail") && crafted("Laminate Rail") && crafted("Wooden Railbed"));
        // The smelting key joins the input's id and damage 0 with a colon.
        assertEquals(named("Creosote Oil").bO, ds.a().smelting.get(ww.m.bO + ":0").c);
    }
}
