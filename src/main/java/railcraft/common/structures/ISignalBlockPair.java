package railcraft.common.structures;

/**
 * A signal that bounds a block section together with another one; the rail it watches is one end
 * of the section.
 */
public interface ISignalBlockPair {

    int getDimension();

    int getX();

    int getY();

    int getZ();

    int getRailX();

    int getRailY();

    int getRailZ();

    void startSignalBlockPairing();

    void endSignalBlockPairing();
}
