package railcraft.common.utility;

import buildcraft.api.ILiquidContainer;
import buildcraft.api.LiquidSlot;
import buildcraft.api.Orientations;

import railcraft.common.RailcraftUtils;

import unnamed.abx;

/** A utility machine with one tank of one liquid, and slots (the bucket filter). */
public abstract class TileUtilityLiquid extends TileUtilityItem implements ILiquidContainer {

    public static final int CAPACITY = 8 * RailcraftUtils.BUCKET_VOLUME;
    private int liquidId;
    private int quantity;

    protected TileUtilityLiquid(EnumUtility type, String name, int slots) {
        super(type, name, slots);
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

    public void a(abx nbt) {
        super.a(nbt);
        liquidId = nbt.f("liquidId");
        quantity = nbt.f("quantity");
    }

    public void b(abx nbt) {
        super.b(nbt);
        nbt.a("liquidId", liquidId);
        nbt.a("quantity", quantity);
    }
}
