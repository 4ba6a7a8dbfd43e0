/*
 * Holds the liquid id and amount that ILiquidTank's default fill and empty read through the
 * getters and change through setLiquid. Capacity is eight times RailcraftUtils.BUCKET_VOLUME.
 */
package railcraft.common.carts;

import railcraft.EntityCartBase;
import railcraft.common.ILiquidTank;
import railcraft.common.RailcraftUtils;

import unnamed.vq;

/** A cart with one tank of one liquid. */
public class EntityCartTank extends EntityCartBase implements ILiquidTank {

    private static final int CAPACITY = 8 * RailcraftUtils.BUCKET_VOLUME;
    private int liquidId;
    private int quantity;

    public EntityCartTank(vq world) {
        super(world);
    }

    @Override
    public boolean canBeRidden() {
        return false;
    }

    public int getCartTankCapacity() {
        return CAPACITY;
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

    /**
     * Sets both together; the ILiquidTank defaults keep the amount between zero and the capacity.
     */
    public void setLiquid(int id, int quantity) {
        liquidId = id;
        this.quantity = quantity;
    }
}
