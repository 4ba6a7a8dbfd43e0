package unnamed;

/** Stand-in for the game's world renderer: the dig progress it would draw is kept, nothing is drawn. */
public class RenderGlobal {
    public float damagePartialTime;
}
