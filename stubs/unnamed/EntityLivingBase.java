package unnamed;

/** Stand-in for the game's living entity. */
public class EntityLivingBase extends Entity {
    public EntityLivingBase(World world) {
        super(world);
    }
}
