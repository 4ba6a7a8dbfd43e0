/*
 * Registers one advanced rail type: it makes sure the advanced rail block exists, then registers
 * the rail's tile entity, creates its item, adds its recipe and names the result. Nothing happens
 * if the block is disabled or the rail's config id is 0 or below.
 */
package railcraft.common;

import railcraft.Railcraft;
import railcraft.common.rails.EnumRail;

import unnamed.ModLoader;
import unnamed.yq;

public class RailcraftRails
{
	public static void registerRail(EnumRail rail, String tileTag, int defaultQty)
	{
		RailcraftBlocks.registerBlockRailAdvanced();
		if ( RailcraftBlocks.getBlockRailAdvanced() != null )
		{
			int id = RailcraftConfig.getItemId(rail.getRailTag());
			if ( id > 0 )
			{
				yq stack;
				// Creates the standard rail part item first if needed. The yq goes to
				// registerRecipe as the ingredient and the default quantity is passed along.
				yq railStack = RailcraftPartItems.getRailStandard();
				ModLoader.RegisterTileEntity(rail.getTileClass(), tileTag);
				rail.createItem(id);
				stack = rail.registerRecipe(defaultQty, railStack);
				Railcraft.addName(stack, rail.getRailName());
			}
		}
	}
}
