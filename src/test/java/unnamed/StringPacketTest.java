/*
 * Round-trips a text packet. It is written into a byte array and read back through a
 * NetClientHandler, and the handled packet is checked for the same text.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;

import org.junit.Test;

import net.minecraft.client.Minecraft;

public class StringPacketTest {
    @Test
    public void sentTextIsReadBackAndHandedToTheNetHandler() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        zu.writePacket(new StringPacket("hello world"), new DataOutputStream(bytes));
        NetClientHandler connection = new NetClientHandler(new Minecraft(new File("target/mc")));
        connection.readPacket(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        // The handler keeps the packets it reads in handled, so the first entry is the one just
        // read.
        StringPacket read = (StringPacket) connection.handled.get(0);
        assertEquals("hello world", read.text);
        assertEquals(11, read.a());
    }
}
