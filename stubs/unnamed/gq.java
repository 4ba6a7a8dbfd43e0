package unnamed;

/** Stand-in for the game's chest tile: 27 slots. */
public class gq extends kf implements ic {
    private final InventoryArray slots = new InventoryArray("Chest", 27);

    public int a() {
        return slots.a();
    }

    public yq f_(int slot) {
        return slots.f_(slot);
    }

    public yq a(int slot, int n) {
        return slots.a(slot, n);
    }

    public void a(int slot, yq stack) {
        slots.a(slot, stack);
    }

    public String c() {
        return slots.c();
    }

    public int d() {
        return slots.d();
    }

    /**
     * Always true in this stub, while the game's chest refuses a player more than 8 blocks away
     * from it.
     */
    public boolean a_(xb player) {
        return true;
    }

    public void e() {
    }

    public void D_() {
    }
}
