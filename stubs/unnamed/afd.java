package unnamed;

/** Stand-in for the game's furnace: how long an item burns as fuel, in ticks. */
public class afd {
    public static int a(yq stack) {
        if (stack == null) {
            return 0;
        }
        int id = stack.c;
        if (id < 256 && oe.m[id] != null && oe.m[id].cb == aan.d) {
            return 300;
        }
        if (id == ww.D.bO || id == oe.A.bO) {
            return 100;
        }
        if (id == ww.m.bO) {
            return 1600;
        }
        if (id == ww.ay.bO) {
            return 20000;
        }
        if (id == ww.bo.bO) {
            return 2400;
        }
        return ModLoader.AddAllFuel(id, stack.i());
    }
}
