/*
 * Joins Forge's custom item rendering with a world block rendering call, so one object draws both.
 */
package railcraft.render;

import forge.ICustomItemRenderer;

import unnamed.aiw;
import unnamed.oe;
import unnamed.uc;

public interface ICombinedRenderer extends ICustomItemRenderer {

    void renderBlock(uc renderblocks, aiw world, int x, int y, int z, oe block);
}
