/*
 * Redstone repeater block, built in two variants chosen by the powered flag. Metadata bits 0 to 1
 * hold the facing and bits 2 to 3 hold an index into delays. A neighbour change that disagrees
 * with the current state schedules an update after delays[index] * 2 ticks, and updateTick then
 * swaps the block to the active or idle id while keeping the metadata. Only the powered variant
 * gives power, and only on the output side for its facing. Right-clicking cycles the delay, and
 * placement sets the facing from the placer's yaw.
 */
package unnamed;

import java.util.Random;

public class RedstoneRepeater extends Block {
    /**
     * Particle positions along the facing axis, indexed by the delay setting.
     */
    public static final double[] particleOffsets = new double[] { -0.0625D, 0.0625D, 0.1875D, 0.3125D };
    /**
     * Doubled when scheduled, so the settings wait 2, 4, 6 or 8 ticks.
     */
    private static final int[] delays = new int[] { 1, 2, 3, 4 };
    private final boolean powered;

    protected RedstoneRepeater(int id, boolean powered) {
        super(id, 6, Material.circuits);
        this.powered = powered;
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        // Side 1 is the top face of the block below, which must be solid for the repeater to be
        // placed or to stay.
        if (!world.isBlockSolidOnSide(x, y - 1, z, 1)) {
            return false;
        } else {
            return super.canPlaceBlockAt(world, x, y, z);
        }
    }

    @Override
    public boolean canBlockStay(World world, int x, int y, int z) {
        if (!world.isBlockSolidOnSide(x, y - 1, z, 1)) {
            return false;
        } else {
            return super.canBlockStay(world, x, y, z);
        }
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        int meta = world.getBlockMetadata(x, y, z);
        boolean inputPowered = this.isInputPowered(world, x, y, z, meta);
        // A powered repeater whose input is gone switches to the idle id and keeps its metadata.
        if (this.powered && !inputPowered) {
            world.setBlockAndMetadataWithNotify(x, y, z, Block.redstoneRepeaterIdle.id, meta);
        } else if (!this.powered) {
            world.setBlockAndMetadataWithNotify(x, y, z, Block.redstoneRepeaterActive.id, meta);
            if (!inputPowered) {
                // bits 2-3 of the metadata hold the delay setting
                int delay = (meta & 12) >> 2;
                world.scheduleBlockUpdate(x, y, z, Block.redstoneRepeaterActive.id, delays[delay] * 2);
            }

        }
    }

    @Override
    public int getIcon(int side, int meta) {
        // The bottom and top faces choose textures by the powered flag. Every other side uses the
        // same index.
        if (side == 0) {
            return !powered ? 115 : 99;
        }
        else if (side == 1) {
            return !powered ? 131 : 147;
        }
        else {
            return 5;
        }
    }

    @Override
    public boolean isProvidingWeakPower(IBlockAccess blockAccess, int x, int y, int z, int side) {
        // Weak power follows the same facing test as isPoweringTo, so only a powered repeater
        // gives it, on its output side.
        return this.isPoweringTo(blockAccess, x, y, z, side);
    }

    @Override
    public int getRenderType() {
        return 15;
    }

    @Override
    public int getTextureForSide(int side) {
        return getIcon(side, 0);
    }

    @Override
    public boolean isProvidingStrongPower(World world, int x, int y, int z, int side) {
        return this.isPoweringTo(world, x, y, z, side);
    }

    @Override
    public boolean isPoweringTo(IBlockAccess blockAccess, int x, int y, int z, int side) {
        if (!powered) {
           return false;
        } else {
           // bits 0-1 of the metadata hold the facing
           int dir = blockAccess.getBlockMetadata(x, y, z) & 3;
           // Only the output side for the stored facing is powered; facing 0 outputs on side 3,
           // and the input check reads the neighbour at z+1 with that same side.
           return dir == 0 && side == 3 ? true : (dir == 1 && side == 4 ? true : (dir == 2 && side == 2 ? true : dir == 3 && side == 5));
        }
     }

    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
        // A repeater that loses its support drops itself as an item and becomes air.
        if (!this.canBlockStay(world, x, y, z)) {
            this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlockWithNotify(x, y, z, 0);
         } else {
            int meta = world.getBlockMetadata(x, y, z);
            boolean inputPowered = this.isInputPowered(world, x, y, z, meta);
            int delay = (meta & 12) >> 2;
            // An update is scheduled only when the state disagrees with the input, and it uses
            // this block's own id.
            if (this.powered && !inputPowered) {
               world.scheduleBlockUpdate(x, y, z, this.id, delays[delay] * 2);
            } else if (!this.powered && inputPowered) {
               world.scheduleBlockUpdate(x, y, z, this.id, delays[delay] * 2);
            }

         }
    }

    private boolean isInputPowered(World world, int x, int y, int z, int meta) {
        // The facing picks the input neighbour: 0 reads z+1, 1 reads x-1, 2 reads z-1 and 3 reads
        // x+1. The input counts as on if that block gives power on the matching side or is
        // redstoneWire with metadata above 0.
        int dir = meta & 3;
        switch (dir) {
            case 0:
                return world.isBlockProvidingPowerTo(x, y, z + 1, 3) || world.getBlockId(x, y, z + 1) == Block.redstoneWire.id && world.getBlockMetadata(x, y, z + 1) > 0;
            case 1:
                return world.isBlockProvidingPowerTo(x - 1, y, z, 4) || world.getBlockId(x - 1, y, z) == Block.redstoneWire.id && world.getBlockMetadata(x - 1, y, z) > 0;
            case 2:
                return world.isBlockProvidingPowerTo(x, y, z - 1, 2) || world.getBlockId(x, y, z - 1) == Block.redstoneWire.id && world.getBlockMetadata(x, y, z - 1) > 0;
            case 3:
                return world.isBlockProvidingPowerTo(x + 1, y, z, 5) || world.getBlockId(x + 1, y, z) == Block.redstoneWire.id && world.getBlockMetadata(x + 1, y, z) > 0;
            default:
                return false;
        }
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player) {
        int meta = world.getBlockMetadata(x, y, z);
        int delay = (meta & 12) >> 2;
        // This parses as ((delay + 1) << 2) & 12, so delay 3 becomes 16 & 12 = 0 and wraps to the
        // first setting. meta & 3 keeps the facing.
        delay = delay + 1 << 2 & 12;
        world.setBlockMetadata(x, y, z, delay | meta & 3);
        return true;
    }

    @Override
    public boolean canProvidePower() {
        return true;
    }

    @Override
    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase entity) {
        // A quarter turn of yaw is rounded, then shifted by two facings. Example: yaw 0 gives (0 +
        // 2) % 4 = 2, and yaw 90 gives floor(1.5) = 1, then 3. The delay bits start at 0.
        int meta = ((MathHelper.floor_double(entity.rotationYaw * 4.0F / 360.0F + 0.5D) & 3) + 2) % 4;
        world.setBlockMetadata(x, y, z, meta);
        boolean inputPowered = this.isInputPowered(world, x, y, z, meta);
        if (inputPowered) {
           // An input that is already powered at placement turns the repeater on one tick later.
           world.scheduleBlockUpdate(x, y, z, this.id, 1);
        }
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z) {
        // Each of the six neighbours is told about the new block so it can react to this repeater.
        world.notifyBlocksOfNeighborChange(x + 1, y, z, this.id);
        world.notifyBlocksOfNeighborChange(x - 1, y, z, this.id);
        world.notifyBlocksOfNeighborChange(x, y, z + 1, this.id);
        world.notifyBlocksOfNeighborChange(x, y, z - 1, this.id);
        world.notifyBlocksOfNeighborChange(x, y - 1, z, this.id);
        world.notifyBlocksOfNeighborChange(x, y + 1, z, this.id);

    }

    @Override
    public void breakBlock(World world, int x, int y, int z, int meta) {
        // Only the powered variant notifies the block above before removal.
        if (this.powered) {
           world.notifyBlocksOfNeighborChange(x, y + 1, z, this.id);
        }

        super.breakBlock(world, x, y, z, meta);
     }

    @Override
    public boolean renderAsNormalBlock() {
        return false;
    }

    @Override
    public int getItemDropped(int meta, Random random, int fortune) {
        return Item.diode.id;
    }

    @Override
    public void randomDisplayTick(World world, int x, int y, int z, Random random) {
        if (powered) {
            int meta = world.getBlockMetadata(x, y, z);
            // The particle is centred on the block, raised to 0.4, and jittered by up to 0.1 on
            // each axis.
            double particleX = x + 0.5F + (random.nextFloat() - 0.5F) * 0.2D;
            double particleY = y + 0.4F + (random.nextFloat() - 0.5F) * 0.2D;
            double particleZ = z + 0.5F + (random.nextFloat() - 0.5F) * 0.2D;
            double offsetX = 0.0D;
            double offsetZ = 0.0D;
            // Half the time the particle sits at a fixed 0.3125 from the centre. Otherwise it sits
            // at the delay's offset, and for each facing the two branches use opposite signs.
            if (random.nextInt(2) == 0) {
                switch (meta & 3) {
                case 0:
                    offsetZ = -0.3125D;
                    break;

                case 1:
                    offsetX = 0.3125D;
                    break;

                case 2:
                    offsetZ = 0.3125D;
                    break;

                case 3:
                    offsetX = -0.3125D;
                }
            } else {
                int delay = (meta & 12) >> 2;
                switch (meta & 3) {
                case 0:
                    offsetZ = particleOffsets[delay];
                    break;

                case 1:
                    offsetX = -particleOffsets[delay];
                    break;

                case 2:
                    offsetZ = -particleOffsets[delay];
                    break;

                case 3:
                    offsetX = particleOffsets[delay];
                }
            }

            world.spawnParticle("reddust", particleX + offsetX, particleY, particleZ + offsetZ, 0.0D, 0.0D, 0.0D);
        }
    }
}
