package unnamed;

/** Stand-in for the game's block materials; d is wood. */
public class aan {
    public static final aan d = new aan(), rock = new aan(), plants = new aan(), glass = new aan(), tnt = new aan(), circuits = new aan(), iron = new aan();
}
