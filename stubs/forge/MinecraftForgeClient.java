package forge;

import java.util.ArrayList;
import java.util.List;

import unnamed.ModLoader;

/** Stand-in for the client side of the forge hooks: the textures mods ask for, recorded, not loaded. */
public class MinecraftForgeClient {
    public static final List<String> preloadedTextures = new ArrayList<>();

    public static void preloadTexture(String texture) {
        preloadedTextures.add(texture);
        ModLoader.report("texture " + texture);
    }
}
