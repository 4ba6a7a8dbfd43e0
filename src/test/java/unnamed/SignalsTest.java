package unnamed;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.client.Minecraft;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftToolItems;
import railcraft.common.RailcraftUtils;
import railcraft.common.detector.BlockDetector;
import railcraft.common.structures.EnumSignalAspect;
import railcraft.common.structures.EnumStructure;
import railcraft.common.structures.TileStructure;
import railcraft.common.structures.TileStructureControllerBox;
import railcraft.common.structures.TileStructureDualHeadBlockSignal;
import railcraft.common.structures.TileStructureReceiverBox;
import railcraft.gui.GuiControllerBox;
import railcraft.gui.GuiReceiver;
import railcraft.gui.GuiToggleButton;

/** From the game's clicks and ticks, signals pair with the pairing device, show their section, and the boxes pass their aspect. */
public class SignalsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Minecraft mc;

    /** Starts the client (single player unless --join is given). */
    private void start(String... join) throws Exception {
        Minecraft.main(join.length == 0 ? new String[] { tmp.newFolder().getPath() } : new String[] { tmp.newFolder().getPath(), join[0] });
        mc = ModLoader.getMinecraftInstance();
    }

    /** The player holds the stack and clicks the top of the block at x, y, z. */
    private void click(yq held, int x, int y, int z) {
        mc.h.ap.a(0, held);
        mc.clicks.rightClickBlock(x, y, z, 1);
    }

    /** Places the kind with its own item on a ground block, as a player does, and returns its tile. */
    private kf place(EnumStructure kind, int x, int z) {
        mc.f.setBlockAndMetadata(x, 63, z, oe.O.bO, 0);
        click(new yq(kind.getItem()), x, 63, z);
        return mc.f.b(x, 64, z);
    }

    /** Clicks the screen's button with the id. */
    static zr click(Minecraft mc, int id) {
        for (Object o : mc.currentScreen.s) {
            zr button = (zr) o;
            if (button.f == id) {
                mc.currentScreen.a(button.c, button.d, 0);
                return button;
            }
        }
        throw new AssertionError("no button " + id);
    }

    /** Closes the screen and gives the ints of the packet it sent. */
    static int[] closeAndGetSent(Minecraft mc) {
        mc.a((ug) null);
        List<Packet> sent = mc.getSendQueue().sentPackets;
        Packet230ModLoader packet = (Packet230ModLoader) sent.get(sent.size() - 1);
        assertEquals(mod_Railcraft.instance.getId(), packet.modId);
        return packet.dataInt;
    }

    /** A pairing across a gap in the rails is refused; once the track joins them the pair (sent in the description) shows RED while a cart is between them. */
    @Test
    public void signalsPairOverTheirSectionAndShowRedWhileACartIsInIt() throws Exception {
        start();
        TileStructureDualHeadBlockSignal first = (TileStructureDualHeadBlockSignal) place(EnumStructure.DUAL_HEAD_BLOCK_SIGNAL, 0, 0);
        TileStructureDualHeadBlockSignal second = (TileStructureDualHeadBlockSignal) place(EnumStructure.DUAL_HEAD_BLOCK_SIGNAL, 8, 0);
        for (int x = 0; x <= 8; x++) {
            mc.f.setBlockAndMetadata(x, 64, 1, x == 5 ? 0 : RailcraftBlocks.getBlockRailAdvanced().bO, 1);
        }
        yq device = RailcraftToolItems.getPairingDevice();
        click(device, 0, 64, 0);
        click(device, 8, 64, 0);
        assertEquals(1, mc.h.chat.size());
        assertNull(first.getPair());

        mc.f.setBlockAndMetadata(5, 64, 1, RailcraftBlocks.getBlockRailAdvanced().bO, 1);
        click(device, 0, 64, 0);
        click(device, 8, 64, 0);
        ModLoaderMp.HandleAllPackets((Packet230ModLoader) first.getDescriptionPacket());
        first = (TileStructureDualHeadBlockSignal) mc.f.b(0, 64, 0);
        ajl cart = new ajl(mc.f, 4.5, 64, 1.5, 0);
        mc.f.a(cart);
        mc.runTick();
        assertEquals(EnumSignalAspect.RED, first.getSignalAspect());
        assertEquals(EnumSignalAspect.RED, second.getSignalAspect());
        cart.B();
        mc.runTick();
        assertEquals(EnumSignalAspect.GREEN, first.getSignalAspect());
        assertEquals(1, mc.h.chat.size());
    }

    /** A receiver out of range is refused; a paired one gives power on the aspect its screen ticked, the controller's powered one. */
    @Test
    public void aPoweredControllerTurnsItsReceiversOutputOn() throws Exception {
        start();
        place(EnumStructure.BOX_CONTROLLER, 0, 0);
        place(EnumStructure.BOX_RECEIVER, 0, 3);
        TileStructure far = (TileStructure) place(EnumStructure.BOX_RECEIVER, 0, 20);
        yq device = RailcraftToolItems.getPairingDevice();
        click(device, 0, 64, 0);
        click(device, 0, 64, 20);
        assertEquals(1, mc.h.chat.size());
        assertNull(far.getPair());
        click(device, 0, 64, 0);
        click(device, 0, 64, 3);
        click(null, 0, 64, 3);
        click(mc, EnumSignalAspect.RED.getId());
        mc.a((ug) null);
        mc.runTick();
        assertFalse(mc.f.v(0, 64, 4));

        mc.f.setBlockAndMetadata(1, 63, 0, oe.O.bO, 0);
        click(new yq(RailcraftBlocks.getBlockDetector(), 1, BlockDetector.Detector.ANY.getMeta()), 1, 63, 0);
        mc.f.a(new ajl(mc.f, 2.5, 64, 0.5, 0));
        mc.runTick();
        mc.runTick();
        assertTrue(mc.f.v(0, 64, 4));
        assertEquals(1, mc.h.chat.size());
    }

    /** Closing sends only when the world is a server's. */
    @Test
    public void receiverBoxClickOpensItsScreenAndClosingSendsTheAspects() throws Exception {
        start("--join");
        TileStructureReceiverBox tile = (TileStructureReceiverBox) place(EnumStructure.BOX_RECEIVER, 2, 2);
        click(null, 2, 64, 2);
        assertTrue(mc.currentScreen instanceof GuiReceiver);
        assertTrue(((GuiToggleButton) click(mc, 4)).active);
        assertTrue(tile.doesActionOnAspect(EnumSignalAspect.RED));
        assertArrayEquals(new int[] { RailcraftUtils.GUI_ID_RECEIVER, 2, 64, 2, 0, 0, 0, 0, 1 }, closeAndGetSent(mc));
    }

    /** The arrows wrap round the aspects both ways. */
    @Test
    public void controllerBoxScreenCyclesItsAspects() throws Exception {
        start("--join");
        TileStructureControllerBox tile = (TileStructureControllerBox) place(EnumStructure.BOX_CONTROLLER, 2, 2);
        click(null, 2, 64, 2);
        assertTrue(mc.currentScreen instanceof GuiControllerBox);
        click(mc, 0);
        click(mc, 3);
        assertEquals(EnumSignalAspect.OFF, tile.defaultAspect);
        assertEquals(EnumSignalAspect.OFF, tile.poweredAspect);
        click(mc, 1);
        assertArrayEquals(new int[] { RailcraftUtils.GUI_ID_CONTROLLER, 2, 64, 2, 0, 5 }, closeAndGetSent(mc));
    }

    /** The game's block renderer draws a structure of the mod's model id through its kind's renderer. */
    @Test
    public void theWorldDrawsAStructureThroughItsKindsRenderer() throws Exception {
        start();
        place(EnumStructure.DUAL_HEAD_BLOCK_SIGNAL, 0, 0);
        oe block = RailcraftBlocks.getBlockStructure();
        uc renderer = new uc();
        assertTrue(ModLoader.RenderWorldBlock(renderer, mc.f, 0, 64, 0, block, block.getRenderType()));
        assertFalse(renderer.drawn.isEmpty());
        assertFalse(ModLoader.RenderWorldBlock(renderer, mc.f, 0, 64, 0, block, block.getRenderType() + 99));
    }
}
