package forge;

import unnamed.ajl;
import unnamed.ms;

/** Stand-in for the forge minecart collision hook: told when a cart meets another entity. */
public interface IMinecartCollisionHandler {
    void onEntityCollision(ajl cart, ms other);
}
