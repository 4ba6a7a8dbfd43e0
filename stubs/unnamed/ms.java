package unnamed;

/**
 * Stand-in for the game's entity under its short names: id f, world k, previous position l m n,
 * position o p q, motion r s t, yaw u, pitch v (previous pitch x), rider i, height offset H, last
 * tick's position N O P, and the position the server sent (in 32nds) ah ai aj.
 */
public class ms {
    private static int nextId;
    public int f = nextId++;
    public vq k;
    public double l, m, n, o, p, q, r, s, t, N, O, P;
    public float u, v, x, H;
    public int ah, ai, aj;
    public ms i;
    public float width = 0.6F, height = 1.8F;
    public boolean dead;
    private final abx entityData = new abx();

    public ms(vq world) {
        k = world;
    }

    /** Sets the position. */
    public void d(double x, double y, double z) {
        o = x;
        p = y;
        q = z;
    }

    /** The square of the distance to the point. */
    public double f(double x, double y, double z) {
        return (o - x) * (o - x) + (p - y) * (p - y) + (q - z) * (q - z);
    }

    /** Removed from the world. */
    public void B() {
        dead = true;
    }

    /** The light on it, 0 to 1; the stand-in world is lit everywhere. */
    public float a(float partialTick) {
        return 1.0F;
    }

    /** A player's right click on it; true if it did something. */
    public boolean interact(xb player) {
        return false;
    }

    /** Data mods keep on the entity. */
    public abx getEntityData() {
        return entityData;
    }

    public vi getBox() {
        return vi.b(o - width / 2, p - H, q - width / 2, o + width / 2, p - H + height, q + width / 2);
    }

    /** A tick: it moves by its motion. */
    public void onUpdate() {
        N = l = o;
        O = m = p;
        P = n = q;
        d(o + r, p + s, q + t);
    }
}
