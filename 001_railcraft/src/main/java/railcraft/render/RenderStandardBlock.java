package railcraft.render;

import forge.ICustomItemRenderer;

import unnamed.oe;
import unnamed.uc;

/**
 * Draws a whole block at one metadata as an item.
 */
public class RenderStandardBlock implements ICustomItemRenderer {

    private final oe block;
    private final int meta;

    public RenderStandardBlock(oe block, int meta) {
        this.block = block;
        this.meta = meta;
    }

    @Override
    public void renderInventory(uc renderblocks, int itemID, int meta) {
        RenderTools.renderBlockOnInventory(renderblocks, block, this.meta, 1.0F);
    }
}
