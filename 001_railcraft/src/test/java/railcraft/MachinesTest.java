package railcraft;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.function.Consumer;
import java.util.function.Function;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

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
import railcraft.common.detector.TileDetector;
import railcraft.common.detector.TileDetectorAdvanced;
import railcraft.common.detector.TileDetectorAnimal;
import railcraft.common.detector.TileDetectorTank;
import railcraft.common.rails.EnumRail;
import railcraft.common.rails.TileRailSwitch;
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

/** Jobs 001.3 to 8, 15 and 16: the machines placed in a world this client hosts, its tiles ticking, carts beside them. */
public class MachinesTest {

    /** A switch that powers its neighbours while on. */
    static class Lever extends oe {
        boolean on;

        Lever() {
            super(99, aan.rock);
        }

        public boolean isPoweringTo(aiw world, int x, int y, int z, int side) {
            return on;
        }
    }

    static Minecraft mc;
    static final Lever lever = new Lever();
    vq world;

    @BeforeClass
    public static void start() throws Exception {
        Minecraft.main(new String[] { Files.createTempDirectory("rc").toString() });
        mc = ModLoader.getMinecraftInstance();
    }

    /** A fresh world this client hosts, with a new player in it. */
    @Before
    public void hostWorld() {
        world = mc.f = new vq();
        mc.h = new xb(world, "p");
    }

    <T extends kf> T place(int x, int y, int z, oe block, int meta) {
        world.setBlockAndMetadataWithNotify(x, y, z, block.bO, meta);
        return (T) world.b(x, y, z);
    }

    /** Places with the player's click on the top of a ground block at x, 63, 0; the tile at x, 64, 0. */
    <T extends kf> T placeWithItem(yq stack, int x) {
        world.setBlockAndMetadata(x, 63, 0, oe.O.bO, 0);
        mc.h.ap.a(0, stack);
        assertTrue(mc.clicks.rightClickBlock(x, 63, 0, 1));
        return (T) world.b(x, 64, 0);
    }

    static yq item(EnumUtility kind) {
        return new yq(kind.getItem(), 1, kind.getId());
    }

    /** The stack the screen shows in the slot. */
    static yq shown(int slot) {
        return ((ft) mc.currentScreen).inventorySlots.slots.get(slot).b();
    }

    <T extends ms> T add(T entity, double x, double y, double z) {
        entity.d(x, y, z);
        world.a(entity);
        return entity;
    }

    void ticks(int n) {
        for (int t = 0; t < n; t++) {
            world.tick();
        }
    }

    static ajl ridden(ajl cart, ms rider) {
        cart.i = rider;
        return cart;
    }

    /** Whether a detector of the kind, set up so, sees the cart beside it after a tick. */
    boolean detects(Detector kind, Consumer<TileDetector> setup, Function<vq, ajl> cart) {
        hostWorld();
        TileDetector tile = place(0, 64, 0, RailcraftBlocks.getBlockDetector(), kind.getMeta());
        if (setup != null) {
            setup.accept(tile);
        }
        add(cart.apply(world), 1.5, 64, 0.5);
        world.tick();
        return tile.powered;
    }

    /** Job 3: the block powers its neighbours while the cart is beside it. */
    @Test
    public void detectorPowersWhileACartIsBeside() {
        place(0, 64, 0, RailcraftBlocks.getBlockDetector(), Detector.ANY.getMeta());
        ajl cart = add(new ajl(world), 1.5, 64, 0.5);
        world.tick();
        assertTrue(world.v(0, 65, 0));
        cart.B();
        world.tick();
        assertFalse(world.v(0, 65, 0));
    }

    /** Job 3: each kind's rule. */
    @Test
    public void detectorKindsMatchTheirCarts() {
        assertTrue(detects(Detector.EMPTY, null, w -> new ajl(w, 0, 0, 0, 0)));
        assertFalse(detects(Detector.EMPTY, null, EntityCartTank::new));
        assertFalse(detects(Detector.EMPTY, null, EntityCartTNT::new));
        assertFalse(detects(Detector.EMPTY, null, w -> ridden(new ajl(w, 0, 0, 0, 0), new xb(w, "p"))));
        assertTrue(detects(Detector.STORAGE, null, w -> new ajl(w, 0, 0, 0, 1)));
        assertFalse(detects(Detector.STORAGE, null, w -> new ajl(w, 0, 0, 0, 2)));
        assertTrue(detects(Detector.POWERED, null, w -> new ajl(w, 0, 0, 0, 2)));
        assertTrue(detects(Detector.PLAYER, null, w -> ridden(new ajl(w), new xb(w, "p"))));
        assertFalse(detects(Detector.PLAYER, null, w -> ridden(new ajl(w), new vr(w))));
        assertTrue(detects(Detector.MOB, null, w -> ridden(new ajl(w), new vr(w))));
        assertTrue(detects(Detector.EXPLOSIVE, null, EntityCartTNT::new));
        assertTrue(detects(Detector.ENERGY, null, EntityCartEnergy::new));
        assertFalse(detects(Detector.ENERGY, null, EntityCartTNT::new));
        assertTrue(detects(Detector.GROWTH, null, w -> ridden(new ajl(w), new tj(w))));
        ba calf = new tj(world);
        calf.age = -1;
        assertFalse(detects(Detector.GROWTH, null, w -> ridden(new ajl(w), calf)));

        assertTrue(detects(Detector.ADVANCED, t -> ((TileDetectorAdvanced) t).tank = true, EntityCartTank::new));
        assertFalse(detects(Detector.ADVANCED, t -> ((TileDetectorAdvanced) t).tank = true, w -> new ajl(w, 0, 0, 0, 1)));
        assertFalse(detects(Detector.ANIMAL, t -> ((TileDetectorAnimal) t).chicken = false, w -> ridden(new ajl(w), new qg(w))));
        assertTrue(detects(Detector.ANIMAL, t -> ((TileDetectorAnimal) t).chicken = false, w -> ridden(new ajl(w), new tj(w))));
    }

    /** Job 3: the tank detector's bucket filter: a liquid, an empty bucket (empty tanks), or none (any tank). */
    @Test
    public void tankDetectorFollowsItsFilter() {
        Consumer<TileDetector> water = t -> ((TileDetectorTank) t).a(0, new yq(ww.ax));
        Function<vq, ajl> waterCart = w -> {
            EntityCartTank cart = new EntityCartTank(w);
            cart.fill(Orientations.Unknown, 500, 9, true);
            return cart;
        };
        assertTrue(detects(Detector.TANK, water, waterCart));
        assertFalse(detects(Detector.TANK, water, EntityCartTank::new));
        assertTrue(detects(Detector.TANK, t -> ((TileDetectorTank) t).a(0, new yq(ww.aw)), EntityCartTank::new));
        assertFalse(detects(Detector.TANK, t -> ((TileDetectorTank) t).a(0, new yq(ww.aw)), waterCart));
        assertTrue(detects(Detector.TANK, null, waterCart));
    }

    /** Jobs 3 and 4: settings survive a save and reach the client in the description. */
    @Test
    public void settingsAreSavedAndSent() {
        TileDetectorAnimal detector = place(0, 64, 0, RailcraftBlocks.getBlockDetector(), Detector.ANIMAL.getMeta());
        detector.chicken = false;
        TileItemLoader loader = place(2, 64, 0, RailcraftBlocks.getBlockUtility(), EnumUtility.ITEM_LOADER.getId());
        loader.setPercentMode(false);
        loader.setNumberToMove(12);
        abx saved = new abx();
        loader.b(saved);
        TileItemLoader loaded = new TileItemLoader();
        loaded.a(saved);
        assertFalse(loaded.isPercentMode());
        assertEquals(12, loaded.getNumberToMove());

        ModLoaderMp.HandleAllPackets((Packet230ModLoader) detector.getDescriptionPacket());
        TileDetectorAnimal sent = (TileDetectorAnimal) world.b(0, 64, 0);
        assertNotSame(detector, sent);
        assertFalse(sent.chicken);
        assertTrue(sent.cow);
    }

    /** Job 4: the loader fills the cart below from the chest beside it, then lets it go by redstone. */
    @Test
    public void itemLoaderFillsTheCartAndReleasesIt() {
        TileItemLoader loader = place(0, 64, 0, RailcraftBlocks.getBlockUtility(), EnumUtility.ITEM_LOADER.getId());
        gq chest = place(1, 64, 0, oe.aw, 0);
        chest.a(0, new yq(ww.o, 5));
        chest.a(1, new yq(ww.p, 3));
        place(0, 63, 0, RailcraftBlocks.getBlockRailAdvanced(), 0);
        ajl cart = add(new ajl(world, 0, 0, 0, 1), 0.5, 63, 0.5);
        ticks(9);
        assertEquals(0, RailcraftUtils.countItems(cart));
        ticks(7);
        assertEquals(7, RailcraftUtils.countItems(cart));
        assertFalse(world.v(0, 63, 0));
        world.tick();
        assertEquals(8, RailcraftUtils.countItems(cart));
        assertTrue(RailcraftUtils.isInventoryEmpty(chest));
        assertTrue(world.v(0, 63, 0));
    }

    /** Job 4: count mode moves the number set, and a filter picks the items. */
    @Test
    public void itemLoaderCountModeWithFilter() {
        TileItemLoader loader = place(0, 64, 0, RailcraftBlocks.getBlockUtility(), EnumUtility.ITEM_LOADER.getId());
        loader.setPercentMode(false);
        loader.setNumberToMove(2);
        loader.a(1, new yq(ww.p));
        gq chest = place(1, 64, 0, oe.aw, 0);
        chest.a(0, new yq(ww.o, 5));
        chest.a(1, new yq(ww.p, 3));
        place(0, 63, 0, RailcraftBlocks.getBlockRailAdvanced(), 0);
        ajl cart = add(new ajl(world, 0, 0, 0, 1), 0.5, 63, 0.5);
        ticks(30);
        assertEquals(2, RailcraftUtils.countItems(cart, new yq(ww.p)));
        assertEquals(2, RailcraftUtils.countItems(cart));
        assertTrue(world.v(0, 63, 0));
    }

    /** Job 4: the unloader empties the cart above into the chest beside it, then lets it go. */
    @Test
    public void itemUnloaderEmptiesTheCart() {
        place(0, 64, 0, RailcraftBlocks.getBlockUtility(), EnumUtility.ITEM_UNLOADER.getId());
        gq chest = place(1, 64, 0, oe.aw, 0);
        place(0, 65, 0, RailcraftBlocks.getBlockRailAdvanced(), 0);
        ajl cart = add(new ajl(world, 0, 0, 0, 1), 0.5, 65, 0.5);
        cart.a(3, new yq(ww.o, 4));
        ticks(12);
        assertTrue(RailcraftUtils.isInventoryEmpty(cart));
        assertEquals(4, RailcraftUtils.countItems(chest));
        assertTrue(world.v(0, 65, 0));
    }

    /** Job 4: the advanced loader faces the placer, turns by crowbar and loads the cart on that side. */
    @Test
    public void advancedLoaderFacesAndTurns() {
        TileItemLoaderAdvanced loader = place(0, 64, 0, RailcraftBlocks.getBlockUtility(), EnumUtility.ITEM_LOADER_ADVANCED.getId());
        xb player = new xb(world, "p");
        player.d(8, 64, 0.5);
        player.u = 90;
        RailcraftBlocks.getBlockUtility().onBlockPlacedBy(world, 0, 64, 0, player);
        assertEquals(EnumDirection.EAST.getValue(), loader.getFacing());
        yq crowbar = RailcraftToolItems.getCrowbar();
        assertTrue(crowbar.a().a(crowbar, player, world, 0, 64, 0, EnumDirection.EAST.getValue()));
        assertEquals(EnumDirection.WEST.getValue(), loader.getFacing());

        gq chest = place(0, 65, 0, oe.aw, 0);
        chest.a(0, new yq(ww.o, 1));
        ajl cart = add(new ajl(world, 0, 0, 0, 1), -0.5, 64, 0.5);
        ticks(12);
        assertEquals(1, RailcraftUtils.countItems(cart));
    }

    /** Job 5: the liquid loader fills the tank cart below and lets it go once its tank is empty. */
    @Test
    public void liquidLoaderFillsTheTankCart() {
        TileLiquidLoader loader = place(0, 64, 0, RailcraftBlocks.getBlockUtility(), EnumUtility.LIQUID_LOADER.getId());
        place(0, 63, 0, RailcraftBlocks.getBlockRailAdvanced(), 0);
        EntityCartTank cart = add(new EntityCartTank(world), 0.5, 63, 0.5);
        ticks(20);
        assertFalse(world.v(0, 63, 0));
        loader.fill(Orientations.YPos, 100, 9, true);
        ticks(20);
        assertEquals(100, cart.getLiquidQuantity());
        assertEquals(9, cart.getLiquidId());
        assertEquals(0, loader.getLiquidQuantity());
        assertTrue(world.v(0, 63, 0));
    }

    /** Job 5: the unloader takes only the liquid of its bucket filter, and lets other liquids go. */
    @Test
    public void liquidUnloaderHonoursTheBucketFilter() {
        TileLiquidUnloader unloader = place(0, 64, 0, RailcraftBlocks.getBlockUtility(), EnumUtility.LIQUID_UNLOADER.getId());
        unloader.a(0, new yq(ww.ay));
        place(0, 65, 0, RailcraftBlocks.getBlockRailAdvanced(), 0);
        EntityCartTank cart = add(new EntityCartTank(world), 0.5, 65, 0.5);
        cart.fill(Orientations.Unknown, 100, 9, true);
        ticks(10);
        assertEquals(100, cart.getLiquidQuantity());
        assertTrue(world.v(0, 65, 0));

        unloader.a(0, new yq(ww.ax));
        ticks(20);
        assertEquals(0, cart.getLiquidQuantity());
        assertEquals(100, unloader.getLiquidQuantity());
    }

    /** Job 6: a rising edge drops a stack and places a cart in front; the next picks the cart up. */
    @Test
    public void dispenserPlacesAndPicksUpCarts() {
        TileMinecartDispenser dispenser = place(0, 64, 0, RailcraftBlocks.getBlockUtility(), EnumUtility.MINECART_DISPENSER.getId());
        dispenser.setFacing((short) EnumDirection.EAST.getValue());
        dispenser.a(0, new yq(ww.o));
        dispenser.a(1, new yq(ww.minecartEmpty));
        place(1, 64, 0, RailcraftBlocks.getBlockRailAdvanced(), 0);
        world.setBlockAndMetadata(-1, 64, 0, lever.bO, 0);
        world.tick();
        pulse();
        assertTrue(world.entities.stream().anyMatch(e -> e instanceof fj && ((fj) e).item.c == ww.o.bO));
        ajl cart = (ajl) world.entities.stream().filter(e -> e instanceof ajl).findFirst().get();
        assertEquals(1.5, cart.o, 0);
        assertTrue(RailcraftUtils.isInventoryEmpty(dispenser));

        pulse();
        assertTrue(cart.dead);
        assertEquals(ww.minecartEmpty.bO, dispenser.f_(0).c);
    }

    void pulse() {
        lever.on = false;
        world.j(-1, 64, 0, lever.bO);
        lever.on = true;
        world.j(-1, 64, 0, lever.bO);
    }

    /** Job 7: items go into the grid through addItem, and extractItem gives the recipe's result. */
    @Test
    public void rollingMachineTakesItemsAndGivesResults() {
        TileRollingMachine machine = place(0, 64, 0, RailcraftBlocks.getBlockUtility(), EnumUtility.ROLLING_MACHINE.getId());
        for (int slot : new int[] { 0, 2, 3, 5, 6, 8 }) {
            machine.a(slot, new yq(ww.o));
        }
        assertNull(machine.extractItem(false, Orientations.Unknown));
        yq ingots = new yq(ww.o, 6);
        assertTrue(machine.addItem(ingots, true, Orientations.Unknown));
        assertEquals(0, ingots.a);
        assertFalse(machine.addItem(new yq(ww.minecartEmpty), true, Orientations.Unknown));

        gq chest = place(1, 64, 0, oe.aw, 0);
        assertTrue(RailcraftUtils.moveOneItem(machine, chest));
        assertEquals(6, chest.f_(0).a);
        assertEquals(1, machine.f_(8).a);
    }

    /** Job 7: the player lays the recipe in the screen's grid and takes the result, which uses the grid up. */
    @Test
    public void rollingMachineScreenGivesTheResult() {
        TileRollingMachine machine = placeWithItem(item(EnumUtility.ROLLING_MACHINE), 0);
        mc.h.d(0.5, 65, 2);
        assertTrue(mc.clicks.rightClickBlock(0, 64, 0, 1));
        mc.h.ap.a(0, new yq(ww.o, 6));
        mc.clicks.clickSlot(10, 0);
        for (int slot : new int[] { 1, 3, 4, 6, 7, 9 }) {
            assertNull(shown(0));
            mc.clicks.clickSlot(slot, 1);
        }
        yq rails = RailcraftPartItems.getRailStandard(6);
        assertFalse(RailcraftStartTest.crafted("Standard Rail"));
        assertTrue(rails.a(shown(0)) && shown(0).a == 6);
        mc.clicks.clickSlot(0, 0);
        assertTrue(rails.a(mc.h.ap.cursor) && mc.h.ap.cursor.a == 6);
        assertTrue(RailcraftUtils.isInventoryEmpty(machine));
        assertNull(shown(0));
    }

    /** Job 16: coal laid in the oven's input becomes coal coke, and creosote oil with the factory module. */
    @Test
    public void cokeOvenCooksCoal() {
        placeWithItem(item(EnumUtility.COKE_OVEN), 0);
        assertTrue(mc.clicks.rightClickBlock(0, 64, 0, 1));
        mc.h.ap.a(0, new yq(ww.m, 2));
        mc.clicks.clickSlot(3, 0);
        mc.clicks.clickSlot(0, 0);
        for (int t = 1; t < 2 * TileCokeOven.COOK_TIME; t++) {
            mc.runTick();
        }
        assertEquals(1, shown(0).a);
        assertTrue(RailcraftToolItems.getCoalCoke().a(shown(1)) && shown(1).a == 1);
        mc.runTick();
        assertNull(shown(0));
        assertEquals(2, shown(1).a);
        assertTrue(RailcraftPartItems.getCreosoteOil().a(shown(2)) && shown(2).a == 2);
    }

    /** Presses the button of the screen shown. */
    static void press(int id) {
        for (Object o : mc.currentScreen.s) {
            if (((zr) o).f == id) {
                mc.clicks.clickScreen(((zr) o).c, ((zr) o).d);
            }
        }
    }

    /** Job 15: the launcher gives a passing cart the force its screen sets; the priming track primes a TNT cart with its fuse, and it explodes as the fuse runs out. */
    @Test
    public void launcherAndPrimingTracks() {
        placeWithItem(new yq(EnumRail.LAUNCHER.getItem()), 0);
        assertTrue(mc.clicks.rightClickBlock(0, 64, 0, 1));
        press(3);
        placeWithItem(new yq(EnumRail.PRIMING.getItem()), 2);
        assertTrue(mc.clicks.rightClickBlock(2, 64, 0, 1));
        press(0);
        mc.h.af();
        ajl cart = add(new ajl(world), 0.5, 64, 0.5);
        EntityCartTNT tnt = add(new EntityCartTNT(world), 2.5, 64, 0.5);
        add(new EntityCartTNT(world), 4.5, 64, 0.5);
        mc.runTick();
        assertEquals(1.5, cart.s, 1e-9);
        assertTrue(tnt.primed);
        for (int t = 1; t < 70; t++) {
            assertFalse(tnt.dead);
            mc.runTick();
        }
        assertTrue(tnt.dead);
        assertEquals(1, world.explosions.size());
        assertSame(tnt, world.explosions.get(0)[0]);
    }

    /** Job 15: a right click on the tunnel bore opens its screen of its slots. */
    @Test
    public void tunnelBoreOpensByRightClick() {
        EntityTunnelBore bore = add(new EntityTunnelBore(world), 0.5, 64, 0.5);
        assertTrue(mc.clicks.rightClickEntity(bore));
        cx container = ((GuiTunnelBore) mc.currentScreen).inventorySlots;
        assertEquals(25 + 36, container.slots.size());
        assertSame(bore, container.slots.get(24).inventory);
    }

    /** Job 8: the switch springs while a cart stands on the diverging track, reverses by crowbar, and sends its bits. */
    @Test
    public void switchRailSpringsAndReverses() {
        place(-1, 64, 0, RailcraftBlocks.getBlockRailAdvanced(), 0);
        yq item = new yq(EnumRail.SWITCH.getItem());
        xb player = new xb(world, "p");
        item.a().a(item, player, world, 0, 64, 0, 1);
        TileRailSwitch rail = (TileRailSwitch) world.b(0, 64, 0);
        assertTrue(rail.getDirection());
        assertEquals(1, world.e(-1, 64, 0));
        ajl cart = add(new ajl(world), -0.5, 64, 0.5);
        ticks(4);
        acy block = (acy) RailcraftBlocks.getBlockRailAdvanced();
        assertEquals(8, block.getBasicRailMetadata(world, cart, 0, 64, 0));
        yq crowbar = RailcraftToolItems.getCrowbar();
        crowbar.a().a(crowbar, player, world, 0, 64, 0, 1);
        assertEquals(7, block.getBasicRailMetadata(world, cart, 0, 64, 0));

        Packet230ModLoader packet = (Packet230ModLoader) rail.getDescriptionPacket();
        assertEquals(1 | 2 | 8, packet.dataInt[6]);

        cart.B();
        ticks(12);
        assertEquals(0, block.getBasicRailMetadata(world, cart, 0, 64, 0));
        ModLoaderMp.HandleAllPackets(packet);
        assertTrue(((TileRailSwitch) world.b(0, 64, 0)).isReversed());
    }
}
