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
import railcraft.common.RailcraftToolItems;
import railcraft.common.RailcraftUtils;
import railcraft.common.carts.EntityCartEnergy;
import railcraft.common.carts.EntityCartTNT;
import railcraft.common.carts.EntityCartTank;
import railcraft.common.detector.BlockDetector.Detector;
import railcraft.common.detector.TileDetector;
import railcraft.common.detector.TileDetectorAdvanced;
import railcraft.common.detector.TileDetectorAnimal;
import railcraft.common.detector.TileDetectorTank;
import railcraft.common.rails.EnumRail;
import railcraft.common.rails.TileRailSwitch;
import railcraft.common.utility.EnumUtility;
import railcraft.common.utility.TileItemLoader;
import railcraft.common.utility.TileItemLoaderAdvanced;
import railcraft.common.utility.TileLiquidLoader;
import railcraft.common.utility.TileLiquidUnloader;
import railcraft.common.utility.TileMinecartDispenser;
import railcraft.common.utility.TileRollingMachine;
import unnamed.*;

/** Jobs 001.3 to 8: the machines placed in a world this client hosts, its tiles ticking, carts beside them. */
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
        mc = new Minecraft(Files.createTempDirectory("rc").toFile());
        mc.startGame();
        new mod_Railcraft().load();
        ModLoader.mods.add(mod_Railcraft.instance);
    }

    @Before
    public void hostWorld() {
        world = mc.f = new vq();
    }

    <T extends kf> T place(int x, int y, int z, oe block, int meta) {
        world.setBlockAndMetadataWithNotify(x, y, z, block.bO, meta);
        return (T) world.b(x, y, z);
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
