package unnamed;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for the game's player controller as it acts on the short-name world: the player's
 * right clicks on a block and on an entity, and clicks on a screen and its slots.
 */
public class ShortPlayerController {
    private final Minecraft mc;

    public ShortPlayerController(Minecraft mc) {
        this.mc = mc;
    }

    /** A right click on a block side: the block's activation first, then the held stack's use. */
    public boolean rightClickBlock(int x, int y, int z, int side) {
        xb player = mc.h;
        int id = mc.f.a(x, y, z);
        if (id > 0 && oe.m[id].blockActivated(mc.f, x, y, z, player)) {
            return true;
        }
        yq stack = player.au();
        if (stack == null || !stack.a().a(stack, player, mc.f, x, y, z, side)) {
            return false;
        }
        if (stack.a <= 0) {
            player.ap.stacks[player.ap.currentItem] = null;
        }
        return true;
    }

    /** A left click at x, y on the screen shown. */
    public void clickScreen(int x, int y) {
        mc.currentScreen.a(x, y, 0);
    }

    /** A click on a slot of the screen shown (button 0 left, 1 right). */
    public void clickSlot(int slot, int button) {
        ((ft) mc.currentScreen).inventorySlots.slotClick(slot, button, mc.h);
    }

    /** A right click on an entity: its interact hook. */
    public boolean rightClickEntity(ms entity) {
        return entity.interact(mc.h);
    }
}
