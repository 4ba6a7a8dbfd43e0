package unnamed;

/** Stand-in for the game's redstone dust item. */
public class ItemRedstone extends Item {
    public ItemRedstone(int id) {
        super(id);
    }
}
