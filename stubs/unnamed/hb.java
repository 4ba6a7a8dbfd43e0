package unnamed;

/** Stand-in for the game's model: drawing it records the entity it was drawn for. */
public class hb {
    public ms lastRendered;

    public void a(ms entity, float f1, float f2, float f3, float f4, float f5, float scale) {
        lastRendered = entity;
    }
}
