package railcraft.common.utility;

import unnamed.ic;
import unnamed.vq;

/**
 * An item loader or unloader's settings: percent mode moves a percentage of the items, count mode
 * a number of them; waitTillComplete holds the cart until that is done.
 */
public interface IItemLoader extends ic {

    boolean waitTillComplete();

    void setWaitTillComplete(boolean wait);

    boolean isPercentMode();

    void setPercentMode(boolean percent);

    int getPercentToMove();

    void setPercentToMove(int percent);

    int getNumberToMove();

    void setNumberToMove(int number);

    int getMagnitude();

    void setMagnitude(int magnitude);

    vq getWorld();

    int getX();

    int getY();

    int getZ();
}
