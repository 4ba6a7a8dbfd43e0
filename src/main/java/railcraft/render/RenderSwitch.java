package railcraft.render;

import railcraft.common.structures.EnumStructure;

/**
 * A switch motor or lever: a box 8 pixels wide and high beside the track; the block's metadata
 * gives the kind's textures.
 */
public class RenderSwitch extends RenderStructureBlock {

    public RenderSwitch(EnumStructure structure) {
        super(4 / 16F, 0, 4 / 16F, 12 / 16F, 8 / 16F, 12 / 16F);
    }
}
