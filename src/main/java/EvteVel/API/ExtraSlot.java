/*
 * Extends a recipe item slot with a public displayed value of type yq, set at construction.
 */
package EvteVel.API;

import unnamed.yq;

public class ExtraSlot
  extends IEvteVelRecipe.ItemSlot
{
  public yq displayed;
  
  public ExtraSlot(int x, int y, int sx, int sy, int slotNumber, yq displayed)
  {
    super(x, y, sx, sy, slotNumber);
    this.displayed = displayed;
  }
}
