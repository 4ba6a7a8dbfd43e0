package unnamed;

/** Stand-in for the game's animal: a negative age is a child (l). */
public class ba extends aar {
    public int age;

    public ba(vq world) {
        super(world);
    }

    public boolean l() {
        return age < 0;
    }
}
