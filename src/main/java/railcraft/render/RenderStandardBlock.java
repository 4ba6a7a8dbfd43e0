package railcraft.render;

import forge.ICustomItemRenderer;

import unnamed.oe;
import unnamed.uc;

/**
 * Draws a whole block as an item, at the metadata the stack names.
 */
public class RenderStandardBlock implements ICustomItemRenderer {

    private final oe block;

    public RenderStandardBlock(oe block, int meta) {
        this.block = block;
    }

    @Override
    public void renderInventory(uc renderblocks, int itemID, int meta) {
        RenderTools.renderBlockOnInventory(renderblocks, block, meta, 1.0F);
    }
}
