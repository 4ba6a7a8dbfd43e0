package forge;

import unnamed.EntityPlayer;
import unnamed.ItemStack;

/** Stand-in for the forge hooks the game calls. */
public class ForgeHooks {
    /** A held stack used up: it leaves the player's hand. */
    public static void onDestroyCurrentItem(EntityPlayer player, ItemStack stack) {
        if (player.getCurrentEquippedItem() == stack) {
            player.destroyCurrentItem();
        }
    }
}
