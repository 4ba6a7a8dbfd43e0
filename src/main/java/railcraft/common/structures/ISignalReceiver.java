/*
 * A receiver at a position that keeps, for each EnumSignalAspect, whether it acts on it.
 */
package railcraft.common.structures;

public interface ISignalReceiver {

    int getX();

    int getY();

    int getZ();

    boolean doesActionOnAspect(EnumSignalAspect aspect);

    void doActionOnAspect(EnumSignalAspect aspect, boolean doAction);
}
