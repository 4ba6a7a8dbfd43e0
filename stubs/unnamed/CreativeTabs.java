package unnamed;

/** Stand-in for the game's creative inventory tab. */
public class CreativeTabs {
    public final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }
}
