package buildcraft.api;

/** Stand-in for the other mod's liquid API: one tank of a liquid container, its liquid, amount and capacity. */
public class LiquidSlot
{

  private final int liquidId;
  private final int liquidQty;
  private final int capacity;

  public LiquidSlot(int liquidId, int liquidQty, int capacity)
  {
    this.liquidId = liquidId;
    this.liquidQty = liquidQty;
    this.capacity = capacity;
  }
}
