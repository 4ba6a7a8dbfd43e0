package railcraft.common.utility;

import unnamed.vq;

/** A machine that empties carts and can hold a cart until it is empty. */
public interface IMinecartUnloader {

    boolean waitTillEmpty();

    void setWaitTillEmpty(boolean wait);

    vq getWorld();

    int getX();

    int getY();

    int getZ();
}
