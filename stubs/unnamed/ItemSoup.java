package unnamed;

/** Stand-in for the game's stew: food in a bowl. */
public class ItemSoup extends ItemFood {
    public ItemSoup(int id, int heal) {
        super(id, heal, 0.6F, false);
        setMaxStackSize(1);
    }
}
