package ic2.common;

import unnamed.BaseMod;
import unnamed.ModLoader;

/** Stand-in for another mod that adds an energy storage block: it registers the block at its id. */
public class mod_EnergyStorage extends BaseMod {
    public void load() {
        ModLoader.RegisterBlock(new BlockElectric(250).a("blockElectric"));
    }

    public String getVersion() {
        return "stand-in";
    }
}
