package unnamed;

/** Stand-in for the game's plain inventory: a named row of slots holding up to 64 each. */
public class InventoryArray implements ic {
    public final yq[] stacks;
    private final String name;

    public InventoryArray(String name, int size) {
        this.name = name;
        stacks = new yq[size];
    }

    public int a() {
        return stacks.length;
    }

    public yq f_(int slot) {
        return stacks[slot];
    }

    public yq a(int slot, int n) {
        if (stacks[slot] == null) {
            return null;
        }
        yq taken = stacks[slot].a(n);
        if (stacks[slot].a <= 0) {
            stacks[slot] = null;
        }
        C_();
        return taken;
    }

    public void a(int slot, yq stack) {
        stacks[slot] = stack;
        C_();
    }

    public String c() {
        return name;
    }

    public int d() {
        return 64;
    }

    public void C_() {
    }

    public boolean a_(xb player) {
        return true;
    }

    public void e() {
    }

    public void D_() {
    }
}
