/*
 * This stub only keeps the stack's fields. addEnchantment counts calls and ignores the id and
 * level, while the game stores both in the stack's tag.
 */
package unnamed;

/** Stand-in for the game's item stack: item id, count, damage and enchantments. */
public class ItemStack {
    public int itemID;
    public int stackSize;
    private int itemDamage;
    private int enchantments;

    public ItemStack(int id, int size, int damage) {
        this.itemID = id;
        this.stackSize = size;
        this.itemDamage = damage;
    }

    public ItemStack(Item item) {
        this(item.id, 1, 0);
    }

    public ItemStack(Item item, int size) {
        this(item.id, size, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this(item.id, size, damage);
    }

    public ItemStack(Block block, int size, int damage) {
        this(block.blockID, size, damage);
    }

    public Item getItem() {
        return Item.itemsList[itemID];
    }

    public int getItemDamage() {
        return itemDamage;
    }

    public void setItemDamage(int damage) {
        this.itemDamage = damage;
    }

    public void addEnchantment(int id, int level) {
        enchantments++;
    }

    public boolean isItemEnchanted() {
        return enchantments > 0;
    }

    public boolean useItem(EntityPlayer player, World world, int x, int y, int z, int side) {
        return getItem().onItemUse(this, player, world, x, y, z, side);
    }

    public void onBlockDestroyed(int blockId, int x, int y, int z, EntityPlayer player) {
        getItem().onBlockDestroyed(this, blockId, x, y, z, player);
    }

    /** Called once the stack is used up; the game's items do nothing more here. */
    public void destroyItem(EntityPlayer player) {
    }

    @Override
    public String toString() {
        return stackSize + "x" + itemID + "@" + itemDamage;
    }
}
