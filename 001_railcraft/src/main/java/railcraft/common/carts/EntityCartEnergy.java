package railcraft.common.carts;

import railcraft.EntityCartBase;

import unnamed.oe;
import unnamed.vq;

/** A cart carrying the other mod's energy storage block, drawn as that block. */
public class EntityCartEnergy extends EntityCartBase {

    public EntityCartEnergy(vq world) {
        super(world);
    }

    public EntityCartEnergy(vq world, double x, double y, double z) {
        super(world, x, y, z);
    }

    /** The other mod's electric block (BlockElectric in an ic2 package) from the block list; null without it. */
    public oe getIC2Block() {
        oe found = null;
        for (oe b : oe.m) {
            if (b != null && b.getClass().getSimpleName().equals("BlockElectric") && b.getClass().getName().contains("ic2")) {
                found = b;
            }
        }
        return found;
    }

    /** The storage block's metadata: its first kind. */
    public int getIC2BlockMetadata() {
        return 0;
    }
}
