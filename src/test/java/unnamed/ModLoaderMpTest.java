/*
 * Checks how ModLoaderMp routes packets and screens between a test mod and the client connection.
 * The constructor starts the client and makes mod_Test the only one of its kind in ModLoader.mods,
 * dropping any left by an earlier instance, since that list outlives each test. receive writes a
 * Packet230ModLoader to bytes with zu.writePacket and feeds them to the connection's readPacket,
 * so incoming packets go through the full read path.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import net.minecraft.client.Minecraft;

public class ModLoaderMpTest {
    public static class mod_Test extends BaseModMp {
        /**
         * Holds each packet HandlePacket gets, in arrival order.
         */
        final List<Object> received = new ArrayList<>();

        public void load() {
        }

        public String getVersion() {
            return "1";
        }

        public void HandlePacket(Packet230ModLoader packet) {
            received.add(packet);
        }

        public ug HandleGUI(int id) {
            // Only id 77 yields a screen; any other id gives null.
            return id == 77 ? new wc() : null;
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
        // Every packet built here carries the single float 0.5, so the float array is checked as
        // well.
        packet.dataFloat = new float[] { 0.5F };
        packet.dataString = strings;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        zu.writePacket(packet, new DataOutputStream(bytes));
        mc.getSendQueue().readPacket(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
    }

    @Test
    public void sentPacketsGoOutAsTheModsAndReceivedOnesReachIt() throws Exception {
        Packet230ModLoader packet = new Packet230ModLoader();
        // SendPacket stamps the mod's id on the packet and queues that same object, not a copy.
        ModLoaderMp.SendPacket(mod, packet);
        assertSame(packet, mc.getSendQueue().sentPackets.get(0));
        assertEquals(mod.getId(), packet.modId);
        receive(mod.getId(), 3, new int[] { 1, 2 }, "a", "b");
        Packet230ModLoader got = (Packet230ModLoader) mod.received.get(0);
        assertEquals(3, got.packetType);
        assertArrayEquals(new int[] { 1, 2 }, got.dataInt);
        assertEquals(0.5F, got.dataFloat[0], 0.0F);
        assertArrayEquals(new String[] { "a", "b" }, got.dataString);
        // A packet addressed to the next mod id does not reach this mod, so the count stays at 1.
        receive(mod.getId() + 1, 3, new int[0]);
        assertEquals(1, mod.received.size());
    }

    @Test
    public void guisOpenByTheirId() throws Exception {
        // After RegisterGUI ties id 77 to the mod, a type 0 packet under ModLoaderMp.ID that
        // carries 77 opens the screen HandleGUI returns.
        ModLoaderMp.RegisterGUI(mod, 77);
        receive(ModLoaderMp.ID, 0, new int[] { 77 });
        assertTrue(mc.currentScreen instanceof wc);
    }
}
