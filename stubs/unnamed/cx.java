package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's container: the slots a screen shows, and who may use it. */
public abstract class cx {
    public final List<wz> slots = new ArrayList<>();

    public void addSlot(wz slot) {
        slot.number = slots.size();
        slots.add(slot);
    }

    /** The crafting grid changed. */
    public void a(ic inventory) {
    }

    /** Whether the player may use it. */
    public abstract boolean b(xb player);
}
