package unnamed;

/** Stand-in for the game's display list allocation: n fresh list ids. */
public class ep {
    private static int next = 1;

    public static synchronized int a(int n) {
        int first = next;
        next += n;
        return first;
    }
}
