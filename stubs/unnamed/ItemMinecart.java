package unnamed;

/** Stand-in for the game's minecart item: its kind (0 plain, 1 chest, 2 furnace). */
public class ItemMinecart extends Item {
    public final int minecartType;

    public ItemMinecart(int id, int type) {
        super(id);
        this.minecartType = type;
        setMaxStackSize(1);
    }
}
