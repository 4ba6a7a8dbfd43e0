package unnamed;

/** Stand-in for the game's screen of a container: panel size b by c, background, then buttons, then the foreground. */
public abstract class ft extends ug {
    public int b = 176, c = 166;
    public final cx inventorySlots;

    public ft(cx container) {
        inventorySlots = container;
    }

    public void a(int mouseX, int mouseY, float partialTick) {
        k();
        a(partialTick, mouseX, mouseY);
        super.a(mouseX, mouseY, partialTick);
        d();
    }

    /** Draws the labels over the panel. */
    protected void d() {
    }

    /** Draws the panel. */
    protected abstract void a(float partialTick, int mouseX, int mouseY);
}
