package unnamed;

/** Stand-in for the game's ender pearl item. */
public class ItemEnderPearl extends Item {
    public ItemEnderPearl(int id) {
        super(id);
    }
}
