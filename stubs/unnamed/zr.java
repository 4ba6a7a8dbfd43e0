package unnamed;

import net.minecraft.client.Minecraft;

/** Stand-in for the game's button: id f, text e, position c, d, size a, b, enabled h, visible i. */
public class zr extends Gui {
    public int a, b, c, d;
    public String e;
    public int f;
    public boolean h = true;
    public boolean i = true;

    public zr(int id, int x, int y, String text) {
        this(id, x, y, 200, 20, text);
    }

    public zr(int id, int x, int y, int width, int height, String text) {
        f = id;
        c = x;
        d = y;
        a = width;
        b = height;
        e = text;
    }

    /** The texture row: 0 disabled, 1 plain, 2 under the mouse. */
    protected int a(boolean hover) {
        return !h ? 0 : hover ? 2 : 1;
    }

    /** Draws the button: its text, centred. */
    public void a(Minecraft mc, int mouseX, int mouseY) {
        if (i) {
            b(mc, mouseX, mouseY);
            a(mc.q, e, c + a / 2, d + (b - 8) / 2, h ? 0xe0e0e0 : 0xa0a0a0);
        }
    }

    /** Drawn over the button while it is dragged. */
    protected void b(Minecraft mc, int mouseX, int mouseY) {
    }

    /** Whether a click at the point presses the button. */
    public boolean c(Minecraft mc, int mouseX, int mouseY) {
        return h && i && mouseX >= c && mouseY >= d && mouseX < c + a && mouseY < d + b;
    }
}
