package unnamed;

import static org.junit.Assert.*;
import static unnamed.SignalsTest.click;
import static unnamed.SignalsTest.closeAndGetSent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.client.Minecraft;
import railcraft.GUILauncher;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftUtils;
import railcraft.common.carts.EntityCartTNT;
import railcraft.common.detector.BlockDetector;
import railcraft.common.detector.TileDetectorAdvanced;
import railcraft.common.rails.EnumRail;
import railcraft.common.utility.EnumUtility;
import railcraft.common.utility.TileItemLoader;
import railcraft.common.utility.TileLiquidLoader;
import railcraft.common.utility.TileLiquidUnloader;
import railcraft.gui.GuiCokeOven;
import railcraft.gui.GuiDetectorAdvanced;
import railcraft.gui.GuiFeedStation;
import railcraft.gui.GuiLoader;
import railcraft.gui.GuiLoaderItem;
import railcraft.gui.GuiMinecartDispenser;
import railcraft.gui.GuiRailLauncher;
import railcraft.gui.GuiRollingMachine;
import railcraft.gui.GuiToggleButton;
import railcraft.gui.GuiUnloader;
import railcraft.gui.GuiUnloaderLiquid;

/** Job 001.10: screens opened for their tiles by a click, their controls change the tile, closing sends it. */
public class ScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Minecraft mc;
    private vq world;
    private xb player;

    @Before
    public void start() throws Exception {
        Minecraft.main(new String[] { tmp.newFolder().getPath(), "--join" });
        mc = ModLoader.getMinecraftInstance();
        world = mc.f;
        player = mc.h;
    }

    private kf placeAndClick(oe block, int meta, int x) {
        world.setBlockAndMetadata(x, 64, 0, block.bO, meta);
        assertTrue(block.blockActivated(world, x, 64, 0, player));
        return world.b(x, 64, 0);
    }

    /** The force stays within 5 to 50. */
    @Test
    public void launcherTrackScreenStepsTheForce() {
        yq stack = new yq(EnumRail.LAUNCHER.getItem());
        assertTrue(stack.a().a(stack, player, world, 0, 64, 0, 1));
        assertTrue(RailcraftBlocks.getBlockRailAdvanced().blockActivated(world, 0, 64, 0, player));
        assertTrue(mc.currentScreen instanceof GuiRailLauncher);
        for (int n = 0; n < 4; n++) {
            click(mc, 3);
        }
        click(mc, 1);
        assertArrayEquals(new int[] { RailcraftUtils.GUI_ID_LAUNCHER, 0, 64, 0, 49 }, closeAndGetSent(mc));
        assertTrue(world.marked.contains("0,64,0"));
    }

    @Test
    public void advancedDetectorScreenTogglesAKind() {
        TileDetectorAdvanced tile = (TileDetectorAdvanced) placeAndClick(RailcraftBlocks.getBlockDetector(), BlockDetector.Detector.ADVANCED.getMeta(), 0);
        assertTrue(mc.currentScreen instanceof GuiDetectorAdvanced);
        click(mc, 7);
        assertTrue(tile.tank);
        assertArrayEquals(new int[] { RailcraftUtils.GUI_ID_DETECTOR, 0, 64, 0, 0, 0, 0, 0, 0, 0, 0, 1 }, closeAndGetSent(mc));
    }

    /** Percent stays at most 100; the count steps by the magnitude. */
    @Test
    public void itemLoaderScreenSetsModeAmountAndMagnitude() {
        TileItemLoader tile = (TileItemLoader) placeAndClick(RailcraftBlocks.getBlockUtility(), EnumUtility.ITEM_LOADER.getId(), 0);
        assertTrue(mc.currentScreen instanceof GuiLoaderItem);
        click(mc, 2);
        assertEquals(100, tile.getPercentToMove());
        click(mc, 1);
        click(mc, 3);
        click(mc, 0);
        click(mc, 2);
        assertFalse(tile.isPercentMode());
        assertEquals(2, tile.getNumberToMove());
        assertArrayEquals(new int[] { RailcraftUtils.GUI_ID_ITEM_LOADER, 0, 64, 0, 0, 90, 2, 1 }, closeAndGetSent(mc));
    }

    @Test
    public void liquidLoaderScreenTogglesTheWaits() {
        TileLiquidLoader tile = (TileLiquidLoader) placeAndClick(RailcraftBlocks.getBlockUtility(), EnumUtility.LIQUID_LOADER.getId(), 0);
        assertTrue(mc.currentScreen instanceof GuiLoader);
        boolean full = tile.waitTillFull();
        assertEquals("Wait till Cart is Full: " + !full, click(mc, 0).e);
        assertEquals(!full, tile.waitTillFull());
        assertEquals(RailcraftUtils.GUI_ID_LOADER, closeAndGetSent(mc)[0]);
    }

    @Test
    public void tntCartScreenStepsTheFuse() {
        EntityCartTNT cart = new EntityCartTNT(world);
        assertTrue(mc.clicks.rightClickEntity(cart));
        click(mc, 0);
        assertArrayEquals(new int[] { RailcraftUtils.GUI_ID_CART_TNT, cart.f, 70 }, closeAndGetSent(mc));
    }

    /** Each machine's screen holds its slots, then the player's; these open only on a host. */
    @Test
    public void machineScreensShowTheirSlots() {
        world.isRemote = false;
        player.d(2, 64, 0);
        Object[][] machines = { { EnumUtility.MINECART_DISPENSER, GuiMinecartDispenser.class, 3 }, { EnumUtility.COKE_OVEN, GuiCokeOven.class, 3 },
            { EnumUtility.FEED_STATION, GuiFeedStation.class, 1 }, { EnumUtility.ROLLING_MACHINE, GuiRollingMachine.class, 10 } };
        int x = 0;
        for (Object[] m : machines) {
            kf tile = placeAndClick(RailcraftBlocks.getBlockUtility(), ((EnumUtility) m[0]).getId(), x++);
            assertEquals(m[1], mc.currentScreen.getClass());
            cx container = ((ft) mc.currentScreen).inventorySlots;
            assertEquals((int) m[2] + 36, container.slots.size());
            assertSame(tile, container.slots.get(0).inventory);
        }
    }

    /** The liquid unloader's own screen, the plain unloader screen and the energy one, on one setting. */
    @Test
    public void unloaderScreensToggleWaitTillEmpty() {
        world.isRemote = false;
        TileLiquidUnloader liquid = (TileLiquidUnloader) placeAndClick(RailcraftBlocks.getBlockUtility(), EnumUtility.LIQUID_UNLOADER.getId(), 0);
        world.isRemote = true;
        assertTrue(mc.currentScreen instanceof GuiUnloaderLiquid);
        assertEquals("Wait till Cart is Empty: false", click(mc, 0).e);
        assertArrayEquals(new int[] { RailcraftUtils.GUI_ID_UNLOADER, 0, 64, 0, 0 }, closeAndGetSent(mc));
        ModLoader.OpenGUI(player, new GuiUnloader("Liquid Unloader", liquid));
        click(mc, 0);
        assertArrayEquals(new int[] { RailcraftUtils.GUI_ID_UNLOADER, 0, 64, 0, 1 }, closeAndGetSent(mc));

        placeAndClick(RailcraftBlocks.getBlockUtility(), EnumUtility.ENERGY_UNLOADER.getId(), 1);
        assertFalse(((GuiToggleButton) click(mc, 0)).active);
        assertArrayEquals(new int[] { RailcraftUtils.GUI_ID_UNLOADER, 1, 64, 0, 0 }, closeAndGetSent(mc));
    }
}
