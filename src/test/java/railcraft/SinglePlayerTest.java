/*
 * Runs one single-player session from start to a tick. The client starts in a temporary folder and
 * a row of six blocks is set at y 63. Two clicks place the liquid unloader and open its screen.
 * The detector is then placed at x 4, an ajl is added to the world and one tick runs before the
 * final check above the detector.
 */
package railcraft;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.client.Minecraft;
import railcraft.common.RailcraftBlocks;
import railcraft.common.detector.BlockDetector.Detector;
import railcraft.common.utility.EnumUtility;
import railcraft.gui.GuiUnloaderLiquid;
import unnamed.*;

/** From the single-player start, the player's clicks place the rail mod's blocks and open their screens; a tick runs them. */
public class SinglePlayerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void placedWithTheItemClickedAndTicked() throws Exception {
        Minecraft.main(new String[] { tmp.newFolder().getPath() });
        Minecraft mc = ModLoader.getMinecraftInstance();
        // Fails early if the game does not count this process as the host.
        assertTrue(Railcraft.gameIsHost());
        for (int x = 0; x < 6; x++) {
            mc.f.setBlockAndMetadata(x, 63, 0, oe.O.bO, 0);
        }
        mc.h.ap.a(0, new yq(EnumUtility.LIQUID_UNLOADER.getItem(), 1, EnumUtility.LIQUID_UNLOADER.getId()));
        // The stack holds one item, so a successful click on the row must leave the hand empty.
        assertTrue(mc.clicks.rightClickBlock(0, 63, 0, 1));
        assertNull(mc.h.au());
        // This click targets the block just placed one above the row, at y 64, and must open its
        // screen.
        assertTrue(mc.clicks.rightClickBlock(0, 64, 0, 1));
        assertTrue(mc.currentScreen instanceof GuiUnloaderLiquid);

        mc.h.ap.a(0, new yq(RailcraftBlocks.getBlockDetector(), 1, Detector.ANY.getMeta()));
        assertTrue(mc.clicks.rightClickBlock(4, 63, 0, 1));
        // The ajl is built in the same world object that holds the row, then added to it before
        // the tick runs.
        ajl cart = new ajl(mc.f);
        cart.d(5.5, 64, 0.5);
        mc.f.a(cart);
        mc.runTick();
        assertTrue(mc.f.v(4, 65, 0));
    }
}
