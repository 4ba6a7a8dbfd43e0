package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import net.minecraft.client.Minecraft;

public class mod_ModLoaderMpTest {
    /** The client's start loads it, and the loader lists it with its version. */
    @Test
    public void theStartLoadsIt() {
        Minecraft.main(new String[] { "target/mc" });
        assertTrue(ModLoader.mods.stream().anyMatch(m -> m instanceof mod_ModLoaderMp && m.toString().equals("mod_ModLoaderMp 1.0.0")));
    }
}
