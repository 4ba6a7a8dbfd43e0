package railcraft.common.carts;

import buildcraft.api.ILiquidContainer;
import buildcraft.api.LiquidSlot;
import buildcraft.api.Orientations;

import railcraft.EntityCartBase;
import railcraft.common.RailcraftUtils;

import unnamed.vq;

/** A cart with one tank of one liquid. */
public class EntityCartTank extends EntityCartBase implements ILiquidContainer {

    private static final int CAPACITY = 8 * RailcraftUtils.BUCKET_VOLUME;
    private int liquidId;
    private int quantity;

    public EntityCartTank(vq world) {
        super(world);
    }

    public EntityCartTank(vq world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public int getCartTankCapacity() {
        return CAPACITY;
    }

    /** Takes what fits of one liquid; a tank holding another liquid takes none. */
    public int fill(Orientations from, int amount, int id, boolean doFill) {
        if (quantity > 0 && id != liquidId) {
            return 0;
        }
        int used = Math.min(amount, CAPACITY - quantity);
        if (doFill && used > 0) {
            liquidId = id;
            quantity += used;
        }
        return used;
    }

    public int empty(int max, boolean doEmpty) {
        int out = Math.min(max, quantity);
        if (doEmpty) {
            quantity -= out;
        }
        return out;
    }

    public int getLiquidQuantity() {
        return quantity;
    }

    public int getCapacity() {
        return CAPACITY;
    }

    public int getLiquidId() {
        return liquidId;
    }

    public LiquidSlot[] getLiquidSlots() {
        return new LiquidSlot[] { new LiquidSlot(liquidId, quantity, CAPACITY) };
    }

    public LiquidSlot[] getContents() {
        return getLiquidSlots();
    }
}
