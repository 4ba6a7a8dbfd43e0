/*
 * Keeps a fixed array of item stacks, sized when the machine is built, and gives subclasses and
 * screens slot access: reading a slot, taking part of a stack, and putting a stack whose size is
 * capped at d(), which is 64. Both a(int, int) and a(int, yq) call C_ after changing a slot. The
 * slots are written as a list of tags, each holding a Slot byte, and read back into the same
 * indices.
 */
package railcraft.common.utility;

import unnamed.abx;
import unnamed.ic;
import unnamed.mu;
import unnamed.xb;
import unnamed.yq;

/** A utility machine with slots, saved under "Items". */
public abstract class TileUtilityItem extends TileUtility implements ic {

    protected yq[] contents;
    private final String name;

    protected TileUtilityItem(EnumUtility type, String name, int slots) {
        super(type);
        this.name = name;
        contents = new yq[slots];
    }

    public int a() {
        return contents.length;
    }

    public yq f_(int slot) {
        return contents[slot];
    }

    /** Takes up to n items from the slot; the slot empties when nothing is left. */
    public yq a(int slot, int n) {
        yq stack = contents[slot];
        if (stack == null) {
            return null;
        }
        // When the slot holds n or fewer, the whole stack is removed and returned. Otherwise the
        // result comes from the stack's a(n).
        if (stack.a <= n) {
            contents[slot] = null;
        } else {
            stack = stack.a(n);
        }
        C_();
        return stack;
    }

    public void a(int slot, yq stack) {
        contents[slot] = stack;
        // Caps the given stack itself, so putting a stack of 70 leaves it in the slot at 64.
        if (stack != null && stack.a > d()) {
            stack.a = d();
        }
        C_();
    }

    public String c() {
        return name;
    }

    public int d() {
        return 64;
    }

    public boolean a_(xb player) {
        return true;
    }

    public void e() {
    }

    public void D_() {
    }

    public void a(abx nbt) {
        super.a(nbt);
        mu list = nbt.m("Items");
        for (int n = 0; n < list.d(); n++) {
            abx tag = (abx) list.a(n);
            // The mask turns the signed byte into 0 to 255, so a byte stored for slot 200 reads
            // back as 200, not -56. Indices past the array are skipped.
            int slot = tag.d("Slot") & 0xff;
            if (slot < contents.length) {
                contents[slot] = yq.a(tag);
            }
        }
    }

    public void b(abx nbt) {
        super.b(nbt);
        mu list = new mu();
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] != null) {
                abx tag = new abx();
                // The index is stored as a byte, which the mask in a undoes on reading.
                tag.a("Slot", (byte) slot);
                contents[slot].b(tag);
                list.a(tag);
            }
        }
        nbt.a("Items", list);
    }
}
