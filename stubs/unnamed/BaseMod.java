package unnamed;

/** Stand-in for the game's mod base class: what ModLoader calls on every mod it loads. */
public abstract class BaseMod {
    public abstract void load();

    public abstract String getVersion();

    public void ModsLoaded() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + getVersion();
    }
}
