/*
 * Registers the crowbar, coal coke and pairing device items once each and keeps them in static
 * fields. Each register method returns early when its item already exists, and skips creation when
 * the config id is 0 or below. In that case the getters return null, so callers must check. Unlike
 * the part getters, these getters create nothing, so the register method has to run first.
 */
package railcraft.common;

import forge.MinecraftForge;

import railcraft.Railcraft;

import unnamed.ModLoader;
import unnamed.ww;
import unnamed.yq;

public class RailcraftToolItems
{
	private static ww itemCrowbar;
	private static ww itemCoalCoke;
	private static ww itemPairingDevice;
	
	public static void registerCrowbar()
	{
		if ( itemCrowbar != null )
			return;

		int id = RailcraftConfig.getItemId( "item.crowbar" );
		if ( id > 0 )
		{
	        itemCrowbar = new ItemCrowbar(id);
	        // Crowbar tool class level 0 matches the crowbar harvest level 0 that RailcraftBlocks
	        // sets on its blocks.
	        MinecraftForge.setToolClass( itemCrowbar, "crowbar", 0 );
	        Railcraft.addName( itemCrowbar, "Crowbar" );
	        
	    	// A diagonal of three 'I' (ww.o) with four 'R' around it, where R is ww.aW with damage
	    	// 1.
	    	ModLoader.AddRecipe(new yq(itemCrowbar), new Object[] 
	            	{ 
	                    " RI", 
	                    "RIR", 
	                    "IR ",
	    	            'I', ww.o,
	                    'R', new yq(ww.aW,1,1)
	            });
			MinecraftForge.addDungeonLoot( new yq( itemCrowbar ), RailcraftConfig.getLootChance( "crowbar" ) );
		}
	}
	
	public static yq getCrowbar()
	{
		if ( itemCrowbar == null )
			return null;
		return new yq( itemCrowbar );
	}
	
	public static void registerCoalCoke()
	{
		if ( itemCoalCoke != null )
			return;
		
		int id = RailcraftConfig.getItemId("item.coke");
		if( id > 0 )
		{
			itemCoalCoke = new ItemRC( id ).e( 70 ).a( "coalCoke" );
			Railcraft.addName(itemCoalCoke, "Coal Coke");
			// Coal coke loot stacks hold 1 to 3 items.
			MinecraftForge.addDungeonLoot(new yq(itemCoalCoke), RailcraftConfig.getLootChance("coke"), 1, 3);
		}
	}
	
	public static yq getCoalCoke()
	{
		if ( itemCoalCoke == null )
			return null;
		return new yq( itemCoalCoke );
	}

	public static void registerPairingDevice()
	{
		if ( itemPairingDevice != null )
			return;

		int id = RailcraftConfig.getItemId( "item.pairing.device" );
		if ( id > 0 )
		{
			itemPairingDevice = new ItemPairingDevice( id );
			Railcraft.addName( itemPairingDevice, "Signal Pairing Device" );
		}
	}

	public static yq getPairingDevice()
	{
		if ( itemPairingDevice == null )
			return null;
		return new yq( itemPairingDevice );
	}
}
