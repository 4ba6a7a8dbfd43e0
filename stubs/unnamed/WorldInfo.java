package unnamed;

/** Stand-in for the game's world info: the world's save folder name (d). */
public class WorldInfo {
    private final String name;

    public WorldInfo(String name) {
        this.name = name;
    }

    public String d() {
        return name;
    }
}
