/*
 * Client-side player controller for a networked game. It applies each player action locally and
 * queues a matching packet on netHandler. In survival, block breaking adds up blockStrength on
 * each onPlayerDamageBlock call until curBlockDamage reaches 1, sending digging status 0 at the
 * start and 2 at the finish. Before sending any other action that depends on the held item, it
 * calls syncCurrentItem so that a held-slot packet goes out first. updateController copies
 * curBlockDamage into prevBlockDamage once per tick, and updateFogColor uses the two values to
 * interpolate the shown break progress.
 */
package unnamed;

import forge.ForgeHooks;

import net.minecraft.client.Minecraft;

public class NetClientPlayerController extends PlayerController {
    /**
     * Coordinates of the block being mined, with -1 meaning none. They count only while
     * isHittingBlock is true.
     */
    private int blockX;
    private int blockY;
    private int blockZ;
    /**
     * Breaking progress, where 1.0 or more breaks the block. prevBlockDamage holds the value from
     * the last tick so rendering can interpolate.
     */
    private float curBlockDamage;
    private float prevBlockDamage;
    /**
     * Counts damage calls on the current block so the break sound plays on every fourth call.
     */
    private float damageSteps;
    /**
     * Number of onPlayerDamageBlock calls to skip after a break or a creative click.
     */
    private int blockHitWait;
    private boolean isHittingBlock;
    private boolean isCreative;
    private NetClientHandler netHandler;
    /**
     * Last slot reported to the server. It starts at 0, so no packet is sent until the player
     * picks another slot.
     */
    private int currentSlot;

    public NetClientPlayerController(Minecraft mc, NetClientHandler netHandler) {
        super(mc);
        this.blockX = -1;
        this.blockY = -1;
        this.blockZ = -1;
        this.isHittingBlock = false;
        this.currentSlot = 0;
        this.curBlockDamage = 0.0F;
        this.prevBlockDamage = 0.0F;
        this.damageSteps = 0.0F;
        this.blockHitWait = 0;
        this.netHandler = netHandler;
    }

    public void setCreativeMode(boolean creative) {
        this.isCreative = creative;
        if (this.isCreative) {
            ClientHooks.enableCreative(this.mc.thePlayer);
        } else {
            ClientHooks.disableCreative(this.mc.thePlayer);
        }

    }

    @Override
    public void resetPlayerYaw(EntityPlayer player) {
        player.rotationYaw = -180.0F;
    }

    @Override
    public boolean isSurvivalMode() {
        return !this.isCreative;
    }

    /**
     * If the held item's onBlockStartBreak returns true, the break is cancelled and false is
     * returned.
     */
    @Override
    public boolean removeBlock(int x, int y, int z, int side) {
        ItemStack stack = this.mc.thePlayer.getCurrentEquippedItem();
        if (stack != null && stack.getItem().onBlockStartBreak(stack, x, y, z, this.mc.thePlayer)) {
            return false;
        } else if (this.isCreative) {
            return super.removeBlock(x, y, z, side);
        } else {
            // The id is read before super.removeBlock runs so that onBlockDestroyed receives the
            // id of the block that was broken.
            int blockId = this.mc.theWorld.getBlockId(x, y, z);
            boolean removed = super.removeBlock(x, y, z, side);
            if (stack != null) {
                stack.onBlockDestroyed(blockId, x, y, z, this.mc.thePlayer);
                // A stack worn down to size 0 is destroyed and taken out of the player's hand.
                if (stack.stackSize == 0) {
                    stack.destroyItem(this.mc.thePlayer);
                    this.mc.thePlayer.destroyCurrentItem();
                }
            }

            return removed;
        }
    }

    @Override
    public void clickBlock(int x, int y, int z, int side) {
        // A creative click breaks the block at once through the hook. The 5-call wait keeps a held
        // button from sending a click on every call.
        if (this.isCreative) {
            this.netHandler.addToSendQueue(new PacketPlayerDigging(0, x, y, z, side));
            ClientHooks.sendBlockClick(this.mc, this, x, y, z, side);
            this.blockHitWait = 5;
        } else if (!this.isHittingBlock || x != this.blockX || y != this.blockY || z != this.blockZ) {
            this.netHandler.addToSendQueue(new PacketPlayerDigging(0, x, y, z, side));
            int blockId = this.mc.theWorld.getBlockId(x, y, z);
            // onBlockClicked fires only when no progress has built up yet.
            if (blockId > 0 && this.curBlockDamage == 0.0F) {
                Block.blocksList[blockId].onBlockClicked(this.mc.theWorld, x, y, z, this.mc.thePlayer);
            }
            // A strength of 1 or more breaks the block in one hit, so it is removed without
            // entering the hitting state.
            if (blockId > 0 && Block.blocksList[blockId].blockStrength(this.mc.theWorld, this.mc.thePlayer, x, y, z) >= 1.0F) {
                this.removeBlock(x, y, z, side);
            } else {
                this.isHittingBlock = true;
                this.blockX = x;
                this.blockY = y;
                this.blockZ = z;
                this.curBlockDamage = 0.0F;
                this.prevBlockDamage = 0.0F;
                this.damageSteps = 0.0F;
            }
        }

    }


    @Override
    public void resetBlockRemoving() {
        // The coordinates stay set, but with isHittingBlock false the next clickBlock starts over.
        this.curBlockDamage = 0.0F;
        this.isHittingBlock = false;
    }

	@Override
	public void onPlayerDamageBlock(int x, int y, int z, int side) {
        this.syncCurrentItem();
        // While the wait is counting down, the call does nothing else, not even progress or sound.
        if (this.blockHitWait > 0) {
            --this.blockHitWait;
        } else if (this.isCreative) {
            this.blockHitWait = 5;
            this.netHandler.addToSendQueue(new PacketPlayerDigging(0, x, y, z, side));
            ClientHooks.sendBlockClick(this.mc, this, x, y, z, side);
        } else if (x == this.blockX && y == this.blockY && z == this.blockZ) {
            int blockId = this.mc.theWorld.getBlockId(x, y, z);
            if (blockId == 0) {
                this.isHittingBlock = false;
            } else {
                Block block = Block.blocksList[blockId];
                this.curBlockDamage += block.blockStrength(this.mc.theWorld, this.mc.thePlayer, x, y, z);
                if (this.damageSteps % 4.0F == 0.0F && block != null) {
                    this.mc.sndManager.playSound(block.stepSound.getBreakSound(), x + 0.5F, y + 0.5F, z + 0.5F, (block.stepSound.getVolume() + 1.0F) / 8.0F, block.stepSound.getPitch() * 0.5F);
                }

                ++this.damageSteps;
                if (this.curBlockDamage >= 1.0F) {
                    this.isHittingBlock = false;
                    // The finish packet is queued before the local removal. Afterwards all
                    // progress is cleared and a 5-call wait begins.
                    this.netHandler.addToSendQueue(new PacketPlayerDigging(2, x, y, z, side));
                    this.removeBlock(x, y, z, side);
                    this.curBlockDamage = 0.0F;
                    this.prevBlockDamage = 0.0F;
                    this.damageSteps = 0.0F;
                    this.blockHitWait = 5;
                }
            }
        } else {
            // Damage aimed at a different block restarts mining there through clickBlock.
            this.clickBlock(x, y, z, side);
        }

    }

	@Override
	public void updateFogColor(float partialTicks) {
        if (this.curBlockDamage <= 0.0F) {
            this.mc.entityRenderer.fovModifierHand = 0.0F;
            this.mc.renderGlobal.damagePartialTime = 0.0F;
        } else {
            // Linear interpolation between ticks. Example: prev 0.25, cur 0.5 and partialTicks 0.5
            // give 0.375.
            float damage = this.prevBlockDamage + (this.curBlockDamage - this.prevBlockDamage) * partialTicks;
            this.mc.entityRenderer.fovModifierHand = damage;
            this.mc.renderGlobal.damagePartialTime = damage;
        }

    }

	@Override
	public float getBlockReachDistance() {
        return !this.isCreative ? 4.5F : 5.0F;
    }

    @Override
    public void setWorld(World world) {
        super.setWorld(world);
    }

    @Override
    public void updateController() {
        this.syncCurrentItem();
        // Taking this snapshot once per tick is what lets updateFogColor interpolate inside the
        // tick.
        this.prevBlockDamage = this.curBlockDamage;
        this.mc.sndManager.update();
    }

    private void syncCurrentItem() {
        int slot = this.mc.thePlayer.inventory.currentItem;
        // A packet goes out only when the slot has changed, so calling this repeatedly costs
        // nothing.
        if (slot != this.currentSlot) {
            this.currentSlot = slot;
            this.netHandler.addToSendQueue(new PacketHeldItemChange(this.currentSlot));
        }

    }

    @Override
    public boolean onPlayerRightClick(EntityPlayer player, World world, ItemStack stack, int x, int y, int z, int side) {
        this.syncCurrentItem();
        // The placement packet carries the inventory's current item, not the stack argument, and
        // it is queued before any local handling.
        this.netHandler.addToSendQueue(new PacketPlayerBlockPlacement(x, y, z, side, player.inventory.getCurrentItem()));
        if (stack != null) {
            Item item = stack.getItem();
            // If onItemUseFirst returns true, the item has handled the click, so block activation
            // and normal use are skipped.
            if (item.onItemUseFirst(stack, player, world, x, y, z, side)) {
                return true;
            }
        }

        int blockId = world.getBlockId(x, y, z);
        // Activating the clicked block takes precedence over using the item on it.
        if (blockId > 0 && Block.blocksList[blockId].onBlockActivated(world, x, y, z, player)) {
            return true;
        } else if (stack == null) {
            return false;
        } else if (this.isCreative) {
            // creative use must not consume or damage the stack
            int damage = stack.getItemDamage();
            int size = stack.stackSize;
            boolean used = stack.useItem(player, world, x, y, z, side);
            // Example: a stack of 5 that useItem reduces to 4 is set back to 5, and its damage is
            // restored the same way.
            stack.setItemDamage(damage);
            stack.stackSize = size;
            return used;
        } else if (stack.useItem(player, world, x, y, z, side)) {
        	// A stack used up by this click triggers the destroy hook.
        	if (stack.stackSize == 0) ForgeHooks.onDestroyCurrentItem(player, stack);
        	return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean sendUseItem(EntityPlayer player, World world, ItemStack stack) {
        this.syncCurrentItem();
        // Coordinates of -1 with side 255 mark an item use that has no target block.
        this.netHandler.addToSendQueue(new PacketPlayerBlockPlacement(-1, -1, -1, 255, player.inventory.getCurrentItem()));
        return super.sendUseItem(player, world, stack);
    }

    @Override
    public EntityPlayer createPlayer(World world) {
        return new EntityClientPlayerMP(this.mc, world, this.mc.session, this.netHandler);
    }

    @Override
    public void attackEntity(EntityPlayer player, Entity target) {
        this.syncCurrentItem();
        // The last argument is 1 for an attack. interactWithEntity sends 0.
        this.netHandler.addToSendQueue(new PacketUseEntity(player.entityId, target.entityId, 1));
        player.attackTargetEntityWithCurrentItem(target);
    }

    @Override
    public void interactWithEntity(EntityPlayer player, Entity target) {
        this.syncCurrentItem();
        this.netHandler.addToSendQueue(new PacketUseEntity(player.entityId, target.entityId, 0));
        player.interactWith(target);
    }

    @Override
    public ItemStack windowClick(int windowId, int slot, int button, boolean shift, EntityPlayer player) {
        // The transaction id is taken before the local click, and the packet carries the stack
        // that the local click returned.
        short transactionId = player.actionTracker.nextTransaction(player.inventory);
        ItemStack stack = super.windowClick(windowId, slot, button, shift, player);
        this.netHandler.addToSendQueue(new PacketWindowClick(windowId, slot, button, shift, stack, transactionId));
        return stack;
    }

    @Override
    public void enchantItem(int windowId, int enchantment) {
        this.netHandler.addToSendQueue(new PacketEnchantItem(windowId, enchantment));
    }

	@Override
	public void setCreativeSlot(ItemStack stack, int slot) {
		// Outside creative mode nothing is sent.
		if (this.isCreative) {
            this.netHandler.addToSendQueue(new PacketCreativeSlot(slot, stack));
        }
	}

	@Override
	public void dropCreativeItem(ItemStack stack) {
		if (this.isCreative && stack != null) {
            this.netHandler.addToSendQueue(new PacketCreativeSlot(-1, stack));
        }
	}

	@Override
	public void clickOutside(int windowId, EntityPlayer player) {
		if (windowId == -9999) return;
	}

	@Override
	public void onPlayerDestroy(EntityPlayer player) {
		this.syncCurrentItem();
        // Digging status 5 is sent with zero coordinates and side 0xFF, so it names no block.
        this.netHandler.addToSendQueue(new PacketPlayerDigging(5, 0, 0, 0, 0xFF));
        super.onPlayerDestroy(player);
	}

	@Override
	public boolean allowsEntityReach() {
        return true;
    }

    @Override
    public boolean isNotInCreative() {
        return !this.isCreative;
    }
    @Override
    public boolean isInCreativeMode() {
        return this.isCreative;
    }
    @Override
    public boolean isCreativeGameType() {
        return this.isCreative;
    }
}
