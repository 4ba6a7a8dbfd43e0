package forge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import unnamed.ModLoader;
import unnamed.RenderEngine;

/** Stand-in for the client side of the forge hooks: the textures mods ask for, recorded, not loaded. */
public class MinecraftForgeClient {
    public static final List<String> preloadedTextures = new ArrayList<>();
    public static final Map<Integer, ICustomItemRenderer> itemRenderers = new TreeMap<>();

    public static void preloadTexture(String texture) {
        preloadedTextures.add(texture);
        ModLoader.report("texture " + texture);
    }

    public static void registerCustomItemRenderer(int itemId, ICustomItemRenderer renderer) {
        itemRenderers.put(itemId, renderer);
        ModLoader.report("item renderer " + itemId + " " + renderer.getClass().getName());
    }

    /** Draws with the texture file until unbound. */
    public static void bindTexture(String texture) {
        RenderEngine.bound.add(texture);
    }

    public static void unbindTexture() {
        RenderEngine.bound.add("/terrain.png");
    }
}
