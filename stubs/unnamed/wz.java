package unnamed;

/** Stand-in for the game's slot: one slot of an inventory, shown at x, y. */
public class wz {
    public final ic inventory;
    public final int index, x, y;
    public int number;

    public wz(ic inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    /** The most items the slot takes. */
    public int a() {
        return inventory.d();
    }

    /** The stack in the slot. */
    public yq b() {
        return inventory.f_(index);
    }

    /** Takes up to n items out. */
    public yq a(int n) {
        return inventory.a(index, n);
    }

    /** Puts the stack in. */
    public void c(yq stack) {
        inventory.a(index, stack);
    }

    /** Whether the stack may go in. */
    public boolean a(yq stack) {
        return true;
    }
}
