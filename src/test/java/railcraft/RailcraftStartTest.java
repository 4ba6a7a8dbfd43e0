/*
 * Starts the client once for the whole class, with --join and a flat config holding a detector
 * block id and the old-recipes switch, and every test then reads the shared client kept in the
 * static fields. The two fromServer helpers feed packets along the path the connection reads: the
 * packet is written to bytes and read back by the send queue, so parsing is exercised as well as
 * handling. named and crafted search the registered names and recipes, and the other test classes
 * call them too. Because the client and its world are shared, the tests that place blocks or spawn
 * carts each use their own positions and entity ids.
 */
package railcraft;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import forge.MinecraftForge;
import net.minecraft.client.Minecraft;
import railcraft.common.EnumDirection;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftConfig;
import railcraft.common.RailcraftInstallationException;
import railcraft.common.RailcraftPartItems;
import railcraft.common.RailcraftSaveData;
import railcraft.common.RailcraftToolItems;
import railcraft.common.RailcraftUtils;
import railcraft.common.carts.EntityCartEnergy;
import railcraft.common.carts.EntityCartTNT;
import railcraft.common.carts.EntityCartTank;
import railcraft.common.carts.MinecartHooks;
import railcraft.common.detector.BlockDetector;
import railcraft.common.detector.TileDetectorAdvanced;
import railcraft.common.utility.RollingMachineCraftingManager;
import railcraft.common.utility.TileItemLoaderAdvanced;
import railcraft.common.utility.EnumUtility;
import railcraft.common.utility.TileEnergyLoader;
import railcraft.common.utility.TileRollingMachine;
import railcraft.gui.GuiCartTNT;
import railcraft.gui.GuiUnloaderLiquid;
import unnamed.*;

/** The client starts with the mod, then what the start set up. */
public class RailcraftStartTest {

    /**
     * Shared by every test, since the start runs once per class; blocks, entities and the open
     * screen left by one test are still there for the next.
     */
    static Minecraft mc;
    /**
     * The folder given to main; the config and save paths the tests check are resolved against it.
     */
    static File dir;

    @BeforeClass
    public static void start() throws Exception {
        dir = Files.createTempDirectory("rc").toFile();
        new File(dir, "config").mkdirs();
        // The flat location is the one startRegistersTheModFromItsConfig expects to find moved,
        // and recipes.old=true is what oldRecipesGiveNoRollingMachineRecipes depends on.
        try (FileWriter old = new FileWriter(new File(dir, "config/railcraft.cfg"))) {
            old.write("block.detector=210\nrecipes.old=true\n");
        }
        // The other test classes start without --join; utilities expects gameIsNotHost to be true
        // for this start.
        Minecraft.main(new String[] { dir.getPath(), "--join" });
        mc = Minecraft.theMinecraft;
    }

    /** The packet as the client's connection reads it from the server. */
    static void fromServer(Packet230ModLoader packet) throws Exception {
        // Writing to bytes first means the read side sees only what went onto the stream, not the
        // object the test built.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        zu.writePacket(packet, new DataOutputStream(bytes));
        mc.getSendQueue().readPacket(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
    }

    /** The old config moves into the folder and keeps its ids; every key is written back. */
    @Test
    public void startRegistersTheModFromItsConfig() throws Exception {
        // The registered object must be mod_Railcraft.instance itself.
        assertTrue(ModLoader.mods.contains(mod_Railcraft.instance));
        File cfg = new File(dir, "config/railcraft/railcraft.cfg");
        // The flat file is gone and the nested one holds its lines, so the start moved the config
        // rather than copying it.
        assertFalse(new File(dir, "config/railcraft.cfg").exists());
        List<String> lines = Files.readAllLines(cfg.toPath());
        // block.detector keeps the 210 from the old file; entity.net.cart.tank was not in that
        // file, so its 154 was written back by the start.
        assertTrue(lines.contains("block.detector=210") && lines.contains("entity.net.cart.tank=154"));
        // The slot indexed by the configured 210 holds the detector block.
        assertTrue(oe.m[210] instanceof BlockDetector);
        // The utility block is found at whatever id the config gives, not at a fixed number.
        assertSame(RailcraftBlocks.getBlockUtility(), oe.m[RailcraftConfig.getBlockId("block.utility")]);
        assertEquals(TileItemLoaderAdvanced.class, ModLoader.tileEntities.get("RCLoaderAdvancedTile"));
        assertTrue(ModLoader.names.containsValue("Detector - Tank"));
        // 154 is the id the config wrote for cart.tank, the same one cartArrivesFromTheServer
        // spawns with.
        assertEquals(EntityCartTank.class, ModLoaderMp.HandleNetClientHandlerEntities(154));
        assertTrue(ModLoader.renderers.get(EntityCartTank.class) instanceof railcraft.render.RenderCart);
        // MinecartHooks is both the first Forge minecart handler and the collision handler.
        assertTrue(MinecraftForge.minecartHandlers.get(0) instanceof MinecartHooks);
        assertTrue(ajl.getCollisionHandler() instanceof MinecartHooks);
    }

    /** Descriptions from the server build the tiles at their positions, by type id. */
    @Test
    public void tileDescriptionsReachTheirTiles() throws Exception {
        TileItemLoaderAdvanced loader = new TileItemLoaderAdvanced();
        // The tile is set at 1,2,3 in a new separate object, not mc.f, so only the packet can put
        // a tile at that spot in the client.
        new vq().a(1, 2, 3, loader);
        loader.setNumberToMove(7);
        loader.setFacing((short) EnumDirection.EAST.getValue());
        TileDetectorAdvanced detector = new TileDetectorAdvanced();
        // Set on the field directly so its arrival after the packet shows it travels in the
        // description.
        detector.tank = true;
        new vq().a(4, 5, 6, detector);
        fromServer((Packet230ModLoader) loader.getDescriptionPacket());
        fromServer((Packet230ModLoader) detector.getDescriptionPacket());

        // A tile built on the client from the packet's type id; its number and facing must match
        // what was set before sending.
        TileItemLoaderAdvanced got = (TileItemLoaderAdvanced) mc.f.b(1, 2, 3);
        assertEquals(7, got.getNumberToMove());
        assertEquals(EnumDirection.EAST.getValue(), got.getFacing());
        assertTrue(((TileDetectorAdvanced) mc.f.b(4, 5, 6)).tank);
    }

    /** A spawn packet for a registered net id puts that cart at its position. */
    @Test
    public void cartArrivesFromTheServer() throws Exception {
        Packet230ModLoader packet = new Packet230ModLoader();
        packet.modId = ModLoaderMp.ID;
        packet.packetType = ModLoaderMp.PACKET_SPAWN;
        // Going by the asserts: 42 is the entity id, 80 and -16 are x and z in thirty-seconds of a
        // block (80/32 = 2.5, -16/32 = -0.5), 64*32 is in the same units, and 154 is the tank
        // cart's net id; ah also keeps the raw 80.
        packet.dataInt = new int[] { 42, 80, 64 * 32, -16, 154 };
        fromServer(packet);

        // Looked up by the id 42 that the packet carried.
        ms cart = ((iq) mc.f).a(42);
        assertTrue(cart instanceof EntityCartTank);
        assertEquals(2.5, cart.o, 0);
        assertEquals(-0.5, cart.q, 0);
        assertEquals(80, cart.ah);
    }

    /**
     * A null mod sends ModLoaderMp's own packets, such as spawns; otherwise the packet carries the
     * mod's id. The ints go into dataInt unchanged.
     */
    static void fromServer(BaseModMp mod, int type, int... data) throws Exception {
        Packet230ModLoader packet = new Packet230ModLoader();
        packet.modId = mod == null ? ModLoaderMp.ID : mod.getId();
        packet.packetType = type;
        packet.dataInt = data;
        fromServer(packet);
    }

    /** The mod's own packets open the screens the server opens and set the carts' states; where nothing is, nothing happens. */
    @Test
    public void serverPacketsOpenScreensAndSetCartStates() throws Exception {
        mod_Railcraft mod = mod_Railcraft.instance;
        mc.f.setBlockAndMetadata(7, 64, 7, RailcraftBlocks.getBlockUtility().bO, EnumUtility.LIQUID_UNLOADER.getId());
        // 7,64,8 is one block off the unloader at 7,64,7, so no tile is there and no screen opens.
        fromServer(mod, RailcraftUtils.PACKET_GUI_OPEN, 7, 64, 8);
        assertNull(mc.currentScreen);
        fromServer(mod, RailcraftUtils.PACKET_GUI_OPEN, 7, 64, 7);
        assertTrue(mc.currentScreen instanceof GuiUnloaderLiquid);

        // Net ids come from the config, so the spawns follow whatever ids it holds.
        fromServer(null, ModLoaderMp.PACKET_SPAWN, 50, 0, 0, 0, RailcraftConfig.getNetEntityId("cart.tnt"));
        fromServer(null, ModLoaderMp.PACKET_SPAWN, 51, 0, 0, 0, RailcraftConfig.getNetEntityId("cart.tank"));
        // 50, 1, 30 are the cart id, the primed flag and the fuse, as the asserts show; the same
        // packet to the tank cart 51 must do nothing that stops the fill below.
        fromServer(mod, RailcraftUtils.PACKET_CART_TNT_PRIMED, 50, 1, 30);
        fromServer(mod, RailcraftUtils.PACKET_CART_TNT_PRIMED, 51, 1, 30);
        EntityCartTNT tnt = (EntityCartTNT) ((iq) mc.f).a(50);
        assertTrue(tnt.primed);
        assertEquals(30, tnt.fuse);
        // 51, 9, 3000 are the cart id, the liquid id and the quantity; only the quantity is
        // checked.
        fromServer(mod, RailcraftUtils.PACKET_CART_TANK_FILLED, 51, 9, 3000);
        assertEquals(3000, ((EntityCartTank) ((iq) mc.f).a(51)).getLiquidQuantity());
        fromServer(null, ModLoaderMp.PACKET_SPAWN, 52, 0, 0, 0, RailcraftConfig.getNetEntityId("cart.energy"));
        // 52, 700 are the cart id and its energy.
        fromServer(mod, RailcraftUtils.PACKET_CART_ENERGY, 52, 700);
        assertEquals(700, ((EntityCartEnergy) ((iq) mc.f).a(52)).getEnergy());
        mc.f.setBlockAndMetadata(8, 64, 7, RailcraftBlocks.getBlockUtility().bO, EnumUtility.ENERGY_UNLOADER.getId());
        // The block placed is an energy unloader, yet its tile casts to TileEnergyLoader, which is
        // the type the energy packet sets.
        fromServer(mod, RailcraftUtils.PACKET_LOADER_ENERGY, 8, 64, 7, 400);
        assertEquals(400, ((TileEnergyLoader) mc.f.b(8, 64, 7)).getEnergy());
        // No entity has id 99, so the unloader screen opened earlier stays; id 50 then opens the
        // TNT cart's screen.
        fromServer(mod, RailcraftUtils.PACKET_GUI_OPEN_CART, 99);
        assertTrue(mc.currentScreen instanceof GuiUnloaderLiquid);
        fromServer(mod, RailcraftUtils.PACKET_GUI_OPEN_CART, 50);
        assertTrue(mc.currentScreen instanceof GuiCartTNT);
    }

    /** The item of that name, if the start made it. */
    static ww named(String name) {
        // Matches on the value of the name map and returns its key; if two items share a name the
        // first one met wins, and no match gives null.
        return (ww) ModLoader.names.entrySet().stream().filter(e -> name.equals(e.getValue())).map(e -> e.getKey()).findFirst().orElse(null);
    }

    /** Whether the start made the item of that name and a recipe for it. */
    static boolean crafted(String name) {
        ww item = named(name);
        // A recipe counts when its first element is a stack whose c equals the item's bO; a null
        // item gives false before the recipe search.
        return item != null && ModLoader.recipes.stream().anyMatch(r -> r[0] instanceof yq && ((yq) r[0]).c == item.bO);
    }

    /** With the old recipes the rails and plates are ingots and the rolling machine makes nothing; the other parts still come with recipes and loot. */
    @Test
    public void oldRecipesGiveNoRollingMachineRecipes() {
        // With old recipes these parts are the existing items ww.o and ww.p rather than items of
        // their own.
        assertEquals(ww.o.bO, RailcraftPartItems.getRailStandard().c);
        assertEquals(ww.p.bO, RailcraftPartItems.getRailGoldPlate().c);
        TileRollingMachine machine = new TileRollingMachine();
        // Six grid slots get one item each; with old recipes nothing matches, so the lookup
        // returns null.
        for (int slot : new int[] { 0, 2, 3, 5, 6, 8 }) {
            machine.a(slot, new yq(ww.o));
        }
        assertNull(RollingMachineCraftingManager.getInstance().findMatchingRecipe(machine.getCraftMatrix()));
        assertTrue(crafted("Wooden Tie") && crafted("Stone Tie"));
        assertTrue(MinecraftForge.dungeonLoot.stream().anyMatch(l -> ((yq) l[0]).c == named("Creosote Oil").bO));
        // The crowbar loot entry carries 10 as its second element.
        assertTrue(MinecraftForge.dungeonLoot.stream().anyMatch(l -> ((yq) l[0]).c == RailcraftToolItems.getCrowbar().c && (Integer) l[1] == 10));
        // Empty with old recipes, unlike PartsWithoutFactoryTest, whose start has a smelting
        // entry.
        assertTrue(ds.a().smelting.isEmpty());
    }

    /** Data kept for a world is saved in its folder and read back. */
    @Test
    public void saveDataIsKeptPerWorld() {
        // Made first, because railcraft.dat is expected inside it after closeData.
        new File(dir, "saves/World").mkdirs();
        abx data = RailcraftSaveData.getData(mc.f);
        data.a("carts", 3);
        // The change is marked and the data closed; only after both is the file checked, and
        // getData then reads the 3 back.
        RailcraftSaveData.markHasChanged();
        RailcraftSaveData.closeData();
        assertTrue(new File(dir, "saves/World/railcraft.dat").exists());
        assertEquals(3, RailcraftSaveData.getData(mc.f).f("carts"));
    }

    /** Items move between inventories, topping up stacks first; a double chest counts as one. */
    @Test
    public void itemsMoveBetweenInventories() {
        vq world = new vq();
        world.setBlockAndMetadata(0, 0, 0, oe.aw.bO, 0);
        world.setBlockAndMetadata(1, 0, 0, oe.aw.bO, 0);
        world.setBlockAndMetadata(0, 0, 2, oe.aw.bO, 0);
        // The chests at 0,0,0 and 1,0,0 stand side by side and count as one pair of 54 = 2 × 27
        // slots; 0,0,2 stays single, and 0,0,1 touches both, the pair coming first in the list.
        List chests = RailcraftUtils.getAdjacentInventories(world, 0, 0, 1);
        ic doubleChest = (ic) chests.get(0);
        ic single = (ic) chests.get(1);
        assertEquals(54, doubleChest.a());
        ((ic) world.b(1, 0, 0)).a(0, new yq(ww.o, 60));
        single.a(1, new yq(ww.D, 5));

        // 70 spread: 4 top up slot 27 from 60 to 64 before any empty slot, then 64 fill slot 0 and
        // the last 2 go to slot 1; null means nothing was left over.
        assertNull(RailcraftUtils.moveItemStack(new yq(ww.o, 70), doubleChest));
        assertEquals(64, doubleChest.f_(27).a);
        assertEquals(64, doubleChest.f_(0).a);
        assertEquals(2, doubleChest.f_(1).a);
        // One item moves: the single chest's stack of 5 becomes 4 and the pair now holds 1.
        assertTrue(RailcraftUtils.moveOneItem(single, doubleChest, new yq(ww.D)));
        assertEquals(4, single.f_(1).a);
        assertEquals(1, RailcraftUtils.countItems(doubleChest, new yq(ww.D)));
    }

    /** Placement, fuel, buckets, net ids, lookups and folders. */
    @Test
    public void utilities() {
        xb player = new xb(mc.f, "p");
        player.d(10.5, 64, 10.5);
        player.u = 100;
        // The player at 10.5,64,10.5 stands straight above 10,60,10, which gives UP there, while
        // getFacingPlaced for that spot still gives EAST.
        assertEquals(EnumDirection.EAST, RailcraftUtils.getDirectionPlaced(mc.f, 0, 64, 0, player));
        assertEquals(EnumDirection.UP, RailcraftUtils.getDirectionPlaced(mc.f, 10, 60, 10, player));
        assertEquals(EnumDirection.EAST, RailcraftUtils.getFacingPlaced(mc.f, 10, 60, 10, player));
        // ww.m burns for 1600; the bucket ww.ax maps to liquid 9, the id the tank tests use, and
        // ww.aw to 0.
        assertEquals(1600, Railcraft.getItemBurnTime(new yq(ww.m)));
        assertEquals(9, RailcraftUtils.getLiquidForBucket(new yq(ww.ax)));
        assertEquals(0, RailcraftUtils.getLiquidForBucket(new yq(ww.aw)));
        assertSame(mc.f, Railcraft.getWorld());
        assertEquals(new File(dir, "config/railcraft"), Railcraft.getConfigDir());
        // 60 and 150 are refused, and so is -106, which is 150 minus 256; 160 passes without
        // throwing.
        for (int id : new int[] { 60, 150, 150 - 256 }) {
            try {
                Railcraft.verifyNetEntityHandlerId("id", id);
                fail("id " + id);
            } catch (RailcraftInstallationException expected) {
            }
        }
        Railcraft.verifyNetEntityHandlerId("id", 160);
        assertTrue(Railcraft.gameIsNotHost());
    }
}
