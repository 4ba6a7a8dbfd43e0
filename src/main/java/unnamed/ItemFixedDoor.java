/*
 * A door item that works out where a two-block door goes from the clicked face, the player's yaw
 * and the blocks around it, and then writes both halves. onItemUse picks the cell and direction,
 * then calls placeDoorBlock, which chooses the hinge side and sets the lower and upper blocks.
 */
package unnamed;

public class ItemFixedDoor extends ItemDoor
{
  private Material doorMaterial;

  public ItemFixedDoor(int id, Material material)
  {
    super(id, material);
    this.doorMaterial = material;
    this.maxStackSize = 1;
  }

  public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side)
  {
    // Clicking a bottom face puts the lower half two blocks down, so the top half fills the cell
    // under the face.
    if (side == 0) {
      y -= 2;
    }
    if (side == 1) {
      y++;
    }
    else if (side == 2) {
      z--;
    }
    else if (side == 3) {
      z++;
    }
    else if (side == 4) {
      x--;
    }
    else if (side == 5) {
      x++;
    }
    Block block;
    if (this.doorMaterial == Material.wood) { block = mod_DoorFix.woodDoor; } else {
      block = mod_DoorFix.ironDoor;
    }
    // If the first cell fails, the cell one block lower is tried once.
    if (!block.canPlaceBlockAt(world, x, y, z)) {
      y--;
    }
    if ((!player.canPlayerEdit(x, y, z)) || (!player.canPlayerEdit(x, y + 1, z))) {
      return false;
    }
    if (!block.canPlaceBlockAt(world, x, y, z)) {
      return false;
    }
    // This takes the yaw in quarters: yaw 0 gives floor(1.5) = 1 and yaw 90 gives 2, while yaw
    // -180 gives floor(-0.5) = -1, which & 3 turns into 3.
    int dir = MathHelper.floor_double((player.rotationYaw + 180.0F) * 4.0F / 360.0F - 0.5D) & 0x3;

    placeDoorBlock(world, x, y, z, dir, block);
    stack.stackSize -= 1;
    return true;
  }

  public static void placeDoorBlock(World world, int x, int y, int z, int meta, Block block) {
    // Stacking onto a door of this block copies its direction and bit 0x4.
    if (world.getBlockId(x, y - 1, z) == block.id) {
      meta = world.getBlockMetadata(x, y - 1, z) & 0x7;
    } else {
      byte offsetX = 0;
      byte offsetZ = 0;
      if (meta == 0) offsetZ = 1;
      if (meta == 1) offsetX = -1;
      if (meta == 2) offsetZ = -1;
      if (meta == 3) offsetX = 1;

      int leftSolid = (world.isBlockSolid(x - offsetX, y, z - offsetZ) ? 1 : 0) + (world.isBlockSolid(x - offsetX, y + 1, z - offsetZ) ? 1 : 0);

      int rightSolid = (world.isBlockSolid(x + offsetX, y, z + offsetZ) ? 1 : 0) + (world.isBlockSolid(x + offsetX, y + 1, z + offsetZ) ? 1 : 0);

      boolean leftDoor = (world.getBlockId(x - offsetX, y, z - offsetZ) == block.id) || (world.getBlockId(x - offsetX, y + 1, z - offsetZ) == block.id);

      boolean rightDoor = (world.getBlockId(x + offsetX, y, z + offsetZ) == block.id) || (world.getBlockId(x + offsetX, y + 1, z + offsetZ) == block.id);

      // Mirror the hinge when a door is on the left or the right side is more enclosed.
      boolean flip = false;
      if ((leftDoor) && (!rightDoor)) {
        flip = true;
      } else if (rightSolid > leftSolid) {
        flip = true;
      }

      if (flip) {
        // The direction steps back by one and bit 0x4 is set, so 0 becomes 3 and then 7; the
        // subtraction is done before the mask.
        meta = meta - 1 & 0x3;
        meta += 4;
      }

    }

    // Neighbors are notified only after both halves exist, since onNeighborBlockChange removes a
    // half whose partner is missing.
    world.editingBlocks = true;
    world.setBlockAndMetadata(x, y, z, block.id, meta);
    world.setBlockAndMetadata(x, y + 1, z, block.id, meta + 8);
    world.editingBlocks = false;
    world.notifyBlocksOfNeighborChange(x, y, z, block.id);
    world.notifyBlocksOfNeighborChange(x, y + 1, z, block.id);
  }
}
