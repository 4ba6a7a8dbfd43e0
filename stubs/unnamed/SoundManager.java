package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's sound system: it records the sounds it is asked to play. */
public class SoundManager {
    public final List<String> played = new ArrayList<>();

    public void playSound(String name, float x, float y, float z, float volume, float pitch) {
        played.add(name);
    }

    public void update() {
    }
}
