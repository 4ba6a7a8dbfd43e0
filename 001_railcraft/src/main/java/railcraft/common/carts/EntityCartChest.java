package railcraft.common.carts;

import railcraft.EntityCartBase;

import unnamed.vq;

/** A cart with a chest of 27 slots. */
public class EntityCartChest extends EntityCartBase {

    public EntityCartChest(vq world) {
        super(world);
    }

    public EntityCartChest(vq world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public boolean isStorageCart() {
        return true;
    }

    @Override
    public int a() {
        return 27;
    }
}
