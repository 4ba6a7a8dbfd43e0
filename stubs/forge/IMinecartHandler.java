package forge;

import unnamed.ajl;

/** Stand-in for the forge minecart hook: told each tick where every cart is. */
public interface IMinecartHandler {
    void onMinecartUpdate(ajl cart, int x, int y, int z);
}
