package unnamed;

import net.minecraft.client.Minecraft;

/** Stand-in for the game's base player controller: what the client does locally for the player. */
public abstract class PlayerController {
    protected final Minecraft mc;

    public PlayerController(Minecraft mc) {
        this.mc = mc;
    }

    public void setWorld(World world) {
    }

    public void resetPlayerYaw(EntityPlayer player) {
    }

    public boolean isSurvivalMode() {
        return true;
    }

    /** Breaks the block: the break effect, its drops outside creative, then air with the neighbours told. */
    public boolean removeBlock(int x, int y, int z, int side) {
        World world = mc.theWorld;
        int id = world.getBlockId(x, y, z);
        if (id == 0) {
            return false;
        }
        world.playAuxSFX(mc.thePlayer, 2001, x, y, z, id);
        if (isSurvivalMode()) {
            Block.blocksList[id].dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
        }
        return world.setBlockWithNotify(x, y, z, 0);
    }

    public abstract void clickBlock(int x, int y, int z, int side);

    public abstract void resetBlockRemoving();

    public abstract void onPlayerDamageBlock(int x, int y, int z, int side);

    public abstract void updateFogColor(float partialTicks);

    public abstract float getBlockReachDistance();

    public abstract void updateController();

    public abstract boolean onPlayerRightClick(EntityPlayer player, World world, ItemStack stack, int x, int y, int z, int side);

    /** Uses the held item in the air; true when the use changed the stack. */
    public boolean sendUseItem(EntityPlayer player, World world, ItemStack stack) {
        int size = stack.stackSize;
        ItemStack result = stack.getItem().onItemRightClick(stack, world, player);
        if (result == stack && result.stackSize == size) {
            return false;
        }
        player.inventory.mainInventory[player.inventory.currentItem] = result.stackSize == 0 ? null : result;
        return true;
    }

    public abstract EntityPlayer createPlayer(World world);

    public abstract void attackEntity(EntityPlayer player, Entity target);

    public abstract void interactWithEntity(EntityPlayer player, Entity target);

    /** A click in the player's own window picks up the stack in that slot. */
    public ItemStack windowClick(int windowId, int slot, int button, boolean shift, EntityPlayer player) {
        return player.inventory.getStackInSlot(slot);
    }

    public abstract void enchantItem(int windowId, int enchantment);

    public abstract void setCreativeSlot(ItemStack stack, int slot);

    public abstract void dropCreativeItem(ItemStack stack);

    public abstract void clickOutside(int windowId, EntityPlayer player);

    public void onPlayerDestroy(EntityPlayer player) {
    }

    public abstract boolean allowsEntityReach();

    public abstract boolean isNotInCreative();

    public abstract boolean isInCreativeMode();

    public abstract boolean isCreativeGameType();
}
