/*
 * Declares fill and empty operations, quantity, capacity, liquid id and liquid-slot queries for a
 * liquid container; two of these members are deprecated.
 */
package buildcraft.api;

public interface ILiquidContainer
{
  public int fill(Orientations from, int quantity, int liquidId, boolean doFill);
  
  public int empty(int quantityMax, boolean doEmpty);
  
  public int getLiquidQuantity();
  
  @Deprecated
  public int getCapacity();
  
  public int getLiquidId();
  
  public LiquidSlot[] getLiquidSlots();
  
  @Deprecated
  public LiquidSlot[] getContents();
}
