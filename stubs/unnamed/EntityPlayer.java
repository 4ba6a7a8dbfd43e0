package unnamed;

/** Stand-in for the game's player: inventory, abilities, attacks and hand use on entities. */
public class EntityPlayer extends EntityLivingBase {
    public final InventoryPlayer inventory = new InventoryPlayer();
    public final Container actionTracker = new Container();
    public final PlayerCapabilities capabilities = new PlayerCapabilities();

    public EntityPlayer(World world) {
        super(world);
        yOffset = 1.62F;
    }

    public ItemStack getCurrentEquippedItem() {
        return inventory.getCurrentItem();
    }

    public void destroyCurrentItem() {
        inventory.mainInventory[inventory.currentItem] = null;
    }

    /** Hits the entity for the held item's damage. */
    public void attackTargetEntityWithCurrentItem(Entity target) {
        ItemStack stack = getCurrentEquippedItem();
        target.health -= stack == null ? 1 : stack.getItem().getDamageVsEntity(target);
    }

    public void interactWith(Entity target) {
        target.interactedBy = this;
    }

    /** Whether the player may change the block at the position; here everywhere in the world's height. */
    public boolean canPlayerEdit(int x, int y, int z) {
        return y >= 0 && y < worldObj.height;
    }
}
