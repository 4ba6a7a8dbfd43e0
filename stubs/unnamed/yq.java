package unnamed;

/** Stand-in for the game's item stack under its short names: size a, item id c, and its damage. */
public class yq {
    public int a;
    public int c;
    private int damage;

    public yq(int id, int size, int damage) {
        c = id;
        a = size;
        this.damage = damage;
    }

    public yq(ww item) {
        this(item.bO, 1, 0);
    }

    public yq(ww item, int size) {
        this(item.bO, size, 0);
    }

    public yq(ww item, int size, int damage) {
        this(item.bO, size, damage);
    }

    public yq(oe block, int size) {
        this(block.bO, size, 0);
    }

    public yq(oe block, int size, int damage) {
        this(block.bO, size, damage);
    }

    public ww a() {
        return ww.e[c];
    }

    /** Splits off up to n items into a new stack. */
    public yq a(int n) {
        n = Math.min(n, a);
        a -= n;
        return new yq(c, n, damage);
    }

    /** Same item and damage. */
    public boolean a(yq other) {
        return other != null && c == other.c && damage == other.damage;
    }

    public void b(int damage) {
        this.damage = damage;
    }

    /** The most a stack of this item holds. */
    public int c() {
        return a().getItemStackLimit();
    }

    /** Whether more than one fits in a stack. */
    public boolean d() {
        return c() > 1;
    }

    /** Whether the damage tells kinds apart. */
    public boolean f() {
        return a().hasSubtypes;
    }

    public int i() {
        return damage;
    }

    public yq k() {
        return new yq(c, a, damage);
    }

    public abx b(abx nbt) {
        nbt.a("id", c);
        nbt.a("Count", (byte) a);
        nbt.a("Damage", damage);
        return nbt;
    }

    public static yq a(abx nbt) {
        yq stack = new yq(nbt.f("id"), nbt.d("Count"), nbt.f("Damage"));
        return stack.a() == null ? null : stack;
    }

    @Override
    public String toString() {
        return a + "x" + a() + "@" + damage;
    }
}
