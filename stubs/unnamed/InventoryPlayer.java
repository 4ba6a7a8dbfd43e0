package unnamed;

/** Stand-in for the game's player inventory: the hotbar and the held slot. */
public class InventoryPlayer {
    public final ItemStack[] mainInventory = new ItemStack[36];
    public int currentItem;

    public ItemStack getCurrentItem() {
        return currentItem >= 0 && currentItem < 9 ? mainInventory[currentItem] : null;
    }

    public ItemStack getStackInSlot(int slot) {
        return slot >= 0 && slot < mainInventory.length ? mainInventory[slot] : null;
    }
}
