package unnamed;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

import net.minecraft.client.Minecraft;

public class mod_ModLoaderMpTest {
    @Test
    public void loadsWithItsVersion() {
        new Minecraft(new File("target/mc"));
        ModLoader.loadMods();
        BaseMod mod = ModLoader.mods.stream().filter(m -> m instanceof mod_ModLoaderMp).findFirst().get();
        assertEquals("1.0.0", mod.getVersion());
    }
}
