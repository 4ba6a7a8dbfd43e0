package unnamed;

/** Stand-in for the game's ender eye item. */
public class ItemEnderEye extends Item {
    public ItemEnderEye(int id) {
        super(id);
    }
}
