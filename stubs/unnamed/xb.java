package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's player under its short names: inventory ap, name aA; the chat lines it was told. */
public class xb extends aar {
    public final yn ap = new yn(this);
    public String aA;
    public boolean sneaking;
    public final List<String> chat = new ArrayList<>();

    public xb(vq world, String name) {
        super(world);
        aA = name;
        H = 1.62F;
    }

    /** Whether the player sneaks. */
    public boolean X() {
        return sneaking;
    }

    /** The held stack. */
    public yq au() {
        return ap.getCurrentItem();
    }

    /** Shows the line in the player's chat. */
    public void addChatMessage(String line) {
        chat.add(line);
    }

    /** Closes the screen the player has open. */
    public void af() {
        ModLoader.getMinecraftInstance().a((ug) null);
    }
}
