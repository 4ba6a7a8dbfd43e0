package unnamed;

/** Stand-in for the game's login session: the player name only. */
public class Session {
    public final String username;

    public Session(String username) {
        this.username = username;
    }
}
