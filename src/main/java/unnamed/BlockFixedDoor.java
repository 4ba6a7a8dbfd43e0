/*
 * A two-block door whose halves, any door blocks stacked in its column and a paired double door
 * all toggle together. Hand clicks and redstone both end in rotateDoor, which flips bit 0x4 down
 * the whole column, and then in rotateDoubleDoor for the partner door. onNeighborBlockChange first
 * removes broken halves. It then stores testDoubleDoor's answer in invertPower before deciding
 * whether to call onPoweredBlockChange, which reads that field. The poweredLastChange set lets an
 * update with id 0 act only on doors last moved by redstone.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class BlockFixedDoor extends BlockDoor
{
  // Lower halves of the doors whose last change came from redstone.
  private final Set<List<Integer>> poweredLastChange = new HashSet<List<Integer>>();
  /**
   * This holds only for the door last tested, because it is one field on the shared block and not
   * kept per position.
   */
  private boolean invertPower;

  protected BlockFixedDoor(int id, Material material)
  {
    super(id, material);
  }

  /**
   * Top halves drop nothing, so a broken door yields one item, taken from its lower half.
   */
  public int getItemDropped(int metadata, Random random, int fortune)
  {
    if ((metadata & 0x8) != 0) {
      return 0;
    }
    if (this.blockMaterial == Material.iron) {
      return mod_DoorFix.doorIron.id;
    }
    return mod_DoorFix.doorWood.id;
  }

  // Toggles the open bit on every door block stacked in this column.
  private void rotateDoor(World world, int x, int y, int z) {
    // Every block in the column gets the clicked block's low three bits with 0x4 flipped, plus 8
    // on top halves: metadata 9 gives bottom 5 and top 13.
    int bottom = world.getBlockMetadata(x, y, z) & 0x7 ^ 0x4;
    int top = bottom + 8;
    for (int dir = -1; dir < 2; dir++)
    {
      int curY;
      // dir -1 walks down, dir 1 walks up, and dir 0 visits only the clicked block because curY is
      // then forced to 0 to end the loop; y 0 is never touched.
      for (curY = y + dir; (curY > 0) && (world.getBlockId(x, curY, z) == this.id); curY = dir == 0 ? 0 : curY + dir)
      {
        if ((world.getBlockMetadata(x, curY, z) & 0x8) != 0)
        {
          world.setBlockMetadata(x, curY, z, top);
        }
        else
        {
          world.setBlockMetadata(x, curY, z, bottom);
        }
      }
      // After walking down, curY is the first non-door block below the column, which is told that
      // the column changed.
      if ((dir < 0) && (curY > 0))
      {
        world.onNeighborChange(x, curY, z, x, y, z);
      }
    }
  }

  public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player) {
    // Iron doors report the click as handled but move only by redstone.
    if (this.blockMaterial == Material.iron) {
      return true;
    }
    // A hand toggle clears this door's entry so a later neighbor update with id 0 does not count
    // as a redstone change.
    this.poweredLastChange.remove(Arrays.asList(x, (world.getBlockMetadata(x, y, z) & 0x8) != 0 ? y - 1 : y, z));
    rotateDoor(world, x, y, z);

    // This runs after rotateDoor, so the partner is compared with this door's new state.
    rotateDoubleDoor(world, x, y, z);
    world.playAuxSFX(player, 1003, x, y, z, 0);
    return true;
  }

  /**
   * The door toggles when bit 0x4 disagrees with the power, and the rule is inverted for a
   * mirrored half. With bit 0x4 clear and power arriving, rotate is true: a plain door toggles
   * now, while a mirrored one waits until the power goes.
   */
  public void onPoweredBlockChange(World world, int x, int y, int z, boolean getsPower)
  {
    boolean isRotated = (world.getBlockMetadata(x, y, z) & 0x4) > 0;

    boolean rotate = isRotated != getsPower;
    if (rotate ^ this.invertPower) {
      this.poweredLastChange.add(Arrays.asList(x, y, z));
      rotateDoor(world, x, y, z);
      rotateDoubleDoor(world, x, y, z);
      world.playAuxSFX(null, 1003, x, y, z, 0);
    }
  }

  public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId)
  {
    // This must come before the onPoweredBlockChange call below, which reads it.
    this.invertPower = testDoubleDoor(world, x, y, z);
    int metadata = world.getBlockMetadata(x, y, z);
    if ((metadata & 0x8) != 0)
    {
      if (world.getBlockId(x, y - 1, z) != this.id) {
        world.setBlock(x, y, z, 0);
      }
      // A real change seen by the top half is handed to the lower half, where power is handled,
      // even if the top was just removed.
      if ((neighborId > 0) && (neighborId != this.id))
      {
        onNeighborBlockChange(world, x, y - 1, z, neighborId);
      }

    }
    else
    {
      boolean removeDoor = false;
      if (world.getBlockId(x, y + 1, z) != this.id) {
        world.setBlock(x, y, z, 0);
        removeDoor = true;
      }
      if ((!world.isBlockSolid(x, y - 1, z)) && (world.getBlockId(x, y - 1, z) != this.id)) {
        world.setBlock(x, y, z, 0);
        removeDoor = true;
        if (world.getBlockId(x, y + 1, z) == this.id) {
          world.setBlock(x, y + 1, z, 0);
        }
      }
      // The drop uses the lower half's metadata, so getItemDropped returns the door item.
      if (removeDoor)
      {
        if (!world.isRemote) {
          dropBlockAsItem(world, x, y, z, metadata, 0);
        }
      }
      else
      {
        boolean getsPower = (world.isPowered(x, y, z)) || (world.isPowered(x, y + 1, z));
        if ((getsPower) || ((neighborId > 0) && (Block.blocksList[neighborId].canProvidePower())) || (neighborId == 0))
        {
          // Changes from another door of this type are ignored. Id 0 acts only on doors last moved
          // by redstone or on iron doors, so a wooden door toggled by hand is left alone.
          if ((neighborId != this.id) && ((neighborId != 0) || (this.poweredLastChange.contains(Arrays.asList(x, y, z))) || (this.blockMaterial == Material.iron)))
          {
            onPoweredBlockChange(world, x, y, z, getsPower);
          }
        }
      }
    }
  }

  private boolean testSpot(World world, int x, int y, int z) {
    int blockId = world.getBlockId(x, y, z);
    // Air or a non-solid block passes.
    return (blockId == 0) || (!Block.blocksList[blockId].blockMaterial.isSolid());
  }

  /**
   * Placement needs a passable cell, room for the top half below world.height - 1, and a solid
   * block or a door of this type beneath, which allows stacking.
   */
  public boolean canPlaceBlockAt(World world, int x, int y, int z)
  {
    if (!testSpot(world, x, y, z))
    {
      return false;
    }if (y >= world.height - 1)
    {
      return false;
    }
    return (world.isBlockSolid(x, y - 1, z)) || (world.getBlockId(x, y - 1, z) == this.id);
  }

  public static boolean isOpen(World world, int x, int y, int z) {
    return isOpenMetadata(world.getBlockMetadata(x, y, z));
  }

  // Also rotates an adjacent door that forms a double door with this one.
  private void rotateDoubleDoor(World world, int x, int y, int z) {
    int doorDirection = world.getBlockMetadata(x, y, z) & 0x3;
    boolean open = isOpen(world, x, y, z);
    // On each side, at this y, the partner must show the same isOpen state and a paired direction,
    // such as 0 with 3 on the z+1 side; then its whole column is rotated.
    if (world.getBlockId(x, y, z + 1) == this.id)
    {
      if (isOpen(world, x, y, z + 1) == open)
      {
        int otherDoorDirection = world.getBlockMetadata(x, y, z + 1) & 0x3;
        if (((doorDirection == 0) && (otherDoorDirection == 3)) || (
          (doorDirection == 1) && (otherDoorDirection == 2)))
        {
          rotateDoor(world, x, y, z + 1);
        }
      }
    }
    if (world.getBlockId(x, y, z - 1) == this.id)
    {
      if (isOpen(world, x, y, z - 1) == open)
      {
        int otherDoorDirection = world.getBlockMetadata(x, y, z - 1) & 0x3;
        if (((doorDirection == 2) && (otherDoorDirection == 1)) || (
          (doorDirection == 3) && (otherDoorDirection == 0)))
        {
          rotateDoor(world, x, y, z - 1);
        }
      }
    }
    if (world.getBlockId(x + 1, y, z) == this.id)
    {
      if (isOpen(world, x + 1, y, z) == open)
      {
        int otherDoorDirection = world.getBlockMetadata(x + 1, y, z) & 0x3;
        if (((doorDirection == 0) && (otherDoorDirection == 1)) || (
          (doorDirection == 3) && (otherDoorDirection == 2)))
        {
          rotateDoor(world, x + 1, y, z);
        }
      }
    }
    if (world.getBlockId(x - 1, y, z) == this.id)
    {
      if (isOpen(world, x - 1, y, z) == open)
      {
        int otherDoorDirection = world.getBlockMetadata(x - 1, y, z) & 0x3;
        if (((doorDirection == 1) && (otherDoorDirection == 0)) || (
          (doorDirection == 2) && (otherDoorDirection == 3)))
        {
          rotateDoor(world, x - 1, y, z);
        }
      }
    }
  }

  // True when this door is the mirrored half of a double door.
  private boolean testDoubleDoor(World world, int x, int y, int z) {
    int doorDirection = world.getBlockMetadata(x, y, z) & 0x3;
    int otherDoorDirection = 0;
    isOpen(world, x, y, z);
    // Each direction checks one side only, so just one door of a pair answers true: a direction 1
    // door with a direction 2 door at z+1 is true, while that partner looks at x-1 and gets false.
    if ((doorDirection == 3) && (world.getBlockId(x, y, z - 1) == this.id))
    {
      otherDoorDirection = world.getBlockMetadata(x, y, z - 1) & 0x3;
      return otherDoorDirection == 0;
    }if ((doorDirection == 1) && (world.getBlockId(x, y, z + 1) == this.id))
    {
      otherDoorDirection = world.getBlockMetadata(x, y, z + 1) & 0x3;
      return otherDoorDirection == 2;
    }if ((doorDirection == 2) && (world.getBlockId(x - 1, y, z) == this.id))
    {
      otherDoorDirection = world.getBlockMetadata(x - 1, y, z) & 0x3;
      return otherDoorDirection == 3;
    }if ((doorDirection == 0) && (world.getBlockId(x + 1, y, z) == this.id))
    {
      otherDoorDirection = world.getBlockMetadata(x + 1, y, z) & 0x3;
      return otherDoorDirection == 1;
    }
    return false;
  }
}
