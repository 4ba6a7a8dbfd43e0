package unnamed;

/** Stand-in for the game's packet: a click in a window slot with its transaction id. */
public class PacketWindowClick extends Packet {
    public final int windowId;
    public final int inventorySlot;
    public final int mouseClick;
    public final boolean holdingShift;
    public final ItemStack itemStack;
    public final short action;

    public PacketWindowClick(int windowId, int inventorySlot, int mouseClick, boolean holdingShift, ItemStack itemStack, short action) {
        this.windowId = windowId;
        this.inventorySlot = inventorySlot;
        this.mouseClick = mouseClick;
        this.holdingShift = holdingShift;
        this.itemStack = itemStack;
        this.action = action;
    }
}
