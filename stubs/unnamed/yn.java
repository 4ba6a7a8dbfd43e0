package unnamed;

/** Stand-in for the game's player inventory: 36 slots, the first 9 the hotbar with the held one. */
public class yn extends InventoryArray {
    public final xb player;
    public int currentItem;
    /** The stack the pointer holds while a screen is open. */
    public yq cursor;

    public yn(xb player) {
        super("Inventory", 36);
        this.player = player;
    }

    public yq getCurrentItem() {
        return f_(currentItem);
    }
}
