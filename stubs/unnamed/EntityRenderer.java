package unnamed;

/** Stand-in for the game's view renderer: the value the controller sets is kept, nothing is drawn. */
public class EntityRenderer {
    public float fovModifierHand;
}
