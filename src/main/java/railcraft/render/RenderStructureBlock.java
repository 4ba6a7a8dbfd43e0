package railcraft.render;

import railcraft.common.RailcraftBlocks;
import railcraft.common.structures.BlockStructure;
import railcraft.common.structures.EnumStructure;

import unnamed.aiw;
import unnamed.oe;
import unnamed.uc;

/**
 * Draws a structure as one box (the whole block unless a subclass gives other bounds), in the world
 * and as an item; the block's bounds are full again afterwards.
 */
public class RenderStructureBlock implements ICombinedRenderer {

    private final float[] box;

    public RenderStructureBlock() {
        this(0, 0, 0, 1, 1, 1);
    }

    protected RenderStructureBlock(float... box) {
        this.box = box;
    }

    @Override
    public void renderBlock(uc renderblocks, aiw world, int x, int y, int z, oe block) {
        BlockStructure blockStructure = (BlockStructure) block;
        blockStructure.a(box[0], box[1], box[2], box[3], box[4], box[5]);
        renderblocks.o(blockStructure, x, y, z);
        blockStructure.a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public void renderInventory(uc renderblocks, int itemID, int meta) {
        BlockStructure block = (BlockStructure) RailcraftBlocks.getBlockStructure();
        block.a(box[0], box[1], box[2], box[3], box[4], box[5]);
        // Each kind has its own item, whose damage is 0: the item names the kind.
        for (EnumStructure kind : EnumStructure.values())
            if (kind.getItem().bO == itemID)
                meta = kind.getId();
        RenderTools.renderBlockOnInventory(renderblocks, block, meta, 1.0F);
        block.a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }
}
