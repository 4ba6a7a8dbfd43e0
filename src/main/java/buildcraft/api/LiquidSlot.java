package buildcraft.api;

/** Stand-in for the other mod's liquid API: one tank of a liquid container, its liquid, amount and capacity. */
public class LiquidSlot
{

  public LiquidSlot(int liquidId, int liquidQty, int capacity)
  {
  }
}
