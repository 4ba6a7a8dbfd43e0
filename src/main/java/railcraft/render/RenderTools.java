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
     * Draws the one side again with its current texture, for the side whose texture was just changed.
     */
    public static void renderBlockOnInventory(uc renderblocks, oe block, int meta, float brightness, int side) {
        renderblocks.renderFace(block, 0, 0, 0, side, block.getBlockTextureFromSideAndMetadata(side, meta), brightness);
    }

    /**
     * Draws the one side again in the world with its current texture at the given brightness, not
     * the world's light, so that a lamp shines.
     */
    public static void renderBlockSideWithBrightness(uc renderblocks, aiw world, oe block, int x, int y, int z, int side, int brightness) {
        renderblocks.renderFace(block, x, y, z, side, block.getBlockTexture(world, x, y, z, side), brightness);
    }
}
