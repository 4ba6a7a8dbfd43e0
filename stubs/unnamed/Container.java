package unnamed;

/** Stand-in for the game's container: it numbers the window transactions the client sends. */
public class Container {
    private short transactionID;

    public short nextTransaction(InventoryPlayer inventory) {
        return ++transactionID;
    }
}
