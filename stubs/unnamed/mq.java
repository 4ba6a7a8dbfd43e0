package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's font: strings are 6 wide a character, and each draw is recorded as "text@x,y". */
public class mq {
    public final List<String> drawn = new ArrayList<>();

    public int a(String s) {
        return s == null ? 0 : 6 * s.length();
    }

    public void b(String s, int x, int y, int color) {
        drawn.add(s + "@" + x + "," + y);
    }
}
