package unnamed;

/** Stand-in for the game's crafting grid: width by height slots that tell their container of changes. */
public class abe extends InventoryArray {
    private final cx container;

    public abe(cx container, int width, int height) {
        super("container.crafting", width * height);
        this.container = container;
    }

    public void C_() {
        container.a(this);
    }
}
