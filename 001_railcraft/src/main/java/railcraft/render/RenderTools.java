package railcraft.render;

import unnamed.aiw;
import unnamed.oe;
import unnamed.uc;

/**
 * Drawing helpers of the structure renderers. A part is drawn with the block's current bounds and
 * textures; a renderer that changes the texture of one side and draws again shows the new side
 * over the old one.
 */
public class RenderTools {

    public static void renderBlockOnInventory(uc renderblocks, oe block, int meta, float brightness) {
        renderblocks.a(block, meta, brightness);
    }

    /**
     * Draws the block again, for the side whose texture was just changed.
     */
    public static void renderBlockOnInventory(uc renderblocks, oe block, int meta, float brightness, int side) {
        renderblocks.a(block, meta, brightness);
    }

    /**
     * Draws the block again in the world, for the side whose texture was just changed; the light
     * is the world's.
     */
    public static void renderBlockSideWithBrightness(uc renderblocks, aiw world, oe block, int x, int y, int z, int side, int brightness) {
        renderblocks.o(block, x, y, z);
    }
}
