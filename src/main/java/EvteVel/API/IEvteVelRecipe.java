package EvteVel.API;

/** Stand-in for the recipe viewer mod's API: a recipe shown in the viewer; its slots are placed by ItemSlot. */
public interface IEvteVelRecipe
{
  /** A slot at (x, y), sx by sy in size, showing the recipe's item number slotNumber. */
  class ItemSlot
  {
    public final int x, y, sx, sy, slotNumber;

    public ItemSlot(int x, int y, int sx, int sy, int slotNumber)
    {
      this.x = x;
      this.y = y;
      this.sx = sx;
      this.sy = sy;
      this.slotNumber = slotNumber;
    }
  }
}
