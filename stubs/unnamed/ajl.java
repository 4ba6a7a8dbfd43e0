package unnamed;

import forge.IMinecartCollisionHandler;
import forge.MinecraftForge;

/**
 * Stand-in for the game's minecart under its short names: kind 0 rides, 1 carries a chest of 27
 * slots, 2 is pushed by a furnace; a tick moves it and tells the forge minecart hooks.
 */
public class ajl extends ms implements ic {
    private static IMinecartCollisionHandler collisionHandler;
    public int minecartType;
    protected yq[] cargoItems = new yq[36];
    public int damageTaken, rollingAmplitude, rollingDirection = 1;

    public ajl(vq world) {
        super(world);
        width = 0.98F;
        height = 0.7F;
    }

    public ajl(vq world, double x, double y, double z, int type) {
        this(world);
        d(x, y, z);
        l = N = x;
        m = O = y;
        n = P = z;
        minecartType = type;
    }

    public static IMinecartCollisionHandler getCollisionHandler() {
        return collisionHandler;
    }

    public static void setCollisionHandler(IMinecartCollisionHandler handler) {
        collisionHandler = handler;
    }

    public boolean canBeRidden() {
        return minecartType == 0;
    }

    public boolean isStorageCart() {
        return minecartType == 1;
    }

    public boolean isPoweredCart() {
        return minecartType == 2;
    }

    /** The item the cart turns back into. */
    public yq getCartItem() {
        return new yq(minecartType == 1 ? ww.minecartCrate : minecartType == 2 ? ww.minecartPowered : ww.minecartEmpty);
    }

    /** The damage taken. */
    public int n() {
        return damageTaken;
    }

    public int o() {
        return rollingAmplitude;
    }

    public int p() {
        return rollingDirection;
    }

    /** The height of the rail at the block position or the one below it (that one first); -1 off rails. */
    private int railY(int bx, int by, int bz) {
        return acy.h(k, bx, by - 1, bz) ? by - 1 : acy.h(k, bx, by, bz) ? by : -1;
    }

    /** The point over the rail under the position, on a straight rail's centre line; null off rails. */
    public bk i(double x, double y, double z) {
        int bx = ga.c(x), by = railY(bx, ga.c(y), ga.c(z)), bz = ga.c(z);
        if (by < 0) {
            return null;
        }
        int meta = ((acy) oe.m[k.a(bx, by, bz)]).getBasicRailMetadata(k, this, bx, by, bz);
        boolean alongZ = meta == 0 || meta == 4 || meta == 5, alongX = meta == 1 || meta == 2 || meta == 3;
        return new bk(alongZ ? bx + 0.5 : x, by + 0.0625, alongX ? bz + 0.5 : z);
    }

    /** The point over the rail the offset further along the rail's axis. */
    public bk a(double x, double y, double z, double offset) {
        bk at = i(x, y, z);
        if (at == null) {
            return null;
        }
        int meta = k.e(ga.c(at.a), ga.c(at.b), ga.c(at.c));
        return meta == 0 || meta == 4 || meta == 5 ? i(x, y, z + offset) : i(x + offset, y, z);
    }

    /** A tick: it moves, passes the rail under it, tells the minecart hooks, and meets the entities its box touches. */
    public void onUpdate() {
        super.onUpdate();
        int bx = ga.c(o), by = railY(bx, ga.c(p), ga.c(q)), bz = ga.c(q);
        if (by >= 0) {
            ((acy) oe.m[k.a(bx, by, bz)]).onMinecartPass(k, this, bx, by, bz);
        }
        MinecraftForge.onMinecartUpdate(this, ga.c(o), ga.c(p), ga.c(q));
        if (collisionHandler != null) {
            for (Object other : k.a(ms.class, getBox())) {
                if (other != this) {
                    collisionHandler.onEntityCollision(this, (ms) other);
                }
            }
        }
    }

    public int a() {
        return minecartType == 1 ? 27 : 0;
    }

    public yq f_(int slot) {
        return cargoItems[slot];
    }

    public yq a(int slot, int n) {
        if (cargoItems[slot] == null) {
            return null;
        }
        yq taken = cargoItems[slot].a(n);
        if (cargoItems[slot].a <= 0) {
            cargoItems[slot] = null;
        }
        return taken;
    }

    public void a(int slot, yq stack) {
        cargoItems[slot] = stack;
    }

    public String c() {
        return "Minecart";
    }

    public int d() {
        return 64;
    }

    public void C_() {
    }

    public boolean a_(xb player) {
        return !dead && player.f(o, p, q) <= 64.0;
    }

    public void e() {
    }

    public void D_() {
    }
}
