package railcraft.common.carts;

import forge.IMinecartCollisionHandler;
import forge.IMinecartHandler;

import unnamed.ajl;
import unnamed.ms;

/** Where the mod joins every cart's tick and collisions; its carts keep the game's own behaviour. */
public class MinecartHooks implements IMinecartHandler, IMinecartCollisionHandler {

    public void onMinecartUpdate(ajl cart, int x, int y, int z) {
    }

    public void onEntityCollision(ajl cart, ms other) {
    }
}
