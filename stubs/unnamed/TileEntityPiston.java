package unnamed;

/**
 * Stand-in for the game's moving-block tile entity: it holds a block that a piston moves, and
 * puts it down in its cell once the move is done (two ticks).
 */
public class TileEntityPiston extends TileEntity {
    private final int storedBlockID;
    private final int storedMetadata;
    private final int storedOrientation;
    private final boolean extending;
    private float progress;

    public TileEntityPiston(int id, int meta, int orientation, boolean extending) {
        this.storedBlockID = id;
        this.storedMetadata = meta;
        this.storedOrientation = orientation;
        this.extending = extending;
    }

    public int getStoredBlockID() {
        return storedBlockID;
    }

    public int getStoredMetadata() {
        return storedMetadata;
    }

    public int getPistonOrientation() {
        return storedOrientation;
    }

    public boolean isExtending() {
        return extending;
    }

    /** Ends the move at once: the stored block takes the cell. */
    public void clearPistonTileEntity() {
        if (worldObj != null && worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) == this) {
            worldObj.removeBlockTileEntity(xCoord, yCoord, zCoord);
            if (worldObj.getBlockId(xCoord, yCoord, zCoord) == Block.pistonMoving.blockID) {
                worldObj.setBlockAndMetadataWithNotify(xCoord, yCoord, zCoord, storedBlockID, storedMetadata);
            }
        }
    }

    @Override
    public void updateEntity() {
        progress += 0.5F;
        if (progress >= 1.0F) {
            clearPistonTileEntity();
        }
    }
}
