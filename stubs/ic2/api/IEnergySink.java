package ic2.api;

/** Stand-in for another mod's energy network hook: a tile that takes energy in from the network. */
public interface IEnergySink {
    /** Takes what it can of the amount; returns the rest. */
    int injectEnergy(int amount);
}
