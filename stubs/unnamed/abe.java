package unnamed;

/** Stand-in for the game's crafting grid: width by height slots that tell their container of changes. */
public class abe extends InventoryArray {
    private final cx container;
    public final int width;

    public abe(cx container, int width, int height) {
        super("container.crafting", width * height);
        this.container = container;
        this.width = width;
    }

    public yq getStackInRowAndColumn(int column, int row) {
        return column < 0 || column >= width || row < 0 || row * width >= a() ? null : f_(column + row * width);
    }

    public void C_() {
        container.a(this);
    }
}
