package unnamed;

/** Stand-in for the game's tile entity: extra state kept by a block position, updated each tick. */
public class TileEntity {
    public World worldObj;
    public int xCoord, yCoord, zCoord;

    public void updateEntity() {
    }
}
