package unnamed;

/** Stand-in for the game's player abilities. */
public class PlayerCapabilities {
    public boolean disableDamage;
    public boolean isFlying;
    public boolean allowFlying;
    public boolean isCreativeMode;
}
