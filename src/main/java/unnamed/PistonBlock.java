package unnamed;

import java.util.ArrayList;

/**
 * Driver for a piston.
 * Either sticky or normal (non-sticky).
 */
public class PistonBlock extends Block {

    private boolean sticky;
    /**
     * Shared across all pistons. It is set while triggerEvent rewrites blocks, so the neighbour
     * and placement callbacks that those writes fire do not re-run updateState mid-move.
     */
    private static boolean ignoreUpdates;

    /**
     * Creates a new piston.
     *
     * @param blockId   id
     * @param texture   default texture
     * @param isSticky  if it is sticky
     */
    public PistonBlock(int blockId, int texture, boolean isSticky) {
        super(blockId, texture, Material.piston);
        sticky = isSticky;
        setCreativeTab(tabRedstone);
        setHardness(0.5F);
    }

    /**
     * Gets the texture to display as the top of the piston head.
     *
     * @return  index in the texture array to use
     */
    public int getPistonTextureIndex() {
        return !sticky ? 107 : 106;
    }

    /**
     * Gets the texture index for a particular side.
     *
     * @param side         side (0-5) or -1
     * @param meta         piston metadata (facing in the low bits, 8 if extended)
     * @return             index
     */
    @Override
    public int getIcon(int side, int meta) {
        int facing = getFacing(meta);

        if (facing > 5) {
            return blockIndexInTexture;
        }

        if (side == facing) {
            if (!isExtended(meta) && !(minX > 0.0D)
                          && !(minY > 0.0D) && !(minZ > 0.0D)
                          && !(maxX < 1.0D) && !(maxY < 1.0D) && !(maxZ < 1.0D)) {
                return blockIndexInTexture;
            }

            return 110;
        }

        return side != EnumFacing.oppositeSides[facing] ? 108 : 109;
    }

    /**
     * Returns render type for piston.
     *
     * @return  16
     */
    @Override
    public int getRenderType() {
        return 16;
    }

    /**
     * Returns if the piston is opaque.
     *
     * @return  false
     */
    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    /**
     * Called when block is activated. Pistons do not
     * activate.
     *
     * @param world        world
     * @param targetX      x
     * @param targetY      y
     * @param targetZ      z
     * @param entityplayer player
     * @return             whether activated
     */
    @Override
    public boolean onBlockActivated(World world, int targetX, int targetY, int targetZ, EntityPlayer entityplayer) {
        return false;
    }

    /**
     * Called when block is placed. Direction of piston is determined based
     * on the player's position and the angle at which the player is facing.
     *
     * @param world       world
     * @param targetX     x
     * @param targetY     y
     * @param targetZ     z
     * @param entityliving living entity placing piston
     */
    @Override
    public void onBlockPlacedBy(World world, int targetX, int targetY, int targetZ, EntityLivingBase entityliving) {
        int facing = getPlacementDirection(world, targetX, targetY, targetZ, (EntityPlayer)entityliving);
        world.setBlockMetadataWithNotify(targetX, targetY, targetZ, facing);
        if (!world.isRemote && !ignoreUpdates) {
            updateState(world, targetX, targetY, targetZ);
        }
    }

    /**
     * Called when a changes happens in a neighbouring block.
     *
     * @param world            world
     * @param targetX          x
     * @param targetY          y
     * @param targetZ          z
     * @param neighbourBlockID id of neighbour block
     */
    @Override
    public void onNeighborBlockChange(World world, int targetX, int targetY, int targetZ, int neighbourBlockID) {
        if (!world.isRemote && !ignoreUpdates) {
            updateState(world, targetX, targetY, targetZ);
        }
    }

    /**
     * Called when piston block is added to world.
     *
     * @param world  world
     * @param targetX  x
     * @param targetY  y
     * @param targetZ  z
     */
    @Override
    public void onBlockAdded(World world, int targetX, int targetY, int targetZ) {
        if (!world.isRemote && world.getBlockTileEntity(targetX, targetY, targetZ) == null && !ignoreUpdates) {
            updateState(world, targetX, targetY, targetZ);
        }
    }

    private void updateState(World world, int targetX, int targetY, int targetZ) {
        int meta = world.getBlockMetadata(targetX, targetY, targetZ);
        int facing = getFacing(meta);
        boolean powered = isPowered(world, targetX, targetY, targetZ, facing);

        // A facing of 7 is outside 0-5, so the piston is left as it is.
        if (meta == 7) {
            return;
        }

        // Only the metadata and a block event are queued here. The blocks are moved later in
        // triggerEvent, which calls moveBlocks.
        if (powered && !isExtended(meta)) {
            if (canExtend(world, targetX, targetY, targetZ, facing)) {
                // The extended bit is set at once so the next neighbour update does not queue a
                // second extend. If moveBlocks then fails, triggerEvent clears the bit again.
                world.setBlockMetadata(targetX, targetY, targetZ, facing | 8);
                // Event id 0 means extend and id 1 means retract. The facing is passed as the
                // event parameter.
                world.playAuxSFX(targetX, targetY, targetZ, 0, facing);
            }
        }
        else if (!powered && isExtended(meta)) {
            world.setBlockMetadata(targetX, targetY, targetZ, facing);
            world.playAuxSFX(targetX, targetY, targetZ, 1, facing);
        }
    }

    /**
     * The first six checks cover every neighbour except the one in front, since the head occupies
     * that face. The last six check the block itself and the neighbours of the block above it, so
     * a piston also responds to power one block higher.
     */
    private boolean isPowered(World world, int targetX, int targetY, int targetZ, int facing) {
        if ((facing != 0) && world.isBlockProvidingPowerTo(targetX, targetY - 1, targetZ, 0)) {
            return true;
        }

        if ((facing != 1) && world.isBlockProvidingPowerTo(targetX, targetY + 1, targetZ, 1)) {
            return true;
        }

        if ((facing != 2) && world.isBlockProvidingPowerTo(targetX, targetY, targetZ - 1, 2)) {
            return true;
        }

        if ((facing != 3) && world.isBlockProvidingPowerTo(targetX, targetY, targetZ + 1, 3)) {
            return true;
        }

        if ((facing != 5) && world.isBlockProvidingPowerTo(targetX + 1, targetY, targetZ, 5)) {
            return true;
        }

        if ((facing != 4) && world.isBlockProvidingPowerTo(targetX - 1, targetY, targetZ, 4)) {
            return true;
        }

        if (world.isBlockProvidingPowerTo(targetX, targetY, targetZ, 0)) {
            return true;
        }

        if (world.isBlockProvidingPowerTo(targetX, targetY + 2, targetZ, 1)) {
            return true;
        }

        if (world.isBlockProvidingPowerTo(targetX, targetY + 1, targetZ - 1, 2)) {
            return true;
        }

        if (world.isBlockProvidingPowerTo(targetX, targetY + 1, targetZ + 1, 3)) {
            return true;
        }

        if (world.isBlockProvidingPowerTo(targetX - 1, targetY + 1, targetZ, 4)) {
            return true;
        }
        return world.isBlockProvidingPowerTo(targetX + 1, targetY + 1, targetZ, 5);
    }

    /**
     * Handles a piston block event: extending or retracting the piston.
     *
     * @param world  world
     * @param targetX  x
     * @param targetY  y
     * @param targetZ  z
     * @param eventID  specifies that it's a extend (0) or retract (1)
     * @param eventParam  direction the piston is facing
     */
    @Override
    public void triggerEvent(World world, int targetX, int targetY, int targetZ, int eventID, int eventParam) {
        // Set for the whole event and cleared at the end. It is only lifted around the
        // setBlockWithNotify calls, so neighbours see the cleared cell.
        ignoreUpdates = true;
        int facing = eventParam;
        if (eventID == 0) {
            if (moveBlocks(world, targetX, targetY, targetZ, facing)) {
                // This is the notifying write. It runs after moveBlocks, so the head's moving tile
                // entity already sits in front when neighbours react.
                world.setBlockMetadataWithNotify(targetX, targetY, targetZ, facing | 8);
                world.playSoundEffect(targetX + 0.5D, targetY + 0.5D, targetZ + 0.5D, "tile.piston.out", 0.5F, world.rand.nextFloat() * 0.25F + 0.6F);
            }
            else {
                // The push failed, so the extended bit that updateState set early is cleared again
                // without notifying neighbours.
                world.setBlockMetadata(targetX, targetY, targetZ, facing);
            }
        }
        else if (eventID == 1) {
            TileEntity tileentity = world.getBlockTileEntity(targetX + EnumFacing.offsetX[facing], targetY + EnumFacing.offsetY[facing], targetZ + EnumFacing.offsetZ[facing]);
            // Finishes a head that is still animating in front, so retraction does not race an
            // unfinished extension.
            if (tileentity != null && (tileentity instanceof TileEntityPiston)) {
                ((TileEntityPiston)tileentity).clearPistonTileEntity();
            }

            world.setBlockAndMetadata(targetX, targetY, targetZ, pistonMoving.blockID, facing);
            world.setBlockTileEntity(targetX, targetY, targetZ, BlockPistonMoving.getTileEntity(blockID, facing, facing, false, true));

            // The block two cells ahead is the one touching the head. A sticky piston pulls it
            // back into the cell the head leaves.
            if (sticky) {
                int pushingX = targetX + EnumFacing.offsetX[facing] * 2;
                int pushingY = targetY + EnumFacing.offsetY[facing] * 2;
                int pushingZ = targetZ + EnumFacing.offsetZ[facing] * 2;
                int pushingID = world.getBlockId(pushingX, pushingY, pushingZ);
                int pushingMeta = world.getBlockMetadata(pushingX, pushingY, pushingZ);
                boolean pushedBlock = false;
                // The block in that cell may itself still be moving outward in the same direction.
                // In that case its animation is ended and the stored block is kept in place rather
                // than pulled, so pushedBlock skips both branches below.
                if (pushingID == pistonMoving.blockID) {
                    TileEntity pushingTileEntity = world.getBlockTileEntity(pushingX, pushingY, pushingZ);
                    if (pushingTileEntity != null && (pushingTileEntity instanceof TileEntityPiston)) {
                        TileEntityPiston pushingPiston = (TileEntityPiston)pushingTileEntity;
                        if (pushingPiston.getPistonOrientation() == facing && pushingPiston.isExtending()) {
                            pushingPiston.clearPistonTileEntity();
                            pushingID = pushingPiston.getStoredBlockID();
                            pushingMeta = pushingPiston.getStoredMetadata();
                            pushedBlock = true;
                        }
                    }
                }

                // Only blocks with mobility flag 0 can be pulled, plus the two piston types;
                // canPushBlock has already refused extended pistons. Blocks with flag 1 are popped
                // when pushed but are never pulled.
                if (!pushedBlock && pushingID > 0 && canPushBlock(pushingID, world, pushingX, pushingY, pushingZ, false) &&
                    (blocksList[pushingID].getMobilityFlag() == 0 || pushingID == pistonBase.blockID || pushingID == pistonStickyBase.blockID)) {
                    // The coordinates move to the head's cell. Because of this, the retract sound
                    // below plays one block forward when a block was pulled.
                    targetX += EnumFacing.offsetX[facing];
                    targetY += EnumFacing.offsetY[facing];
                    targetZ += EnumFacing.offsetZ[facing];
                    world.setBlockAndMetadata(targetX, targetY, targetZ, pistonMoving.blockID, pushingMeta);
                    world.setBlockTileEntity(targetX, targetY, targetZ, BlockPistonMoving.getTileEntity(pushingID, pushingMeta, facing, false, false));
                    ignoreUpdates = false;
                    world.setBlockWithNotify(pushingX, pushingY, pushingZ, 0);
                    ignoreUpdates = true;
                }
                else if (!pushedBlock) {
                    ignoreUpdates = false;
                    world.setBlockWithNotify(targetX + EnumFacing.offsetX[facing], targetY + EnumFacing.offsetY[facing], targetZ + EnumFacing.offsetZ[facing], 0);
                    ignoreUpdates = true;
                }
            }
            else {
                ignoreUpdates = false;
                world.setBlockWithNotify(targetX + EnumFacing.offsetX[facing], targetY + EnumFacing.offsetY[facing], targetZ + EnumFacing.offsetZ[facing], 0);
                ignoreUpdates = true;
            }

            world.playSoundEffect(targetX + 0.5D, targetY + 0.5D, targetZ + 0.5D, "tile.piston.in", 0.5F, world.rand.nextFloat() * 0.15F + 0.6F);
        }

        ignoreUpdates = false;
    }

    /**
     * Sets the block's bounds for rendering it as an item.
     */
    @Override
    public void setBlockBoundsForItemRender() {
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Sets the block bounds depending on what the piston
     * is currently facing, and if it is currently extended.
     *
     * @param blockAccess accessor for blocks
     * @param targetX x
     * @param targetY y
     * @param targetZ z
     */
    @Override
    public void setBlockBoundsBasedOnState(IBlockAccess blockAccess, int targetX, int targetY, int targetZ) {
        int targetMeta = blockAccess.getBlockMetadata(targetX, targetY, targetZ);
        if (isExtended(targetMeta)) {
            switch(getFacing(targetMeta)) {
            case 0:
                setBlockBounds(0.0F, 0.25F, 0.0F, 1.0F, 1.0F, 1.0F);
                break;
            case 1:
                setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.75F, 1.0F);
                break;
            case 2:
                setBlockBounds(0.0F, 0.0F, 0.25F, 1.0F, 1.0F, 1.0F);
                break;
            case 3:
                setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.75F);
                break;
            case 4:
                setBlockBounds(0.25F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
                break;
            case 5:
                setBlockBounds(0.0F, 0.0F, 0.0F, 0.75F, 1.0F, 1.0F);
                break;
            }
        }
        else {
            setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    /**
     * Adds all collisions of this box.
     *
     * @param world world
     * @param targetX  x
     * @param targetY  y
     * @param targetZ  z
     * @param axisalignedbb  axis align box
     * @param arraylist  collision list
     */
    @Override
    public void addCollisionBoxesToList(World world, int targetX, int targetY, int targetZ, AxisAlignedBB axisalignedbb, ArrayList arraylist) {
        // The full cube is used for collision whatever state the bounds were last left in by
        // setBlockBoundsBasedOnState.
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        super.addCollisionBoxesToList(world, targetX, targetY, targetZ, axisalignedbb, arraylist);
    }

    /**
     * Returns whether a piston renders as a normal block.
     *
     * @return   false
     */
    @Override
    public boolean renderAsNormalBlock() {
        return false;
    }

    /**
     * Gets the facing value stored in a piston meta.
     *
     * @param meta  meta
     * @return  facing
     */
    public static int getFacing(int meta) {
        return meta & 7;
    }

    /**
     * Returns if a piston block is extended from a meta integer.
     *
     * @param meta  meta
     * @return   if piston is extended
     */
    public static boolean isExtended(int meta) {
        return (meta & 8) != 0;
    }

    /**
     * If the player stands within 2 blocks horizontally, eye height decides the direction: more
     * than 2 above the block gives up (1), and below it gives down (0). Otherwise the yaw is
     * rounded to a quarter turn, e.g. a yaw of 100 gives floor(1.11 + 0.5) & 3 = 1, which maps to
     * facing 5.
     */
    private static int getPlacementDirection(World world, int x, int y, int z, EntityPlayer entityplayer) {
        if (MathHelper.abs((float)entityplayer.posX - x) < 2.0F
            && MathHelper.abs((float)entityplayer.posZ - z) < 2.0F) {
            double eyeY = (entityplayer.posY + 1.82D) - entityplayer.yOffset;
            if (eyeY - y > 2D) {
                return 1;
            }
            if (y - eyeY > 0.0D) {
                return 0;
            }
        }
        int quarter = MathHelper.floor_double(((entityplayer.rotationYaw * 4F) / 360F) + 0.5D) & 3;
        if (quarter == 0) {
            return 2;
        }
        if (quarter == 1) {
            return 5;
        }
        if (quarter == 2) {
            return 3;
        }
        // quarter is masked to 0-3, so the 0 result cannot occur.
        return quarter != 3 ? 0 : 4;
    }

    /**
     * When the last argument is true, blocks with mobility flag 1 are accepted, because the caller
     * pops them. The tile-entity test at the end still refuses any block that holds one.
     */
    private static boolean canPushBlock(int blockID, World world, int targetX, int targetY, int targetZ, boolean allowBreakable) {
        if (blockID == bedrock.blockID) {
            return false;
        }
        // Pistons can be moved only while retracted, because an extended piston also has a head.
        if (blockID == pistonBase.blockID || blockID == pistonStickyBase.blockID) {
            if (isExtended(world.getBlockMetadata(targetX, targetY, targetZ))) {
                return false;
            }
        }
        else {
            if ((Block.blocksList[blockID].getBlockHardness() == -1F)) {
                return false;
            }
            if (Block.blocksList[blockID].getMobilityFlag() == 2) {
                return false;
            }
            if (!allowBreakable && Block.blocksList[blockID].getMobilityFlag() == 1) {
                return false;
            }
        }

        // The null test comes after blocksList[blockID] has already been dereferenced in the
        // branch above.
        return ((Block.blocksList[blockID] == null || !Block.blocksList[blockID].hasTileEntity(world.getBlockMetadata(targetX, targetY, targetZ))));
    }

    /**
     * Mirrors the scan in moveBlocks without changing anything. At most 12 blocks may be pushed:
     * if a 13th solid block is found the result is false. The scan also fails if any cell would
     * reach y <= 0 or y >= height - 1.
     */
    private static boolean canExtend(World world, int targetX, int targetY, int targetZ, int facing) {
        int pushX = targetX + EnumFacing.offsetX[facing];
        int pushY = targetY + EnumFacing.offsetY[facing];
        int pushZ = targetZ + EnumFacing.offsetZ[facing];
        for (int length = 0; length < 13; length++) {
            if (pushY <= 0 || pushY >= world.height - 1) {
                return false;
            }

            int pushBlockID = world.getBlockId(pushX, pushY, pushZ);
            if (pushBlockID == 0) {
                break;
            }

            if (!canPushBlock(pushBlockID, world, pushX, pushY, pushZ, true)) {
                return false;
            }

            // A block with mobility flag 1 is destroyed when pushed, so the blocks behind it do
            // not count toward the limit.
            if (Block.blocksList[pushBlockID].getMobilityFlag() == 1) {
                break;
            }

            if (length == 12) {
                return false;
            }

            pushX += EnumFacing.offsetX[facing];
            pushY += EnumFacing.offsetY[facing];
            pushZ += EnumFacing.offsetZ[facing];
        }

        return true;
    }

    /**
     * The first pass finds the end of the line, either air or a block that breaks, and leaves
     * pushX/Y/Z on that free cell. The second pass walks back toward the piston, moving each block
     * one step forward into a moving-block entity. The walk starts from the far end so no block is
     * overwritten before it has been copied.
     */
    private boolean moveBlocks(World world, int targetX, int targetY, int targetZ, int direction) {
        int pushX = targetX + EnumFacing.offsetX[direction];
        int pushY = targetY + EnumFacing.offsetY[direction];
        int pushZ = targetZ + EnumFacing.offsetZ[direction];
        for (int length = 0; length < 13; length++) {
            if (pushY <= 0 || pushY >= world.height - 1) {
                return false;
            }

            int pushBlockID = world.getBlockId(pushX, pushY, pushZ);
            if (pushBlockID == 0) {
                break;
            }

            if (!canPushBlock(pushBlockID, world, pushX, pushY, pushZ, true)) {
                return false;
            }

            if (Block.blocksList[pushBlockID].getMobilityFlag() == 1) {
                // The breakable block is dropped and removed, which frees this cell as the end of
                // the line.
                Block.blocksList[pushBlockID].dropBlockAsItem(world, pushX, pushY, pushZ, world.getBlockMetadata(pushX, pushY, pushZ), 0);
                world.setBlockWithNotify(pushX, pushY, pushZ, 0);
                break;
            }

            if (length == 12) {
                return false;
            }

            pushX += EnumFacing.offsetX[direction];
            pushY += EnumFacing.offsetY[direction];
            pushZ += EnumFacing.offsetZ[direction];
        }

        do {
            if (pushX == targetX && pushY == targetY && pushZ == targetZ) {
                break;
            }

            int secondaryX = pushX - EnumFacing.offsetX[direction];
            int secondaryY = pushY - EnumFacing.offsetY[direction];
            int secondaryZ = pushZ - EnumFacing.offsetZ[direction];
            int secondaryID = world.getBlockId(secondaryX, secondaryY, secondaryZ);
            int secondaryMeta = world.getBlockMetadata(secondaryX, secondaryY, secondaryZ);
            // The cell directly in front of the piston receives the piston head. Bit 8 of the
            // head's metadata marks a sticky head.
            if (secondaryID == blockID && secondaryX == targetX && secondaryY == targetY && secondaryZ == targetZ) {
                world.setBlockAndMetadata(pushX, pushY, pushZ, pistonMoving.blockID, direction | (sticky ? 8 : 0));
                world.setBlockTileEntity(pushX, pushY, pushZ, BlockPistonMoving.getTileEntity(pistonHead.blockID, direction | (sticky ? 8 : 0), direction, true, false));
            }
            else {
                world.setBlockAndMetadata(pushX, pushY, pushZ, pistonMoving.blockID, secondaryMeta);
                world.setBlockTileEntity(pushX, pushY, pushZ, BlockPistonMoving.getTileEntity(secondaryID, secondaryMeta, direction, true, false));
            }

            pushX = secondaryX;
            pushY = secondaryY;
            pushZ = secondaryZ;
        } while (true);

        return true;
    }
}
