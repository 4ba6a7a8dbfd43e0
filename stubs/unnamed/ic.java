package unnamed;

/** Stand-in for the game's inventory under its short names. */
public interface ic {
    /** The number of slots. */
    int a();

    yq f_(int slot);

    /** Takes up to n items out of the slot. */
    yq a(int slot, int n);

    void a(int slot, yq stack);

    /** The name. */
    String c();

    /** The most items a slot takes. */
    int d();

    /** The contents changed. */
    void C_();

    boolean a_(xb player);

    /** Opened. */
    void e();

    /** Closed. */
    void D_();
}
