package railcraft.common.carts;

import railcraft.EntityCartBase;

import unnamed.vq;

/** A cart of explosives ("Explosive" in its entity data); once primed, its fuse counts down in ticks. */
public class EntityCartTNT extends EntityCartBase {

    public boolean primed;
    public int fuse = 80;

    {
        getEntityData().a("Explosive", true);
    }

    public EntityCartTNT(vq world) {
        super(world);
    }

    public EntityCartTNT(vq world, double x, double y, double z) {
        super(world, x, y, z);
    }
}
