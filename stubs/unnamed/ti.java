package unnamed;

/** Stand-in for the game's entity renderer: shadow size g, the texture it binds, and its draw. */
public abstract class ti {
    public float g;

    /** Binds the texture file. */
    protected void a(String texture) {
        RenderEngine.bound.add(texture);
    }

    public abstract void a(ms entity, double x, double y, double z, float yaw, float partialTicks);
}
