/*
 * Draws a signal as a box 10 pixels wide and full height, then draws side 3 a second time with the
 * aspect's texture at a fixed brightness, so the lamp does not follow world light. The structure's
 * texture flags are set before each draw and reset afterwards, and the block's bounds are restored
 * to the full cube. This matters because the block and the structure settings are shared with the
 * other renderers. The inventory path repeats these steps with the inventory helpers.
 */
package railcraft.render;

import railcraft.common.RailcraftBlocks;
import railcraft.common.structures.BlockStructure;
import railcraft.common.structures.EnumSignalAspect;
import railcraft.common.structures.EnumStructure;

import unnamed.aiw;
import unnamed.oe;
import unnamed.uc;

/**
 * A single head signal: the head box, its lamp on side 3 showing the given aspect, as the dual head
 * signal draws its heads.
 */
public class RenderSignal implements ICombinedRenderer {

    /**
     * Spanning 3/16 to 13/16 on x and z leaves 10 of the 16 pixels.
     */
    private static final float MIN = 3 / 16F;
    private static final float MAX = 13 / 16F;
    private final EnumStructure structure;
    private final EnumSignalAspect aspect;

    public RenderSignal(EnumStructure structure, EnumSignalAspect aspect) {
        this.structure = structure;
        this.aspect = aspect;
    }

    @Override
    public void renderBlock(uc renderblocks, aiw world, int x, int y, int z, oe block) {
        BlockStructure blockStructure = (BlockStructure) block;
        blockStructure.a(MIN, 0, MIN, MAX, 1.0F, MAX);
        structure.setUseAltTextures(true);
        structure.setUseOffsetTextureOnSide(3, 16);
        renderblocks.o(block, x, y, z);
        // The lamp's offset is 1 plus the aspect's own offset, drawn over the plain head face
        // drawn just before.
        structure.setUseOffsetTextureOnSide(3, 1 + aspect.getTextureOffset());
        RenderTools.renderBlockSideWithBrightness(renderblocks, world, block, x, y, z, 3, 210);
        // Reset before the bounds, so the next structure drawn with this kind starts with its
        // normal textures.
        structure.setUseAltTextures(false);
        blockStructure.a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public void renderInventory(uc renderblocks, int itemID, int meta) {
        BlockStructure block = (BlockStructure) RailcraftBlocks.getBlockStructure();
        block.a(MIN, 0, MIN, MAX, 1.0F, MAX);
        structure.setUseAltTextures(true);
        structure.setUseOffsetTextureOnSide(3, 16);
        RenderTools.renderBlockOnInventory(renderblocks, block, structure.getId(), 1.0F);
        structure.setUseOffsetTextureOnSide(3, 1 + aspect.getTextureOffset());
        RenderTools.renderBlockOnInventory(renderblocks, block, structure.getId(), 1.0F, 3);
        structure.setUseAltTextures(false);
        block.a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }
}
