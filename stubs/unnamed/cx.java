package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's container: the slots a screen shows, and clicks on them. */
public abstract class cx {
    public final List<wz> slots = new ArrayList<>();

    public void addSlot(wz slot) {
        slot.number = slots.size();
        slots.add(slot);
    }

    /**
     * A click on the slot (button 0 left, 1 right): an empty pointer takes the slot's stack; a held
     * stack goes in where the slot takes it and has room, all of it or, with the right button, one.
     */
    public void slotClick(int number, int button, xb player) {
        wz slot = slots.get(number);
        yq held = player.ap.cursor, in = slot.b();
        if (held == null) {
            player.ap.cursor = in == null ? null : slot.a(in.a);
        } else if (slot.a(held) && (in == null || in.a(held))) {
            int there = in == null ? 0 : in.a;
            int n = Math.min(button == 1 ? 1 : held.a, Math.min(slot.a(), held.c()) - there);
            if (n > 0) {
                slot.c(new yq(held.c, there + n, held.i()));
                held.a -= n;
                if (held.a <= 0) {
                    player.ap.cursor = null;
                }
            }
        }
    }

    /** The crafting grid changed. */
    public void a(ic inventory) {
    }
}
