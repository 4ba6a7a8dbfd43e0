/*
 * Draws the two-head signal in the world and as an item. renderBlock narrows the structure block
 * to a 10/16-wide column and draws it, then two faces on the tile's facing side for the signal
 * aspect and the distant aspect. It adds hoods over each face and bars toward connecting
 * neighbours. Each part is drawn by setting the block's bounds and the structure's texture flags,
 * then calling the renderer. The flags and full-cube bounds are restored at the end for later
 * draws.
 */
package railcraft.render;

import forge.ICustomItemRenderer;

import railcraft.common.RailcraftBlocks;
import railcraft.common.structures.BlockStructure;
import railcraft.common.structures.EnumSignalAspect;
import railcraft.common.structures.EnumStructure;
import railcraft.common.structures.TileStructureDualHeadBlockSignal;

import unnamed.aiw;
import unnamed.oe;
import unnamed.uc;

public class RenderDualHeadBlockSignal implements ICustomItemRenderer, ICombinedRenderer {

    @Override
    public void renderBlock(uc renderblocks, aiw world, int x, int y, int z, oe block) {
        BlockStructure blockStructure = (BlockStructure) block;
        EnumStructure structure = EnumStructure.DUAL_HEAD_BLOCK_SIGNAL;
        TileStructureDualHeadBlockSignal tile = (TileStructureDualHeadBlockSignal) world.b(x, y, z);
        float pix = 1 / 16f;
        float min = 3 * pix;
        float max = 13 * pix;
        blockStructure.a(min, 0, min, max, 1.0F, max);
        // The column is drawn first with texture offset 16 on the facing side.
        structure.setUseAltTextures(true);
        structure.setUseOffsetTextureOnSide(tile.getFacing(), 16);
        renderblocks.o(block, x, y, z);
        // When the aspect blinks and the global blink state is true, the OFF texture is drawn with
        // normal lighting. Otherwise the aspect's texture is drawn only on the facing side at
        // fixed brightness 210.
        if (tile.getSignalAspect().isBlinkAspect() && EnumSignalAspect.getBlinkState()) {
            structure.setUseOffsetTextureOnSide(tile.getFacing(), 1 + EnumSignalAspect.OFF.getTextureOffset());
            renderblocks.o(block, x, y, z);
        } else {
            structure.setUseOffsetTextureOnSide(tile.getFacing(), 1 + tile.getSignalAspect().getTextureOffset());
            RenderTools.renderBlockSideWithBrightness(renderblocks, world, block, x, y, z, tile.getFacing(), 210);
        }
        // The distant head uses the same scheme with base 17 instead of 1, e.g. an aspect offset
        // of 2 gives 19.
        if (tile.getDistantSignalAspect().isBlinkAspect() && EnumSignalAspect.getBlinkState()) {
            structure.setUseOffsetTextureOnSide(tile.getFacing(), 17 + EnumSignalAspect.OFF.getTextureOffset());
            renderblocks.o(block, x, y, z);
        } else {
            structure.setUseOffsetTextureOnSide(tile.getFacing(), 17 + tile.getDistantSignalAspect().getTextureOffset());
            RenderTools.renderBlockSideWithBrightness(renderblocks, world, block, x, y, z, tile.getFacing(), 210);
        }
        structure.setUseAltTextures(false);
        // Each head gets three boxes: a 4-pixel top bar and two 1-pixel sides, stacked 6 pixels
        // apart, 2 pixels deep just outside the column. They sit at z 1..3 pixels for facing 2 and
        // 13..15 for facing 3; facings 0 and 1 get no hoods.
        if (tile.getFacing() == 2 || tile.getFacing() == 3) {
            float hoodZ = 13 * pix;
            if (tile.getFacing() == 2) {
                hoodZ = pix;
            }
            for (int layer = 0; layer < 2; layer++) {
                blockStructure.a(6 * pix, 7 * pix + layer * 6 * pix, hoodZ, 10 * pix, 8 * pix + layer * 6 * pix, hoodZ + 2 * pix);
                renderblocks.o(blockStructure, x, y, z);
                blockStructure.a(5 * pix, 4 * pix + layer * 6 * pix, hoodZ, 6 * pix, 8 * pix + layer * 6 * pix, hoodZ + 2 * pix);
                renderblocks.o(blockStructure, x, y, z);
                blockStructure.a(10 * pix, 4 * pix + layer * 6 * pix, hoodZ, 11 * pix, 8 * pix + layer * 6 * pix, hoodZ + 2 * pix);
                renderblocks.o(blockStructure, x, y, z);
            }
        } else if (tile.getFacing() == 4 || tile.getFacing() == 5) {
            float hoodX = 13 * pix;
            if (tile.getFacing() == 4) {
                hoodX = pix;
            }
            for (int layer = 0; layer < 2; layer++) {
                blockStructure.a(hoodX, 7 * pix + layer * 6 * pix, 6 * pix, hoodX + 2 * pix, 8 * pix + layer * 6 * pix, 10 * pix);
                renderblocks.o(blockStructure, x, y, z);
                blockStructure.a(hoodX, 4 * pix + layer * 6 * pix, 5 * pix, hoodX + 2 * pix, 8 * pix + layer * 6 * pix, 6 * pix);
                renderblocks.o(blockStructure, x, y, z);
                blockStructure.a(hoodX, 4 * pix + layer * 6 * pix, 10 * pix, hoodX + 2 * pix, 8 * pix + layer * 6 * pix, 11 * pix);
                renderblocks.o(blockStructure, x, y, z);
            }
        }
        boolean connectX = false;
        boolean connectZ = false;

        // connectX and connectZ choose which bar axes to draw, and the four side flags set how far
        // each bar reaches; with no neighbour at all, an X bar is still drawn.
        if (tile.connectToBlockAt(x - 1, y, z, 5) || tile.connectToBlockAt(x + 1, y, z, 4)) {
            connectX = true;
        }
        if (tile.connectToBlockAt(x, y, z - 1, 3) || tile.connectToBlockAt(x, y, z + 1, 2)) {
            connectZ = true;
        }

        boolean connectWest = tile.connectToBlockAt(x - 1, y, z, 5);
        boolean connectEast = tile.connectToBlockAt(x + 1, y, z, 4);
        boolean connectNorth = tile.connectToBlockAt(x, y, z - 1, 3);
        boolean connectSouth = tile.connectToBlockAt(x, y, z + 1, 2);

        if (!connectX && !connectZ) {
            connectX = true;
        }

        // Bars are 2 pixels thick and drawn at heights 11-14 and 5-8 pixels. A connected side runs
        // the bar to the block edge: with both west and east connected X spans 0 to 1, with
        // neither only 0.4375 to 0.5625.
        min = 0.4375F;
        max = 0.5625F;
        float yMin = 11.0F * pix;
        float yMax = 14.0F * pix;
        float westEnd = connectWest ? 0 : min;
        float eastEnd = connectEast ? 1 : max;
        float northEnd = connectNorth ? 0 : min;
        float southEnd = connectSouth ? 1 : max;

        structure.setUseAltTextures(true);
        // The bars use the iron post's secondary texture through the alternate texture index.
        structure.setAltTextureIndex(EnumStructure.IRON_POST.getSecondaryTexture());
        if (connectX) {
            blockStructure.a(westEnd, yMin, min, eastEnd, yMax, max);
            renderblocks.o(blockStructure, x, y, z);
        }
        if (connectZ) {
            blockStructure.a(min, yMin, northEnd, max, yMax, southEnd);
            renderblocks.o(blockStructure, x, y, z);
        }

        yMin = 5.0F * pix;
        yMax = 8.0F * pix;
        if (connectX) {
            blockStructure.a(westEnd, yMin, min, eastEnd, yMax, max);
            renderblocks.o(blockStructure, x, y, z);
        }
        if (connectZ) {
            blockStructure.a(min, yMin, northEnd, max, yMax, southEnd);
            renderblocks.o(blockStructure, x, y, z);
        }
        structure.setUseAltTextures(false);
        // Full-cube bounds are restored, since the block's bounds were changed in place for every
        // part above.
        blockStructure.a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Column, faces and hoods are drawn without a tile: facing is fixed at side 3, the first head
     * uses offset 1 and the second 19, and no bars are drawn.
     */
    @Override
    public void renderInventory(uc renderblocks, int itemID, int meta) {
        EnumStructure structure = EnumStructure.DUAL_HEAD_BLOCK_SIGNAL;
        float pix = 1 / 16f;
        float min = 3 * pix;
        float max = 13 * pix;
        BlockStructure block = (BlockStructure) RailcraftBlocks.getBlockStructure();
        block.a(min, 0, min, max, 1.0F, max);
        structure.setUseAltTextures(true);
        // The two face passes add side 3 as a last argument, and the hoods use hoodZ 13, which
        // matches facing 3 in the world.
        structure.setUseOffsetTextureOnSide(3, 16);
        RenderTools.renderBlockOnInventory(renderblocks, block, structure.getId(), 1.0F);
        structure.setUseOffsetTextureOnSide(3, 1);
        RenderTools.renderBlockOnInventory(renderblocks, block, structure.getId(), 1.0F, 3);
        structure.setUseOffsetTextureOnSide(3, 19);
        RenderTools.renderBlockOnInventory(renderblocks, block, structure.getId(), 1.0F, 3);
        structure.setUseAltTextures(false);
        float hoodZ = 13 * pix;
        for (int layer = 0; layer < 2; layer++) {
            block.a(6 * pix, 7 * pix + layer * 6 * pix, hoodZ, 10 * pix, 8 * pix + layer * 6 * pix, hoodZ + 2 * pix);
            RenderTools.renderBlockOnInventory(renderblocks, block, structure.getId(), 1.0F);
            block.a(5 * pix, 4 * pix + layer * 6 * pix, hoodZ, 6 * pix, 8 * pix + layer * 6 * pix, hoodZ + 2 * pix);
            RenderTools.renderBlockOnInventory(renderblocks, block, structure.getId(), 1.0F);
            block.a(10 * pix, 4 * pix + layer * 6 * pix, hoodZ, 11 * pix, 8 * pix + layer * 6 * pix, hoodZ + 2 * pix);
            RenderTools.renderBlockOnInventory(renderblocks, block, structure.getId(), 1.0F);
        }
        // Full-cube bounds are restored on the shared structure block after the item draw.
        block.a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }
}
