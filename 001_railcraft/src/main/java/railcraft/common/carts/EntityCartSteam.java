package railcraft.common.carts;

import railcraft.EntityCartBase;

import unnamed.vq;

/** A cart that a steam engine drives. */
public class EntityCartSteam extends EntityCartBase {

    public EntityCartSteam(vq world) {
        super(world);
    }

    public EntityCartSteam(vq world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public boolean isPoweredCart() {
        return true;
    }
}
