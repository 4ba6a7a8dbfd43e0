package unnamed;

/** Stand-in for the game's minecart item: used on a rail it puts a cart of its kind there. */
public class aeo extends ww {
    public final int type;

    public aeo(int id, int type) {
        super(id);
        this.type = type;
        maxStackSize = 1;
    }

    public boolean a(yq stack, xb player, vq world, int x, int y, int z, int side) {
        if (!acy.h(world, x, y, z)) {
            return false;
        }
        world.a(new ajl(world, x + 0.5, y + 0.5, z + 0.5, type));
        stack.a--;
        return true;
    }
}
