/*
 * Checks the message screen by drawing it with mc.currentScreen.a and reading mc.q.drawn, where
 * each entry is written as text@x,y. The screen shows a translated title and one line for each
 * newline in the translated body. It fills in the body only when arguments are given, and its
 * button leads to a wc screen. The last test feeds the connection a kick packet and then an empty
 * stream, and expects both messages among the drawn strings.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.util.Arrays;

import org.junit.Test;

import net.minecraft.client.Minecraft;

public class MessageScreenTest {
    private final Minecraft mc = new Minecraft(new File("target/mc"));

    @Test
    public void showsTitleAndLinesAndItsButtonGoesToTheMenu() {
        StringTranslate.add("test.title", "Lost");
        StringTranslate.add("test.lines", "one\ntwo\nthree");
        mc.a(new MessageScreen("test.title", "test.lines", null));
        mc.currentScreen.a(0, 0, 0.0F);
        // The body lines sit at y 110, 120 and 130, ten apart, and x drops as the text gets
        // longer: "three" starts at 198, "one" at 204.
        assertEquals(Arrays.asList("Lost@201,70", "one@204,110", "two@204,120", "three@198,130", "gui.toMenu@183,198"), mc.q.drawn);
        // The point 213, 200 lies inside the button drawn at 183,198, and afterwards a wc screen
        // is current.
        mc.currentScreen.a(213, 200, 0);
        assertTrue(mc.currentScreen instanceof wc);
    }

    @Test
    public void formatsTheMessageOnlyWithArguments() {
        StringTranslate.add("test.format", "%s left");
        // With an argument, %s is filled to "Bob left"; with null, the raw "%s left" is drawn
        // unchanged, and each line's x follows its own length.
        mc.a(new MessageScreen("test.title", "test.format", new Object[] { "Bob" }));
        mc.currentScreen.a(0, 0, 0.0F);
        mc.a(new MessageScreen("test.title", "test.format", null));
        mc.currentScreen.a(0, 0, 0.0F);
        assertTrue(mc.q.drawn.contains("Bob left@189,110"));
        assertTrue(mc.q.drawn.contains("%s left@192,110"));
    }

    /** The connection shows the screen when the server kicks the player, and when the connection ends. */
    @Test
    public void theConnectionShowsItOnAKickAndAtItsEnd() throws Exception {
        mc.startGame();
        PacketKickDisconnect kick = new PacketKickDisconnect();
        kick.reason = "Server closed";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        zu.writePacket(kick, new DataOutputStream(bytes));
        mc.getSendQueue().readPacket(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        mc.currentScreen.a(0, 0, 0.0F);
        // An empty stream gives the connection nothing to read, and the next screen then shows
        // "Connection Lost".
        mc.getSendQueue().readPacket(new DataInputStream(new ByteArrayInputStream(new byte[0])));
        mc.currentScreen.a(0, 0, 0.0F);
        assertTrue(mc.q.drawn.stream().anyMatch(s -> s.startsWith("Server closed@")));
        assertTrue(mc.q.drawn.stream().anyMatch(s -> s.startsWith("Connection Lost@")));
    }
}
