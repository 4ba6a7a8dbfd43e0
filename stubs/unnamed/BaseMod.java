package unnamed;

import java.util.Map;

/** Stand-in for the game's mod base class: what ModLoader calls on every mod it loads. */
public abstract class BaseMod {
    public abstract void load();

    public abstract String getVersion();

    public void ModsLoaded() {
    }

    /** Puts the mod's entity renderers into the game's list, by entity class. */
    public void AddRenderer(Map renderers) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + getVersion();
    }
}
