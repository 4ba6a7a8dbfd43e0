package unnamed;

import static org.junit.Assert.*;
import static railcraft.MachinesTest.item;
import static railcraft.MachinesTest.track;
import static railcraft.common.RailcraftUtils.*;
import static unnamed.SignalsTest.click;
import static unnamed.SignalsTest.closeAndGetSent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.client.Minecraft;
import railcraft.common.RailcraftBlocks;
import railcraft.common.carts.EntityCartTNT;
import railcraft.common.detector.BlockDetector.Detector;
import railcraft.common.utility.EnumUtility;

/** Screens open by the player's click, or by the server's packet where only a host opens them; their controls change the tile, and on a joined client closing sends it. */
public class ScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Minecraft mc;

    private void start(boolean join) throws Exception {
        String dir = tmp.newFolder().getPath();
        Minecraft.main(join ? new String[] { dir, "--join" } : new String[] { dir });
        mc = ModLoader.getMinecraftInstance();
    }

    /** Places the stack on a ground block at x, 63, 0, clicks the block placed and gives its tile. */
    private kf placeAndClick(yq stack, int x) {
        mc.f.setBlockAndMetadata(x, 63, 0, oe.O.bO, 0);
        mc.h.ap.a(0, stack);
        assertTrue(mc.clicks.rightClickBlock(x, 63, 0, 1));
        mc.clicks.rightClickBlock(x, 64, 0, 1);
        return mc.f.b(x, 64, 0);
    }

    private static yq detector(Detector kind) {
        return new yq(RailcraftBlocks.getBlockDetector(), 1, kind.getMeta());
    }

    /** The launcher's force stays within 5 to 50; the priming track and the TNT cart step their fuse. */
    @Test
    public void trackAndTntCartScreensStepTheirValues() throws Exception {
        start(true);
        placeAndClick(track("Launcher Track"), 0);
        for (int n = 0; n < 4; n++) {
            click(mc, 3);
        }
        click(mc, 1);
        assertArrayEquals(new int[] { GUI_ID_LAUNCHER, 0, 64, 0, 49 }, closeAndGetSent(mc));
        placeAndClick(track("Priming Track"), 1);
        click(mc, 3);
        assertArrayEquals(new int[] { GUI_ID_PRIMING, 1, 64, 0, 90 }, closeAndGetSent(mc));

        EntityCartTNT cart = new EntityCartTNT(mc.f);
        mc.f.a(cart);
        assertTrue(mc.clicks.rightClickEntity(cart));
        click(mc, 0);
        assertArrayEquals(new int[] { GUI_ID_CART_TNT, cart.f, 70 }, closeAndGetSent(mc));
    }

    @Test
    public void detectorScreensToggleKinds() throws Exception {
        start(true);
        placeAndClick(detector(Detector.ADVANCED), 0);
        click(mc, 7);
        assertArrayEquals(new int[] { GUI_ID_DETECTOR, 0, 64, 0, 0, 0, 0, 0, 0, 0, 0, 1 }, closeAndGetSent(mc));
        placeAndClick(detector(Detector.ANIMAL), 1);
        click(mc, 0);
        assertArrayEquals(new int[] { GUI_ID_DETECTOR, 1, 64, 0, 0, 1, 1, 1, 1, 1, 1 }, closeAndGetSent(mc));
    }

    /** Percent stays at most 100; the count steps by the magnitude; the liquid loader toggles its waits. */
    @Test
    public void loaderScreensSetTheirModes() throws Exception {
        start(true);
        placeAndClick(item(EnumUtility.ITEM_LOADER), 0);
        for (int id : new int[] { 2, 1, 3, 0, 2 }) {
            click(mc, id);
        }
        assertArrayEquals(new int[] { GUI_ID_ITEM_LOADER, 0, 64, 0, 0, 90, 2, 1 }, closeAndGetSent(mc));
        placeAndClick(item(EnumUtility.LIQUID_LOADER), 1);
        assertEquals("Wait till Cart is Full: true", click(mc, 0).e);
        click(mc, 1);
        assertArrayEquals(new int[] { GUI_ID_LOADER, 1, 64, 0, 1, 0 }, closeAndGetSent(mc));
    }

    /** The energy unloader's screen opens by a click; the liquid unloader's only by the server's packet. */
    @Test
    public void unloaderScreensToggleWaitTillEmpty() throws Exception {
        start(true);
        placeAndClick(item(EnumUtility.ENERGY_UNLOADER), 0);
        click(mc, 0);
        assertArrayEquals(new int[] { GUI_ID_UNLOADER, 0, 64, 0, 0 }, closeAndGetSent(mc));
        placeAndClick(item(EnumUtility.LIQUID_UNLOADER), 1);
        assertNull(mc.currentScreen);
        Packet230ModLoader open = new Packet230ModLoader();
        open.modId = mod_Railcraft.instance.getId();
        open.packetType = PACKET_GUI_OPEN;
        open.dataInt = new int[] { 1, 64, 0 };
        mc.getSendQueue().a(open);
        click(mc, 0);
        assertArrayEquals(new int[] { GUI_ID_UNLOADER, 1, 64, 0, 0 }, closeAndGetSent(mc));
    }

    /** On a host the machines' screens open by a click and show their slots; the tank detector's filter takes only a bucket. */
    @Test
    public void hostScreensOpenByClick() throws Exception {
        start(false);
        for (EnumUtility kind : new EnumUtility[] { EnumUtility.MINECART_DISPENSER, EnumUtility.FEED_STATION }) {
            kf tile = placeAndClick(item(kind), kind.ordinal());
            assertSame(tile, ((ft) mc.currentScreen).inventorySlots.slots.get(0).inventory);
        }
        ic tank = (ic) placeAndClick(detector(Detector.TANK), -1);
        mc.h.ap.a(0, new yq(ww.o));
        mc.h.ap.a(1, new yq(ww.ax));
        for (int slot : new int[] { 1, 0, 1, 2, 0 }) {
            mc.clicks.clickSlot(slot, 0);
        }
        assertEquals(ww.ax.bO, tank.f_(0).c);
    }
}
