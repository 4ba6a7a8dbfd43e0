package unnamed;

/** Stand-in for the game's door item. */
public class ItemDoor extends Item {
    public ItemDoor(int id, Material material) {
        super(id);
        setMaxStackSize(1);
    }
}
