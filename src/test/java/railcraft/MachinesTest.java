package railcraft;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import buildcraft.api.Orientations;
import net.minecraft.client.Minecraft;
import railcraft.common.EnumDirection;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftPartItems;
import railcraft.common.RailcraftToolItems;
import railcraft.common.RailcraftUtils;
import railcraft.common.carts.EntityCartEnergy;
import railcraft.common.carts.EntityCartTNT;
import railcraft.common.carts.EntityCartTank;
import railcraft.common.carts.EntityTunnelBore;
import railcraft.common.detector.BlockDetector.Detector;
import railcraft.common.utility.EnumUtility;
import railcraft.common.utility.TileCokeOven;
import railcraft.common.utility.TileItemLoader;
import railcraft.common.utility.TileItemLoaderAdvanced;
import railcraft.common.utility.TileLiquidLoader;
import railcraft.common.utility.TileLiquidUnloader;
import railcraft.common.utility.TileMinecartDispenser;
import railcraft.common.utility.TileRollingMachine;
import railcraft.gui.GuiTunnelBore;
import unnamed.*;

/** From the single-player start, the machines placed with their items, set by their screens, ticked with carts beside them. */
public class MachinesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    Minecraft mc;
    vq w;
    int col;

    @Before
    public void start() throws Exception {
        Minecraft.main(new String[] { tmp.newFolder().getPath() });
        mc = ModLoader.getMinecraftInstance();
        w = mc.f;
    }

    /** The player holds the stack and right-clicks the top of the block. */
    boolean click(yq held, int x, int y, int z) {
        mc.h.ap.a(0, held);
        return mc.clicks.rightClickBlock(x, y, z, 1);
    }

    /** Places with the item by a click on the block under the spot (glass where there is none); gives the tile. */
    <T extends kf> T place(yq stack, int x, int y, int z) {
        if (w.a(x, y - 1, z) == 0) {
            w.setBlockAndMetadata(x, y - 1, z, oe.O.bO, 0);
        }
        assertTrue(click(stack, x, y - 1, z));
        return (T) w.b(x, y, z);
    }

    public static yq item(EnumUtility kind) {
        return new yq(kind.getItem(), 1, kind.getId());
    }

    /** The rail item of the name in the game's registry. */
    public static yq track(String name) {
        return new yq(((yq) ModLoader.names.entrySet().stream().filter(e -> name.equals(e.getValue())).findFirst().get().getKey()).a());
    }

    void rail(int x, int y, int z) {
        w.setBlockAndMetadata(x, y, z, RailcraftBlocks.getBlockRailAdvanced().bO, 0);
    }

    gq chest(int x, int y, int z, yq... stacks) {
        w.setBlockAndMetadata(x, y, z, oe.aw.bO, 0);
        gq chest = (gq) w.b(x, y, z);
        for (int s = 0; s < stacks.length; s++) {
            chest.a(s, stacks[s]);
        }
        return chest;
    }

    <T extends ms> T add(T entity, double x, double y, double z) {
        entity.d(x, y, z);
        w.a(entity);
        return entity;
    }

    void ticks(int n) {
        for (int t = 0; t < n; t++) {
            mc.runTick();
        }
    }

    /** Presses the buttons of the screen shown. */
    void press(int... ids) {
        for (int id : ids) {
            for (Object o : mc.currentScreen.s) {
                if (((zr) o).f == id) {
                    mc.clicks.clickScreen(((zr) o).c, ((zr) o).d);
                }
            }
        }
    }

    /** The pointer holds the stack and clicks the slot of the screen shown. */
    void put(int slot, yq stack) {
        mc.h.ap.cursor = stack;
        mc.clicks.clickSlot(slot, 0);
    }

    /** The stack the screen shows in the slot. */
    yq shown(int slot) {
        return ((ft) mc.currentScreen).inventorySlots.slots.get(slot).b();
    }

    static ajl ridden(ajl cart, ms rider) {
        cart.i = rider;
        return cart;
    }

    EntityCartTank water() {
        EntityCartTank cart = new EntityCartTank(w);
        cart.fill(Orientations.Unknown, 500, 9, true);
        return cart;
    }

    /** A detector of the kind placed at the next column, clicked (its screen's buttons pressed), the cart beside it; gives its x. */
    int detector(Detector kind, ajl cart, int... buttons) {
        int x = 4 * col++;
        place(new yq(RailcraftBlocks.getBlockDetector(), 1, kind.getMeta()), x, 64, 0);
        click(null, x, 64, 0);
        press(buttons);
        add(cart, x + 1.5, 64, 0.5);
        return x;
    }

    /** A cart that does not count put on the detector's other side, where it is found first. */
    int after(ajl first, int x) {
        add(first, x - 0.5, 64, 0.5);
        return x;
    }

    /** A tank detector with the bucket (or none) laid in its screen's filter. */
    int tank(yq bucket, ajl cart) {
        int x = detector(Detector.TANK, cart);
        put(0, bucket);
        return x;
    }

    /** Each kind (and the advanced, animal and tank detectors as their screens set them) powers its neighbours while its kind of cart is beside it, also behind a cart found first that does not count, and stops once the carts go. */
    @Test
    public void detectorsPowerForTheirKindOfCart() {
        ba calf = new tj(w);
        calf.age = -1;
        int[] on = { detector(Detector.EMPTY, new ajl(w)), detector(Detector.STORAGE, new ajl(w, 0, 0, 0, 1)),
                after(new ajl(w), detector(Detector.POWERED, new ajl(w, 0, 0, 0, 2))), after(new ajl(w), detector(Detector.PLAYER, ridden(new ajl(w), new xb(w, "p")))),
                detector(Detector.MOB, ridden(new ajl(w), new vr(w))), after(new ajl(w), detector(Detector.EXPLOSIVE, new EntityCartTNT(w))),
                after(new ajl(w), detector(Detector.ENERGY, new EntityCartEnergy(w))), after(ridden(new ajl(w), calf), detector(Detector.GROWTH, ridden(new ajl(w), new tj(w)))),
                detector(Detector.ADVANCED, new EntityCartTank(w), 7), detector(Detector.ANIMAL, ridden(new ajl(w), new tj(w)), 0),
                tank(null, water()), tank(new yq(ww.ax), water()), tank(new yq(ww.aw), new EntityCartTank(w)) };
        int[] off = { detector(Detector.EMPTY, new EntityCartTank(w)), detector(Detector.EMPTY, new EntityCartTNT(w)),
                detector(Detector.EMPTY, ridden(new ajl(w), new xb(w, "p"))), detector(Detector.STORAGE, new ajl(w, 0, 0, 0, 2)),
                detector(Detector.PLAYER, ridden(new ajl(w), new vr(w))), detector(Detector.ENERGY, new EntityCartTNT(w)),
                detector(Detector.GROWTH, ridden(new ajl(w), calf)), detector(Detector.ADVANCED, new ajl(w, 0, 0, 0, 1), 7),
                detector(Detector.ANIMAL, ridden(new ajl(w), new qg(w)), 0), tank(new yq(ww.ax), new EntityCartTank(w)),
                tank(new yq(ww.aw), water()) };
        mc.runTick();
        for (int x : on) {
            assertTrue("x " + x, w.v(x, 65, 0));
        }
        for (int x : off) {
            assertFalse("x " + x, w.v(x, 65, 0));
        }
        w.entities.forEach(ms::B);
        mc.runTick();
        assertFalse(w.v(on[0], 65, 0));
    }

    /** The loader fills the cart below from the chest beside it, then lets it go by redstone. */
    @Test
    public void itemLoaderFillsTheCartAndReleasesIt() {
        rail(0, 63, 0);
        place(item(EnumUtility.ITEM_LOADER), 0, 64, 0);
        gq chest = chest(1, 64, 0, new yq(ww.o, 5), new yq(ww.p, 3));
        ajl cart = add(new ajl(w, 0, 0, 0, 1), 0.5, 63, 0.5);
        ticks(9);
        assertEquals(0, RailcraftUtils.countItems(cart));
        ticks(7);
        assertEquals(7, RailcraftUtils.countItems(cart));
        assertFalse(w.v(0, 63, 0));
        mc.runTick();
        assertEquals(8, RailcraftUtils.countItems(cart));
        assertTrue(RailcraftUtils.isInventoryEmpty(chest));
        assertTrue(w.v(0, 63, 0));
    }

    /** Count mode, set in the screen, moves the number set, a filter picks the items, and the settings are saved. */
    @Test
    public void itemLoaderCountModeWithFilter() {
        rail(0, 63, 0);
        TileItemLoader loader = place(item(EnumUtility.ITEM_LOADER), 0, 64, 0);
        click(null, 0, 64, 0);
        press(0, 3, 2);
        put(1, new yq(ww.p));
        chest(1, 64, 0, new yq(ww.o, 5), new yq(ww.p, 3));
        ajl cart = add(new ajl(w, 0, 0, 0, 1), 0.5, 63, 0.5);
        ticks(30);
        assertEquals(2, RailcraftUtils.countItems(cart, new yq(ww.p)));
        assertEquals(2, RailcraftUtils.countItems(cart));
        assertTrue(w.v(0, 63, 0));

        abx saved = new abx();
        loader.b(saved);
        TileItemLoader loaded = new TileItemLoader();
        loaded.a(saved);
        assertFalse(loaded.isPercentMode());
        assertEquals(2, loaded.getNumberToMove());
    }

    /** The unloader empties the cart above into the chest beside it, then lets it go. */
    @Test
    public void itemUnloaderEmptiesTheCart() {
        place(item(EnumUtility.ITEM_UNLOADER), 0, 64, 0);
        gq chest = chest(1, 64, 0);
        rail(0, 65, 0);
        ajl cart = add(new ajl(w, 0, 0, 0, 1), 0.5, 65, 0.5);
        cart.a(3, new yq(ww.o, 4));
        ticks(12);
        assertTrue(RailcraftUtils.isInventoryEmpty(cart));
        assertEquals(4, RailcraftUtils.countItems(chest));
        assertTrue(w.v(0, 65, 0));
    }

    /** The advanced loader faces the placer, turns by crowbar and loads the cart on that side. */
    @Test
    public void advancedLoaderFacesAndTurns() {
        mc.h.d(8, 64, 0.5);
        mc.h.u = 90;
        TileItemLoaderAdvanced loader = place(item(EnumUtility.ITEM_LOADER_ADVANCED), 0, 64, 0);
        assertEquals(EnumDirection.EAST.getValue(), loader.getFacing());
        mc.h.ap.a(0, RailcraftToolItems.getCrowbar());
        assertTrue(mc.clicks.rightClickBlock(0, 64, 0, EnumDirection.EAST.getValue()));
        chest(0, 65, 0, new yq(ww.o, 1));
        ajl cart = add(new ajl(w, 0, 0, 0, 1), -0.5, 64, 0.5);
        ticks(12);
        assertEquals(1, RailcraftUtils.countItems(cart));
    }

    /** The liquid loader holds the empty tank cart below, fills it from what a pipe brings, and lets it go. */
    @Test
    public void liquidLoaderFillsTheTankCart() {
        rail(0, 63, 0);
        TileLiquidLoader loader = place(item(EnumUtility.LIQUID_LOADER), 0, 64, 0);
        EntityCartTank cart = add(new EntityCartTank(w), 0.5, 63, 0.5);
        ticks(20);
        assertFalse(w.v(0, 63, 0));
        loader.fill(Orientations.YPos, 100, 9, true);
        ticks(20);
        assertEquals(100, cart.getLiquidQuantity());
        assertEquals(9, cart.getLiquidId());
        assertEquals(0, loader.getLiquidQuantity());
        assertTrue(w.v(0, 63, 0));
    }

    /** The unloader takes only the liquid of the bucket laid in its screen's filter, and lets other liquids go. */
    @Test
    public void liquidUnloaderHonoursTheBucketFilter() {
        TileLiquidUnloader unloader = place(item(EnumUtility.LIQUID_UNLOADER), 0, 64, 0);
        click(null, 0, 64, 0);
        put(0, new yq(ww.ay));
        rail(0, 65, 0);
        EntityCartTank cart = add(new EntityCartTank(w), 0.5, 65, 0.5);
        cart.fill(Orientations.Unknown, 100, 9, true);
        ticks(10);
        assertEquals(100, cart.getLiquidQuantity());
        assertTrue(w.v(0, 65, 0));

        put(0, null);
        put(0, new yq(ww.ax));
        ticks(20);
        assertEquals(0, cart.getLiquidQuantity());
        assertEquals(100, unloader.getLiquidQuantity());
    }

    /** Facing the placer, a rising edge (a detector seeing a cart) drops a stack and places a cart in front; the next picks the cart up. */
    @Test
    public void dispenserPlacesAndPicksUpCarts() {
        mc.h.d(8, 64, 0.5);
        mc.h.u = 90;
        TileMinecartDispenser dispenser = place(item(EnumUtility.MINECART_DISPENSER), 0, 64, 0);
        click(null, 0, 64, 0);
        put(0, new yq(ww.o));
        put(1, new yq(ww.minecartEmpty));
        rail(1, 64, 0);
        place(new yq(RailcraftBlocks.getBlockDetector(), 1, Detector.ANY.getMeta()), -1, 64, 0);
        mc.runTick();
        ajl trigger = add(new ajl(w), -0.5, 64, 1.5);
        mc.runTick();
        assertTrue(w.entities.stream().anyMatch(e -> e instanceof fj && ((fj) e).item.c == ww.o.bO));
        ajl cart = (ajl) w.entities.stream().filter(e -> e instanceof ajl && e != trigger).findFirst().get();
        assertEquals(1.5, cart.o, 0);
        assertTrue(RailcraftUtils.isInventoryEmpty(dispenser));

        trigger.B();
        mc.runTick();
        add(new ajl(w), -0.5, 64, 1.5);
        mc.runTick();
        assertTrue(cart.dead);
        assertEquals(ww.minecartEmpty.bO, dispenser.f_(0).c);
    }

    /** The player lays the recipe in the screen's grid; an unloader beside fills the grid from its cart, a loader beside takes nothing while its cart is full, then pulls one result (leaving one of each), and the player takes the last result. */
    @Test
    public void rollingMachineFilledAndEmptiedByPlayerAndMachines() {
        mc.h.d(0.5, 65, 2);
        TileRollingMachine machine = place(item(EnumUtility.ROLLING_MACHINE), 0, 64, 0);
        assertTrue(click(null, 0, 64, 0));
        mc.h.ap.a(0, new yq(ww.o, 6));
        mc.clicks.clickSlot(10, 0);
        for (int slot : new int[] { 1, 3, 4, 6, 7, 9 }) {
            assertNull(shown(0));
            mc.clicks.clickSlot(slot, 1);
        }
        yq rails = RailcraftPartItems.getRailStandard(6);
        assertFalse(RailcraftStartTest.crafted("Standard Rail"));
        assertTrue(rails.a(shown(0)) && shown(0).a == 6);

        place(item(EnumUtility.ITEM_UNLOADER), 1, 64, 0);
        rail(1, 65, 0);
        add(new ajl(w, 0, 0, 0, 1), 1.5, 65, 0.5).a(0, new yq(ww.o, 6));
        rail(-1, 63, 0);
        place(item(EnumUtility.ITEM_LOADER), -1, 64, 0);
        ajl full = add(new ajl(w, 0, 0, 0, 1), -0.5, 63, 0.5);
        for (int slot = 0; slot < full.a(); slot++) {
            full.a(slot, new yq(ww.p, 64));
        }
        ticks(40);
        assertEquals(2, machine.f_(0).a);
        full.B();
        ajl loaded = add(new ajl(w, 0, 0, 0, 1), -0.5, 63, 0.5);
        ticks(40);
        assertTrue(rails.a(loaded.f_(0)));
        assertEquals(6, RailcraftUtils.countItems(loaded));

        mc.clicks.clickSlot(0, 0);
        assertTrue(rails.a(mc.h.ap.cursor) && mc.h.ap.cursor.a == 6);
        assertTrue(RailcraftUtils.isInventoryEmpty(machine));
        assertNull(shown(0));
    }

    /** Coal laid in the oven's input becomes coal coke, and creosote oil with the factory module. */
    @Test
    public void cokeOvenCooksCoal() {
        place(item(EnumUtility.COKE_OVEN), 0, 64, 0);
        assertTrue(click(null, 0, 64, 0));
        mc.h.ap.a(0, new yq(ww.m, 2));
        mc.clicks.clickSlot(3, 0);
        mc.clicks.clickSlot(0, 0);
        ticks(2 * TileCokeOven.COOK_TIME - 1);
        assertEquals(1, shown(0).a);
        assertTrue(RailcraftToolItems.getCoalCoke().a(shown(1)) && shown(1).a == 1);
        mc.runTick();
        assertNull(shown(0));
        assertEquals(2, shown(1).a);
        assertTrue(RailcraftPartItems.getCreosoteOil().a(shown(2)) && shown(2).a == 2);
    }

    /** The launcher gives a passing cart the force its screen sets; the priming track primes a TNT cart with its fuse, and it explodes as the fuse runs out. */
    @Test
    public void launcherAndPrimingTracks() {
        place(track("Launcher Track"), 0, 64, 0);
        assertTrue(click(null, 0, 64, 0));
        press(3);
        place(track("Priming Track"), 2, 64, 0);
        assertTrue(click(null, 2, 64, 0));
        press(0);
        mc.h.af();
        ajl cart = add(new ajl(w), 0.5, 64, 0.5);
        EntityCartTNT tnt = add(new EntityCartTNT(w), 2.5, 64, 0.5);
        add(new EntityCartTNT(w), 4.5, 64, 0.5);
        mc.runTick();
        assertEquals(1.5, cart.s, 1e-9);
        assertTrue(tnt.primed);
        for (int t = 1; t < 70; t++) {
            assertFalse(tnt.dead);
            mc.runTick();
        }
        assertTrue(tnt.dead);
        assertEquals(1, w.explosions.size());
        assertSame(tnt, w.explosions.get(0)[0]);
    }

    /** A right click on the tunnel bore opens its screen of its slots. */
    @Test
    public void tunnelBoreOpensByRightClick() {
        EntityTunnelBore bore = add(new EntityTunnelBore(w), 0.5, 64, 0.5);
        assertTrue(mc.clicks.rightClickEntity(bore));
        cx container = ((GuiTunnelBore) mc.currentScreen).inventorySlots;
        assertEquals(25 + 36, container.slots.size());
        assertSame(bore, container.slots.get(24).inventory);
    }

    /** Placed beside a track the switch turns it, springs while a cart stands on the diverging track, and reverses by crowbar. */
    @Test
    public void switchRailSpringsAndReverses() {
        rail(-1, 64, 0);
        place(track("Switch Track"), 0, 64, 0);
        assertEquals(1, w.e(-1, 64, 0));
        ajl cart = add(new ajl(w), -0.5, 64, 0.5);
        ticks(4);
        acy block = (acy) RailcraftBlocks.getBlockRailAdvanced();
        assertEquals(8, block.getBasicRailMetadata(w, cart, 0, 64, 0));
        assertTrue(click(RailcraftToolItems.getCrowbar(), 0, 64, 0));
        assertEquals(7, block.getBasicRailMetadata(w, cart, 0, 64, 0));
        cart.B();
        ticks(12);
        assertEquals(0, block.getBasicRailMetadata(w, cart, 0, 64, 0));
    }
}
