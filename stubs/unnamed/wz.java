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

    /** Whether the stack may go in. */
    public boolean a(yq stack) {
        return true;
    }
}
