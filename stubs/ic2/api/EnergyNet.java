package ic2.api;

import unnamed.kf;
import unnamed.vq;

/** Stand-in for another mod's energy network, without its cables: energy given out at a position goes to the takers beside it. */
public class EnergyNet {
    /** Offers the amount to the energy takers on the six sides in turn; returns what none took. */
    public static int emitEnergyFrom(vq world, int x, int y, int z, int amount) {
        for (int[] s : vq.SIDES) {
            kf tile = world.b(x + s[0], y + s[1], z + s[2]);
            if (tile instanceof IEnergySink) {
                amount = ((IEnergySink) tile).injectEnergy(amount);
            }
        }
        return amount;
    }
}
