package railcraft;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ic2.api.EnergyNet;
import net.minecraft.client.Minecraft;
import railcraft.common.RailcraftBlocks;
import railcraft.common.carts.EntityCartEnergy;
import railcraft.common.detector.BlockDetector.Detector;
import railcraft.common.utility.EnumUtility;
import railcraft.gui.GuiEnergyDevice;
import railcraft.gui.GuiLoaderEnergy;
import railcraft.gui.GuiUnloaderEnergy;
import unnamed.*;

/** An energy cart charged at an energy loader and drained at an energy unloader, their screens opened by clicks. */
public class EnergyTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    Minecraft mc;
    EntityCartEnergy cart;

    /** Places with the item at the clicked air position. */
    void place(yq stack, int x, int y, int z) {
        mc.h.ap.a(0, stack);
        assertTrue(mc.clicks.rightClickBlock(x, y, z, 1));
    }

    /** The labels the open screen draws. */
    List<String> shown(Class<?> screen) throws Exception {
        assertEquals(screen, mc.currentScreen.getClass());
        Method labels = ft.class.getDeclaredMethod("d");
        labels.setAccessible(true);
        mc.q.drawn.clear();
        labels.invoke(mc.currentScreen);
        return mc.q.drawn;
    }

    void ticks(int n) {
        for (int i = 0; i < n; i++) {
            mc.runTick();
        }
    }

    /** A track along x: the loader over it at 0, the unloader under it at 4; energy cart at 0. */
    @Before
    public void start() throws Exception {
        Minecraft.main(new String[] { tmp.newFolder().getPath() });
        mc = ModLoader.getMinecraftInstance();
        for (int x = 0; x < 5; x++) {
            mc.f.setBlockAndMetadata(x, 64, 0, RailcraftBlocks.getBlockRailAdvanced().bO, 1);
        }
        place(new yq(EnumUtility.ENERGY_LOADER.getItem(), 1, EnumUtility.ENERGY_LOADER.getId()), 0, 65, 0);
        place(new yq(EnumUtility.ENERGY_UNLOADER.getItem(), 1, EnumUtility.ENERGY_UNLOADER.getId()), 4, 63, 0);
        cart = new EntityCartEnergy(mc.f);
        cart.d(0.5, 64, 0.5);
        mc.f.a(cart);
    }

    @Test
    public void aCartIsChargedAtTheLoaderAndDrainedAtTheUnloader() throws Exception {
        assertFalse(cart.canBeRidden());
        // the other mod's network brings 100 to the loader's side; the loader takes it all
        assertEquals(0, EnergyNet.emitEnergyFrom(mc.f, 1, 65, 0, 100));
        ticks(3);
        assertFalse(mc.f.v(0, 64, 0));
        ticks(2);
        assertTrue(mc.f.v(0, 64, 0));
        assertTrue(mc.clicks.rightClickEntity(cart));
        assertTrue(shown(GuiEnergyDevice.class).containsAll(List.of("100@30,55", "/10000@28,65")));
        assertTrue(mc.clicks.rightClickBlock(0, 65, 0, 1));
        assertTrue(shown(GuiLoaderEnergy.class).contains("0@30,55"));

        cart.d(4.5, 64, 0.5);
        ticks(3);
        assertFalse(mc.f.v(4, 64, 0));
        ticks(2);
        assertTrue(mc.f.v(4, 64, 0));
        assertTrue(mc.clicks.rightClickBlock(4, 63, 0, 1));
        assertTrue(shown(GuiUnloaderEnergy.class).containsAll(List.of("100@30,55", "Rate: 32@90,67")));
        mc.clicks.rightClickEntity(cart);
        assertTrue(shown(GuiEnergyDevice.class).contains("0@30,55"));

        place(new yq(RailcraftBlocks.getBlockDetector(), 1, Detector.ENERGY.getMeta()), 4, 64, 1);
        mc.runTick();
        assertTrue(mc.f.v(4, 65, 1));

        // the unloader's screen closes on the game tick after its block is gone
        assertTrue(mc.clicks.rightClickBlock(4, 63, 0, 1));
        mc.f.setBlockAndMetadataWithNotify(4, 63, 0, 0, 0);
        mc.runTick();
        assertNull(mc.currentScreen);
    }

    /** Waiting till empty, an unloader whose store is full holds a cart that still has energy. */
    @Test
    public void aFullUnloaderHoldsTheCartTillItIsEmpty() {
        EnergyNet.emitEnergyFrom(mc.f, 1, 65, 0, 10000);
        ticks(320);
        cart.d(4.5, 64, 0.5);
        ticks(320);
        EnergyNet.emitEnergyFrom(mc.f, 1, 65, 0, 100);
        cart.d(0.5, 64, 0.5);
        ticks(10);
        assertEquals(100, cart.getEnergy());
        cart.d(4.5, 64, 0.5);
        ticks(10);
        assertFalse(mc.f.v(4, 64, 0));
    }
}
