package buildcraft.api;

import unnamed.yq;

/**
 * Stand-in for the other mod's inventory API: an inventory that takes and gives items itself.
 * addItem takes what it can from the stack (its size shrinks), extractItem gives one stack or null.
 */
public interface ISpecialInventory
{
  boolean addItem(yq stack, boolean doAdd, Orientations from);

  yq extractItem(boolean doRemove, Orientations from);
}
