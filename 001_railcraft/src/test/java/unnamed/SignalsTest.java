package unnamed;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.client.Minecraft;
import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftUtils;
import railcraft.common.structures.EnumSignalAspect;
import railcraft.common.structures.EnumStructure;
import railcraft.common.structures.TileStructureControllerBox;
import railcraft.common.structures.TileStructureDualHeadBlockSignal;
import railcraft.common.structures.TileStructureReceiverBox;
import railcraft.gui.GuiControllerBox;
import railcraft.gui.GuiReceiver;
import railcraft.gui.GuiToggleButton;

/** Job 001.9: signal pairing, the section and range checks, and the box screens. */
public class SignalsTest {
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

    /** Places the kind with its own item, as a player does, and returns its tile. */
    private kf place(EnumStructure kind, int x, int z) {
        yq stack = new yq(kind.getItem());
        assertTrue(stack.a().a(stack, player, world, x, 64, z, 1));
        return world.b(x, 64, z);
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

    @Test
    public void signalBlockPairingAndTheSectionAlongTheRails() {
        TileStructureDualHeadBlockSignal first = (TileStructureDualHeadBlockSignal) place(EnumStructure.DUAL_HEAD_BLOCK_SIGNAL, 0, 0);
        TileStructureDualHeadBlockSignal second = (TileStructureDualHeadBlockSignal) place(EnumStructure.DUAL_HEAD_BLOCK_SIGNAL, 8, 0);
        for (int x = 0; x <= 8; x++) {
            world.setBlockAndMetadata(x, x == 4 ? 63 : 64, 1, RailcraftBlocks.getBlockRailAdvanced().bO, 1);
        }
        yq device = new yq(ww.o);
        RailcraftUtils.startSignalBlockPairing(player, device, first);
        assertTrue(first.isPairing());
        assertEquals(0, RailcraftUtils.getSignalBlockPair(player, device).i);
        assertTrue(RailcraftUtils.isSignalBlockSectionValid(world, first, second));
        world.setBlockAndMetadata(5, 64, 1, 0, 0);
        assertFalse(RailcraftUtils.isSignalBlockSectionValid(world, first, second));

        RailcraftUtils.endSignalBlockPairing(player, device);
        assertFalse(first.isPairing());
        assertNull(RailcraftUtils.getSignalBlockPair(player, device));
    }

    @Test
    public void controllerPairingAndRange() {
        TileStructureControllerBox controller = (TileStructureControllerBox) place(EnumStructure.BOX_CONTROLLER, 0, 0);
        TileStructureReceiverBox receiver = (TileStructureReceiverBox) place(EnumStructure.BOX_RECEIVER, 3, 4);
        yq device = new yq(ww.o);
        RailcraftUtils.startControllerReceiverPairing(player, device, controller);
        assertTrue(controller.isPairing());
        assertEquals(0, RailcraftUtils.getSavedController(player, device).i);
        assertTrue(RailcraftUtils.isControllerInRangeOfReceiver(controller, receiver, 5));
        assertFalse(RailcraftUtils.isControllerInRangeOfReceiver(controller, receiver, 4));
        RailcraftUtils.endControllerReceiverPairing(player, device);
        assertFalse(controller.isPairing());
    }

    @Test
    public void receiverBoxClickOpensItsScreenAndClosingSendsTheAspects() {
        TileStructureReceiverBox tile = (TileStructureReceiverBox) place(EnumStructure.BOX_RECEIVER, 2, 2);
        assertTrue(RailcraftBlocks.getBlockStructure().blockActivated(world, 2, 64, 2, player));
        assertTrue(mc.currentScreen instanceof GuiReceiver);
        assertTrue(((GuiToggleButton) click(mc, 4)).active);
        assertTrue(tile.doesActionOnAspect(EnumSignalAspect.RED));
        assertArrayEquals(new int[] { RailcraftUtils.GUI_ID_RECEIVER, 2, 64, 2, 0, 0, 0, 0, 1 }, closeAndGetSent(mc));
    }

    /** The arrows wrap round the aspects both ways. */
    @Test
    public void controllerBoxScreenCyclesItsAspects() {
        TileStructureControllerBox tile = (TileStructureControllerBox) place(EnumStructure.BOX_CONTROLLER, 2, 2);
        assertTrue(RailcraftBlocks.getBlockStructure().blockActivated(world, 2, 64, 2, player));
        assertTrue(mc.currentScreen instanceof GuiControllerBox);
        click(mc, 0);
        click(mc, 3);
        assertEquals(EnumSignalAspect.OFF, tile.defaultAspect);
        assertEquals(EnumSignalAspect.OFF, tile.poweredAspect);
        click(mc, 1);
        assertArrayEquals(new int[] { RailcraftUtils.GUI_ID_CONTROLLER, 2, 64, 2, 0, 5 }, closeAndGetSent(mc));
    }

    /** Job 001.13: the game's block renderer draws a structure of the mod's model id through its kind's renderer. */
    @Test
    public void theWorldDrawsAStructureThroughItsKindsRenderer() {
        place(EnumStructure.DUAL_HEAD_BLOCK_SIGNAL, 0, 0);
        oe block = RailcraftBlocks.getBlockStructure();
        uc renderer = new uc();
        assertTrue(ModLoader.RenderWorldBlock(renderer, world, 0, 64, 0, block, block.getRenderType()));
        assertFalse(renderer.drawn.isEmpty());
        assertFalse(ModLoader.RenderWorldBlock(renderer, world, 0, 64, 0, block, block.getRenderType() + 99));
    }
}
