package railcraft.common.utility;

import unnamed.vq;

/** A machine that fills carts and can hold a cart until it is full, or while it is empty. */
public interface IMinecartLoader {

    boolean waitTillFull();

    void setWaitTillFull(boolean wait);

    boolean waitIfEmpty();

    void setWaitIfEmpty(boolean wait);

    vq getWorld();

    int getX();

    int getY();

    int getZ();
}
