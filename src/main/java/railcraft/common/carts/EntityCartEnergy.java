package railcraft.common.carts;

import railcraft.EntityCartBase;
import railcraft.GUILauncher;

import unnamed.oe;
import unnamed.vq;
import unnamed.xb;

/** A cart carrying the other mod's energy storage block, drawn as that block: an energy store, opened by a right click. */
public class EntityCartEnergy extends EntityCartBase {

    private static final int CAPACITY = 10000;
    private int energy;

    public EntityCartEnergy(vq world) {
        super(world);
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getCapacity() {
        return CAPACITY;
    }

    public boolean canBeRidden() {
        return false;
    }

    public boolean interact(xb player) {
        GUILauncher.openEnergyCartGUI(player, this);
        return true;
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
