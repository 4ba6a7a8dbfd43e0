package forge;

import unnamed.uc;

/** Stand-in for the forge hook that draws an item in the inventory. */
public interface ICustomItemRenderer {
    void renderInventory(uc renderBlocks, int itemId, int meta);
}
