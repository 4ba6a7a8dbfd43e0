package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/** Stand-in for the game's screen: client p, width q, height r, buttons s, font u. */
public class ug extends Gui {
    public Minecraft p;
    public int q, r;
    public List s = new ArrayList();
    public mq u;

    /** Shown by the client at the given size: builds the buttons. */
    public void a(Minecraft mc, int width, int height) {
        p = mc;
        u = mc.q;
        q = width;
        r = height;
        s.clear();
        c();
    }

    /** Builds the buttons. */
    public void c() {
    }

    /** Updates once a tick. */
    public void a() {
    }

    /** A left click presses the button under it. */
    protected void a(int x, int y, int button) {
        if (button == 0) {
            for (Object o : new ArrayList(s)) {
                if (((zr) o).c(p, x, y)) {
                    a((zr) o);
                }
            }
        }
    }

    protected void a(zr button) {
    }

    /** Draws the buttons. */
    public void a(int mouseX, int mouseY, float partialTick) {
        for (Object o : s) {
            ((zr) o).a(p, mouseX, mouseY);
        }
    }

    /** Draws the dark background behind the screen. */
    public void k() {
    }

    /** Closed: the client shows another screen. */
    public void e() {
    }
}
