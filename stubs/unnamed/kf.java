package unnamed;

/** Stand-in for the game's tile entity under its short names: world i at j, k, l. */
public class kf {
    public vq i;
    public int j, k, l;

    /** Reads the position. */
    public void a(abx nbt) {
        j = nbt.f("x");
        k = nbt.f("y");
        l = nbt.f("z");
    }

    /** Writes the position. */
    public void b(abx nbt) {
        nbt.a("x", j);
        nbt.a("y", k);
        nbt.a("z", l);
    }

    /** Updates once a tick. */
    public void k_() {
    }

    /** Whether the world ticks it. */
    public boolean canUpdate() {
        return true;
    }

    /** Its contents changed. */
    public void C_() {
    }
}
