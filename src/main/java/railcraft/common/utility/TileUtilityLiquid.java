/*
 * Adds a tank to a slotted machine, described by a liquid id and a quantity, with a fixed capacity
 * of eight bucket volumes. setLiquid replaces both values together. They are saved and restored
 * beside the items under the keys "liquidId" and "quantity", after the item slots are handled.
 */
package railcraft.common.utility;

import railcraft.common.ILiquidTank;
import railcraft.common.RailcraftUtils;

import unnamed.abx;

/** A utility machine with one tank of one liquid, and slots (the bucket filter). */
public abstract class TileUtilityLiquid extends TileUtilityItem implements ILiquidTank {

    public static final int CAPACITY = 8 * RailcraftUtils.BUCKET_VOLUME;
    private int liquidId;
    private int quantity;

    protected TileUtilityLiquid(EnumUtility type, String name, int slots) {
        super(type, name, slots);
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

    public void setLiquid(int id, int quantity) {
        liquidId = id;
        this.quantity = quantity;
    }

    public void a(abx nbt) {
        super.a(nbt);
        // Reads the same keys that b writes, after the super call has restored the slots.
        liquidId = nbt.f("liquidId");
        quantity = nbt.f("quantity");
    }

    public void b(abx nbt) {
        super.b(nbt);
        nbt.a("liquidId", liquidId);
        nbt.a("quantity", quantity);
    }
}
