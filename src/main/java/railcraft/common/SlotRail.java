/*
 * Slot that accepts only rail items, meaning ItemRail instances or tw items whose id passes acy.e,
 * and returns 64 from a().
 */
package railcraft.common;

import railcraft.common.rails.ItemRail;

import unnamed.acy;
import unnamed.ic;
import unnamed.tw;
import unnamed.wz;
import unnamed.yq;

public class SlotRail extends wz
{
    public SlotRail(ic iinventory, int slotIndex, int posX, int posY)
    {
        super(iinventory, slotIndex, posX, posY);
    }

    @Override
    public int a()
    {
        return 64;
    }

    public boolean a(yq itemstack)
    {
        return canPlaceItem( itemstack );
    }
    
    /**
     * A null stack is rejected before a() is called on it, because of the short-circuit && at the
     * start.
     */
    public static boolean canPlaceItem( yq itemstack )
    {
    		if ( itemstack != null && ( itemstack.a() instanceof ItemRail || ( itemstack.a() instanceof tw && acy.e( itemstack.c ) ) ) )
    			return true;
    		return false;
    }
}
