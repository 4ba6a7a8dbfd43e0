/*
 * Slot that accepts only what canPlaceItem allows, meaning stacks whose id is ww.aw.bO or for
 * which RailcraftUtils finds a liquid.
 */
package railcraft.common;

import unnamed.ic;
import unnamed.ww;
import unnamed.wz;
import unnamed.yq;

public class SlotLiquidFilter extends wz
{

    public SlotLiquidFilter(ic iinventory, int slotIndex, int posX, int posY)
    {
        super( iinventory, slotIndex, posX, posY );
    }

    @Override
    public int a()
    {
        return 1;
    }

    public boolean a(yq itemstack)
    {
        return canPlaceItem( itemstack );
    }
    
    /**
     * Static, so the same test can be used without a slot instance. A null stack is rejected, and
     * getLiquidForBucket returning 0 means no liquid was found.
     */
    public static boolean canPlaceItem( yq itemstack )
    {
    	if ( itemstack != null && itemstack.c == ww.aw.bO )
    		return true;
    	if ( itemstack != null && RailcraftUtils.getLiquidForBucket( itemstack ) != 0 )
    		return true;
    	return false;
    }

}
