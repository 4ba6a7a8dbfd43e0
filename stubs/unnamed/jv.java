package unnamed;

/** Stand-in for the game's double chest: the first inventory's slots, then the second's. */
public class jv implements ic {
    private final String name;
    private final ic first, second;

    public jv(String name, ic first, ic second) {
        this.name = name;
        this.first = first;
        this.second = second;
    }

    public int a() {
        return first.a() + second.a();
    }

    public yq f_(int slot) {
        return slot < first.a() ? first.f_(slot) : second.f_(slot - first.a());
    }

    public yq a(int slot, int n) {
        return slot < first.a() ? first.a(slot, n) : second.a(slot - first.a(), n);
    }

    public void a(int slot, yq stack) {
        if (slot < first.a()) {
            first.a(slot, stack);
        } else {
            second.a(slot - first.a(), stack);
        }
    }

    public String c() {
        return name;
    }

    public int d() {
        return first.d();
    }

    public void C_() {
        first.C_();
        second.C_();
    }

    public boolean a_(xb player) {
        return first.a_(player) && second.a_(player);
    }

    public void e() {
        first.e();
        second.e();
    }

    public void D_() {
        first.D_();
        second.D_();
    }
}
