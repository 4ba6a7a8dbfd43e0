/*
 * Starts the rail mod on the client and routes what the server sends. load() reads the config
 * before any registration, because the entity and net ids come from it, then registers blocks,
 * items, rails, carts, GUI ids, renderers and hooks. The CARTS table drives both cart registration
 * and AddRenderer, which keeps the two in step. RenderWorldBlock picks a structure renderer from
 * the value stored at the block's position. HandlePacket applies the mod's own packets to tiles or
 * carts found by position or entity id, and HandleTileEntityPacket passes each tile description to
 * the static builder of its tile class.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

import railcraft.GUILauncher;
import railcraft.Railcraft;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftConfig;
import railcraft.common.RailcraftPartItems;
import railcraft.common.RailcraftRails;
import railcraft.common.RailcraftToolItems;
import railcraft.common.RailcraftUtils;
import railcraft.common.carts.EntityCartChest;
import railcraft.common.carts.EntityCartEnergy;
import railcraft.common.carts.EntityCartSteam;
import railcraft.common.carts.EntityCartTNT;
import railcraft.common.carts.EntityCartTank;
import railcraft.common.carts.EntityTunnelBore;
import railcraft.common.detector.TileDetector;
import railcraft.common.detector.TileDetectorAdvanced;
import railcraft.common.detector.TileDetectorAnimal;
import railcraft.common.detector.TileDetectorTank;
import railcraft.common.modules.RailcraftModuleManager;
import railcraft.common.rails.EnumRail;
import railcraft.common.rails.TileRail;
import railcraft.common.structures.EnumStructure;
import railcraft.common.structures.TileStructure;
import railcraft.common.utility.EnumUtility;
import railcraft.common.utility.TileEnergyLoader;
import railcraft.common.utility.TileLiquidUnloader;
import railcraft.common.utility.TileMinecartDispenser;
import railcraft.common.utility.TileRollingMachine;
import railcraft.render.EnumStructureRenderer;
import railcraft.render.RenderCart;

/**
 * The rail mod's start: the config, blocks, items, rails, carts with their net ids, screens,
 * renderers and minecart hooks; the tile descriptions the server sends go to their tile classes,
 * and its own packets open the screens the server opens and set the carts' states.
 */
public class mod_Railcraft extends BaseModMp {

    /**
     * Set in the constructor, so it holds the most recently built instance.
     */
    public static mod_Railcraft instance;
    /** Each cart with its config tag. */
    private static final Object[][] CARTS = { { EntityCartChest.class, "cart.chest" }, { EntityCartEnergy.class, "cart.energy" },
        { EntityCartSteam.class, "cart.steam" }, { EntityCartTNT.class, "cart.tnt" }, { EntityCartTank.class, "cart.tank" },
        { EntityTunnelBore.class, "cart.bore" } };

    public mod_Railcraft() {
        instance = this;
    }

    public String getVersion() {
        return "1.0";
    }

    public void load() {
        Railcraft.moveConfigFiles();
        // The config loads before any registration below, since the entity and net ids are read
        // from it.
        RailcraftConfig.loadConfig();
        RailcraftBlocks.registerBlockDetector();
        RailcraftBlocks.registerBlockUtility();
        RailcraftBlocks.registerBlockRailAdvanced();
        RailcraftBlocks.registerBlockRailElevator();
        RailcraftBlocks.registerBlockStructure();
        RailcraftToolItems.registerCrowbar();
        RailcraftToolItems.registerCoalCoke();
        RailcraftToolItems.registerPairingDevice();
        RailcraftModuleManager.loadModules();
        // every part item with its recipes, smelting and loot, whatever the config
        RailcraftPartItems.getRailStandard();
        RailcraftPartItems.getRailGoldPlate();
        RailcraftPartItems.getRailLaminate();
        RailcraftPartItems.getRebar();
        RailcraftPartItems.getCreosoteOil();
        RailcraftPartItems.getTieWood();
        RailcraftPartItems.getTieStone();
        RailcraftPartItems.getRailbedWood();
        RailcraftPartItems.getRailbedStone();
        RailcraftRails.registerRail(EnumRail.SWITCH, "RCRailSwitchTile", 2);
        RailcraftRails.registerRail(EnumRail.LAUNCHER, "RCRailLauncherTile", 2);
        RailcraftRails.registerRail(EnumRail.PRIMING, "RCRailPrimingTile", 2);
        // For each cart, the net id from config is checked under entity.net plus the tag, then the
        // cart registers as railcraft plus the tag with its entity id and that net id. For
        // example, cart.tnt is checked as entity.net.cart.tnt and registered as
        // railcraft.cart.tnt.
        for (Object[] cart : CARTS) {
            String tag = (String) cart[1];
            int netId = RailcraftConfig.getNetEntityId(tag);
            Railcraft.verifyNetEntityHandlerId("entity.net." + tag, netId);
            Railcraft.registerEntity((Class) cart[0], "railcraft." + tag, RailcraftConfig.getEntityId(tag), netId);
        }
        // Each of these nine GUI ids goes to registerGui in turn; an id left off this list is not
        // registered here.
        for (int id : new int[] { RailcraftUtils.GUI_ID_LAUNCHER, RailcraftUtils.GUI_ID_PRIMING, RailcraftUtils.GUI_ID_CART_TNT,
            RailcraftUtils.GUI_ID_LOADER, RailcraftUtils.GUI_ID_UNLOADER, RailcraftUtils.GUI_ID_ITEM_LOADER,
            RailcraftUtils.GUI_ID_DETECTOR, RailcraftUtils.GUI_ID_RECEIVER, RailcraftUtils.GUI_ID_CONTROLLER }) {
            Railcraft.registerGui(id);
        }
        // Renderers are registered only when the structure block exists, and only for kinds that
        // have an EnumStructureRenderer entry. RenderWorldBlock returns false for the other kinds.
        if (RailcraftBlocks.getBlockStructure() != null) {
            for (EnumStructure type : EnumStructure.values()) {
                if (EnumStructureRenderer.from(type) != null) {
                    Railcraft.registerStructureRenderer(type);
                }
            }
        }
        // Every utility kind gets a renderer, but only when the utility block exists.
        if (RailcraftBlocks.getBlockUtility() != null) {
            for (EnumUtility type : EnumUtility.values()) {
                Railcraft.registerUtilityRenderer(type);
            }
        }
        RailcraftUtils.registerMinecartHooks();
        RailcraftUtils.registerMinecartCollisionHandler();
    }

    /**
     * This block is registered here rather than in load().
     */
    public void ModsLoaded() {
        RailcraftBlocks.registerBlockBuildcraftTank();
    }

    /**
     * Every cart class in CARTS maps to one shared RenderCart instance.
     */
    public void AddRenderer(Map renderers) {
        RenderCart render = new RenderCart();
        for (Object[] cart : CARTS) {
            renderers.put(cart[0], render);
        }
    }

    /** The structure block is drawn by the renderer of the kind its metadata names. */
    public boolean RenderWorldBlock(uc renderer, aiw world, int x, int y, int z, oe block, int modelID) {
        // The result is false for any other block, and also for a structure kind with no renderer.
        if (block != RailcraftBlocks.getBlockStructure()) {
            return false;
        }
        // The value read at x, y, z becomes a kind through fromId, and the kind becomes its
        // renderer entry, which may be null.
        EnumStructureRenderer render = EnumStructureRenderer.from(EnumStructure.fromId(world.e(x, y, z)));
        if (render != null) {
            render.getRenderer().renderBlock(renderer, world, x, y, z, block);
        }
        return render != null;
    }

    /**
     * The mod's own packets from the server, by type, each with its int data:
     * GUI_OPEN x, y, z of the tile whose screen opens; GUI_OPEN_CART the cart's entity id;
     * CART_TNT_PRIMED entity id, primed (1) or not (0), fuse; CART_TANK_FILLED entity id, liquid id,
     * quantity; CART_ENERGY entity id, energy; LOADER_ENERGY x, y, z of the energy loader or
     * unloader, energy. A place or an entity id with nothing of the kind there is ignored.
     */
    public void HandlePacket(Packet230ModLoader packet) {
        int[] d = packet.dataInt;
        vq world = Railcraft.getWorld();
        xb player = ModLoader.getMinecraftInstance().h;
        // Only GUI_OPEN and LOADER_ENERGY carry a position, in d[0] to d[2]; every other type
        // carries an entity id in d[0].
        boolean atPlace = packet.packetType == RailcraftUtils.PACKET_GUI_OPEN || packet.packetType == RailcraftUtils.PACKET_LOADER_ENERGY;
        // The tile is looked up only for position packets; for the others it stays null, so the
        // tile checks below fail for them.
        kf tile = atPlace ? world.b(d[0], d[1], d[2]) : null;
        // The entity lookup is skipped for position packets and for empty data. In those cases
        // entity stays null, so every entity case below does nothing.
        ms entity = atPlace || d.length == 0 ? null : Railcraft.getEntity(world, d[0]);
        switch (packet.packetType) {
            case RailcraftUtils.PACKET_GUI_OPEN:
                // The tile's class picks the screen, and a tile of any other class opens nothing.
                if (tile instanceof TileLiquidUnloader) {
                    GUILauncher.openUnloaderLiquidGUI(player, (TileLiquidUnloader) tile);
                } else if (tile instanceof TileMinecartDispenser) {
                    GUILauncher.openMinecartDispenserGUI(player, (TileMinecartDispenser) tile);
                } else if (tile instanceof TileDetectorTank) {
                    GUILauncher.openTankDetectorGUI(player, (TileDetectorTank) tile);
                } else if (tile instanceof TileRollingMachine) {
                    GUILauncher.openRollingMachineGUI(player, (TileRollingMachine) tile);
                }
                break;
            case RailcraftUtils.PACKET_GUI_OPEN_CART:
                // The entity's class picks the screen in the same way, and any other entity opens
                // nothing.
                if (entity instanceof EntityCartTNT) {
                    GUILauncher.openTNTCartGUI(player, (EntityCartTNT) entity);
                } else if (entity instanceof EntityTunnelBore) {
                    GUILauncher.openTunnelBoreGUI(player, (EntityTunnelBore) entity);
                } else if (entity instanceof EntityCartEnergy) {
                    GUILauncher.openEnergyCartGUI(player, (EntityCartEnergy) entity);
                }
                break;
            case RailcraftUtils.PACKET_CART_TNT_PRIMED:
                // The cart is primed only when d[1] is exactly 1; any other value clears it. The
                // fuse is taken as sent.
                if (entity instanceof EntityCartTNT) {
                    ((EntityCartTNT) entity).primed = d[1] == 1;
                    ((EntityCartTNT) entity).fuse = d[2];
                }
                break;
            case RailcraftUtils.PACKET_CART_TANK_FILLED:
                // The liquid id and the quantity go to setLiquid in that order.
                if (entity instanceof EntityCartTank) {
                    ((EntityCartTank) entity).setLiquid(d[1], d[2]);
                }
                break;
            case RailcraftUtils.PACKET_CART_ENERGY:
                if (entity instanceof EntityCartEnergy) {
                    ((EntityCartEnergy) entity).setEnergy(d[1]);
                }
                break;
            case RailcraftUtils.PACKET_LOADER_ENERGY:
                // The energy is d[3], after the x, y and z in d[0] to d[2].
                if (tile instanceof TileEnergyLoader) {
                    ((TileEnergyLoader) tile).setEnergy(d[3]);
                }
                break;
        }
    }

    /** A tile's description: the type id picks the tile class, which builds the tile from the data. */
    public void HandleTileEntityPacket(int x, int y, int z, int type, int[] data, float[] floats, String[] strings) {
        vq world = Railcraft.getWorld();
        // A type id matching none of these cases is ignored.
        switch (type) {
            case RailcraftUtils.TILE_ENTITY_ID_RAIL:
                TileRail.handleTileEntityPacket(world, x, y, z, data, floats, strings);
                break;
            case RailcraftUtils.TILE_ENTITY_ID_DETECTOR:
                TileDetector.handleTileEntityPacket(world, x, y, z, data, floats, strings);
                break;
            case RailcraftUtils.TILE_ENTITY_ID_UTILITY:
                try {
                    // Utility tiles share one type id, and data[0] names the utility kind. That
                    // kind's tile class must have a static handleTileEntityPacket with this
                    // signature, which is called with data[0] removed. For example, data {k, a, b}
                    // reaches the tile class of kind k as {a, b}.
                    EnumUtility.fromId(data[0]).getTileClass().getMethod("handleTileEntityPacket", vq.class, int.class, int.class, int.class,
                        int[].class, float[].class, String[].class).invoke(null, world, x, y, z, Arrays.copyOfRange(data, 1, data.length), floats, strings);
                } catch (ReflectiveOperationException ex) {
                    // A missing method, or an exception thrown inside it, stops here as an
                    // IllegalStateException that carries the cause.
                    throw new IllegalStateException(ex);
                }
                break;
            case RailcraftUtils.TILE_ENTITY_ID_STRUCTURE:
                TileStructure.handleTileEntityPacket(world, x, y, z, data, floats, strings);
                break;
            case RailcraftUtils.TILE_ENTITY_ID_DETECTOR_ADVANCED:
                TileDetectorAdvanced.handleTileEntityPacket(world, x, y, z, data, floats, strings);
                break;
            case RailcraftUtils.TILE_ENTITY_ID_DETECTOR_TANK:
                TileDetectorTank.handleTileEntityPacket(world, x, y, z, data, floats, strings);
                break;
            case RailcraftUtils.TILE_ENTITY_ID_DETECTOR_ANIMAL:
                TileDetectorAnimal.handleTileEntityPacket(world, x, y, z, data, floats, strings);
                break;
        }
    }
}
