package forge;

/** Stand-in for the forge inventory whose sides show different slot ranges. */
public interface ISidedInventory {
    int getStartInventorySide(int side);

    int getSizeInventorySide(int side);
}
