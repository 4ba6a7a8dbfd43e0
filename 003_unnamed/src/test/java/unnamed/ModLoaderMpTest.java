package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import net.minecraft.client.Minecraft;

public class ModLoaderMpTest {
    public static class mod_Test extends BaseModMp {
        final List<Object> received = new ArrayList<>();

        public void load() {
        }

        public String getVersion() {
            return "1";
        }

        public void HandlePacket(Packet230ModLoader packet) {
            received.add(packet);
        }

        public void HandleTileEntityPacket(int x, int y, int z, int type, int[] dataInt, float[] dataFloat, String[] dataString) {
            received.add(Arrays.asList(x, y, z, type, Arrays.toString(dataInt), dataString[0]));
        }

        public ug HandleGUI(int id) {
            return id == 77 ? new wc() : null;
        }
    }

    public static class Cart extends ms implements ISpawnable {
        double x, y, z;

        public Cart(vq world) {
            super(world);
        }

        public void spawn(Packet230ModLoader packet) {
            x = packet.dataInt[1] / 32.0;
            y = packet.dataInt[2] / 32.0;
            z = packet.dataInt[3] / 32.0;
        }
    }

    private final Minecraft mc = new Minecraft(new File("target/mc"));
    private final mod_Test mod = new mod_Test();

    public ModLoaderMpTest() {
        mc.startGame();
        ModLoader.mods.removeIf(m -> m instanceof mod_Test);
        ModLoader.mods.add(mod);
    }

    private void receive(int modId, int type, int[] ints, String... strings) throws Exception {
        Packet230ModLoader packet = new Packet230ModLoader();
        packet.modId = modId;
        packet.packetType = type;
        packet.dataInt = ints;
        packet.dataFloat = new float[] { 0.5F };
        packet.dataString = strings;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        zu.writePacket(packet, new DataOutputStream(bytes));
        assertEquals(bytes.size() - 1, packet.a());
        mc.getSendQueue().readPacket(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
    }

    @Test
    public void sentPacketsGoOutAsTheModsAndReceivedOnesReachIt() throws Exception {
        Packet230ModLoader packet = new Packet230ModLoader();
        ModLoaderMp.SendPacket(mod, packet);
        assertSame(packet, mc.getSendQueue().sentPackets.get(0));
        assertEquals(mod.getId(), packet.modId);
        receive(mod.getId(), 3, new int[] { 1, 2 }, "a", "b");
        Packet230ModLoader got = (Packet230ModLoader) mod.received.get(0);
        assertEquals(3, got.packetType);
        assertArrayEquals(new int[] { 1, 2 }, got.dataInt);
        assertEquals(0.5F, got.dataFloat[0], 0.0F);
        assertArrayEquals(new String[] { "a", "b" }, got.dataString);
        receive(mod.getId() + 1, 3, new int[0]);
        assertEquals(1, mod.received.size());
    }

    @Test
    public void tileDescriptionsReachTheirModWithTheDataAfterThePosition() throws Exception {
        receive(ModLoaderMp.ID, 1, new int[] { mod.getId(), 6, 10, 64, -3, 2, 1 }, "s");
        assertEquals(Arrays.asList(10, 64, -3, 6, "[2, 1]", "s"), mod.received.get(0));
    }

    @Test
    public void registeredEntitiesArriveThroughSpawnAndGuisOpenByTheirId() throws Exception {
        ModLoaderMp.RegisterNetClientHandlerEntity(Cart.class, 200);
        assertSame(Cart.class, ModLoaderMp.HandleNetClientHandlerEntities(-56));
        assertNull(ModLoaderMp.HandleNetClientHandlerEntities(201));
        receive(ModLoaderMp.ID, 2, new int[] { 42, 80, 2048, -16, 200 });
        Cart cart = (Cart) ((iq) mc.f).a(42);
        assertEquals(Arrays.asList(2.5, 64.0, -0.5), Arrays.asList(cart.x, cart.y, cart.z));
        ModLoaderMp.RegisterGUI(mod, 77);
        receive(ModLoaderMp.ID, 0, new int[] { 77 });
        assertTrue(mc.currentScreen instanceof wc);
    }
}
