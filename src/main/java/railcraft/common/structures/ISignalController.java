/*
 * A controller found by dimension and position, with hooks around receiver pairing.
 */
package railcraft.common.structures;

public interface ISignalController {

    int getDimension();

    int getX();

    int getY();

    int getZ();

    void startReceiverPairing();

    void endReceiverPairing();
}
