package unnamed;

/** Stand-in for the game's entity: id, position, facing and health. */
public class Entity {
    private static int nextEntityId;
    public final int entityId = nextEntityId++;
    public World worldObj;
    public double posX, posY, posZ, prevPosX, prevPosY, prevPosZ;
    public float rotationYaw, rotationPitch, prevRotationYaw, prevRotationPitch;
    public float yOffset;
    public int health = 20;
    /** The last player that used a hand on this entity. */
    public EntityPlayer interactedBy;

    public Entity(World world) {
        this.worldObj = world;
    }

    public void setPosition(double x, double y, double z) {
        posX = prevPosX = x;
        posY = prevPosY = y;
        posZ = prevPosZ = z;
    }
}
