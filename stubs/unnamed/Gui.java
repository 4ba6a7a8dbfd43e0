package unnamed;

/** Stand-in for the game's drawing base of screens and buttons: text goes to the font, nothing else is drawn. */
public class Gui {
    /** Draws the text centred on x. */
    public void a(mq font, String s, int x, int y, int color) {
        font.b(s, x - font.a(s) / 2, y, color);
    }

    /** Draws a part of the bound texture; nothing is drawn here. */
    public void b(int x, int y, int u, int v, int width, int height) {
    }
}
