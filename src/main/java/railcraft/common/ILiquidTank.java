package railcraft.common;

import buildcraft.api.ILiquidContainer;
import buildcraft.api.LiquidSlot;
import buildcraft.api.Orientations;

/** One tank of one liquid: the filling and emptying that the liquid machines and the tank cart share. */
public interface ILiquidTank extends ILiquidContainer {

    void setLiquid(int id, int quantity);

    /** Takes what fits of one liquid; a tank holding another liquid takes none. */
    default int fill(Orientations from, int amount, int id, boolean doFill) {
        if (getLiquidQuantity() > 0 && id != getLiquidId()) {
            return 0;
        }
        int used = Math.min(amount, getCapacity() - getLiquidQuantity());
        if (doFill && used > 0) {
            setLiquid(id, getLiquidQuantity() + used);
        }
        return used;
    }

    default int empty(int max, boolean doEmpty) {
        int out = Math.min(max, getLiquidQuantity());
        if (doEmpty) {
            setLiquid(getLiquidId(), getLiquidQuantity() - out);
        }
        return out;
    }

    default LiquidSlot[] getLiquidSlots() {
        return new LiquidSlot[] { new LiquidSlot(getLiquidId(), getLiquidQuantity(), getCapacity()) };
    }

    default LiquidSlot[] getContents() {
        return getLiquidSlots();
    }
}
