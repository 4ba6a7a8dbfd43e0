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

    /** Draws a block of one of the mod's model ids; true when it drew. */
    public boolean RenderWorldBlock(uc renderer, aiw world, int x, int y, int z, oe block, int modelID) {
        return false;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + getVersion();
    }
}
