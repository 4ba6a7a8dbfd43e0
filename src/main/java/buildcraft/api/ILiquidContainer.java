package buildcraft.api;

/**
 * getCapacity and getContents are deprecated, but implementations must still provide them.
 */
public abstract interface ILiquidContainer
{
  public abstract int fill(Orientations from, int quantity, int liquidId, boolean doFill);
  
  public abstract int empty(int quantityMax, boolean doEmpty);
  
  public abstract int getLiquidQuantity();
  
  @Deprecated
  public abstract int getCapacity();
  
  public abstract int getLiquidId();
  
  public abstract LiquidSlot[] getLiquidSlots();
  
  @Deprecated
  public abstract LiquidSlot[] getContents();
}
