package unnamed;

import net.minecraft.client.Minecraft;

/**
 * The creative-mode hooks of the network player controller: the abilities that creative mode
 * gives the player, and the creative click, which breaks the block at once.
 */
public class ClientHooks {
    public static void enableCreative(EntityPlayer player) {
        player.capabilities.allowFlying = true;
        player.capabilities.isCreativeMode = true;
        player.capabilities.disableDamage = true;
    }

    public static void disableCreative(EntityPlayer player) {
        player.capabilities.allowFlying = false;
        player.capabilities.isFlying = false;
        player.capabilities.isCreativeMode = false;
        player.capabilities.disableDamage = false;
    }

    public static void sendBlockClick(Minecraft mc, PlayerController controller, int x, int y, int z, int side) {
        controller.removeBlock(x, y, z, side);
    }
}
