/*
 * A storage cart whose a() returns 27, the chest's slot count.
 */
package railcraft.common.carts;

import railcraft.EntityCartBase;

import unnamed.vq;

/** A cart with a chest of 27 slots. */
public class EntityCartChest extends EntityCartBase {

    public EntityCartChest(vq world) {
        super(world);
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
