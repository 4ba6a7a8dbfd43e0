package railcraft.common.carts;

import railcraft.EntityCartBase;

import unnamed.vq;

/** A cart that a steam engine drives. */
public class EntityCartSteam extends EntityCartBase {

    public EntityCartSteam(vq world) {
        super(world);
    }

    @Override
    public boolean isPoweredCart() {
        return true;
    }
}
