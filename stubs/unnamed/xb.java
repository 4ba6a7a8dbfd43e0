package unnamed;

/** Stand-in for the game's player under its short names: inventory ap, name aA. */
public class xb extends aar {
    public final yn ap = new yn(this);
    public String aA;
    public boolean sneaking;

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

    /** Closes the screen the player has open. */
    public void af() {
        ModLoader.getMinecraftInstance().a((ug) null);
    }
}
