/*
 * Presents size slots of another inventory, starting at its slot start, as an inventory of their
 * own. Slot calls are shifted by start and passed on; all other calls go to the wrapped inventory
 * unchanged, so their answers are the wrapped one's.
 */
package railcraft.common;

import unnamed.ic;
import unnamed.xb;
import unnamed.yq;

/** A window on a run of another inventory's slots: slot 0 here is slot start there. */
public class InventoryMapper implements ic {

    private final ic inv;
    private final int start;
    private final int size;

    public InventoryMapper(ic inv, int start, int size) {
        this.inv = inv;
        this.start = start;
        this.size = size;
    }

    public int a() {
        return size;
    }

    /**
     * The slot number is shifted by start before reaching the wrapped inventory: with start 9,
     * slot 2 here is slot 11 there.
     */
    public yq f_(int slot) {
        return inv.f_(start + slot);
    }

    public yq a(int slot, int amount) {
        return inv.a(start + slot, amount);
    }

    public void a(int slot, yq stack) {
        inv.a(start + slot, stack);
    }

    public String c() {
        return inv.c();
    }

    public int d() {
        return inv.d();
    }

    public void C_() {
        inv.C_();
    }

    public boolean a_(xb player) {
        return inv.a_(player);
    }

    public void e() {
        inv.e();
    }

    public void D_() {
        inv.D_();
    }
}
