package unnamed;

/** Stand-in for the game's ray hit: the block hit and the point. */
public class MovingObjectPosition {
    public final int blockX, blockY, blockZ;
    public final Vec3 hitVec;

    public MovingObjectPosition(int x, int y, int z, Vec3 hitVec) {
        this.blockX = x;
        this.blockY = y;
        this.blockZ = z;
        this.hitVec = hitVec;
    }
}
