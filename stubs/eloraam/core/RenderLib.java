package eloraam.core;

import java.util.HashMap;
import java.util.Map;

import unnamed.Block;
import unnamed.ModLoader;

/** Stand-in for the modules' render library: keeps a renderer per block id and metadata (id << 4 | meta). */
public class RenderLib {
    public static final Map<Integer, Object> renderers = new HashMap<>();

    /** Makes the renderer from its class (a constructor taking the block) and keeps it. */
    public static void setRenderer(Block block, int meta, Class renderClass) {
        try {
            renderers.put(block.blockID << 4 | meta, renderClass.getConstructor(Block.class).newInstance(block));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No renderer " + renderClass.getName(), e);
        }
        ModLoader.report("renderer " + renderClass.getSimpleName() + " for block " + block.blockID + ":" + meta);
    }
}
