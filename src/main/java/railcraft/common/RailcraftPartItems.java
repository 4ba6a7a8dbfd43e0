/*
 * Creates crafting part items lazily, the first time their getter is called, and caches each item
 * in a static field so later calls only build a new yq of the wanted size. On first creation a
 * getter reads the item id from config, names the item and registers its recipe. Several recipes
 * call other getters, for example ties use creosote oil or rebar and railbeds use ties, so asking
 * for one part can create the parts it needs first. With old recipes turned on, the rail and
 * railbed getters return plain ww.o, ww.p, ww.D or oe.am stacks and never create their own item.
 */
package railcraft.common;

import forge.MinecraftForge;

import railcraft.Railcraft;
import railcraft.common.modules.RailcraftModuleManager;

import unnamed.ModLoader;
import unnamed.ds;
import unnamed.oe;
import unnamed.ww;
import unnamed.yq;

public class RailcraftPartItems
{
	private static ww itemRailStandard;
	private static ww itemRailGoldPlate;
	private static ww itemRailLaminate;
	private static ww itemTieWood;
	private static ww itemTieStone;
	private static ww itemRailbedWood;
	private static ww itemRailbedStone;
	private static ww itemCreosoteOil;
	private static ww itemRebar;
	
	public static yq getRailStandard()
	{
		return getRailStandard(1);
	}
	
	/**
	 * With the FACTORY module loaded, this adds no crafting recipe and only creates and names the
	 * item. The cache field is assigned after the recipe is registered.
	 */
	public static yq getRailStandard( int qty )
	{
		if ( RailcraftConfig.useOldRecipes() )
			return new yq( ww.o, qty );
		
		ww item = itemRailStandard;
		if ( item != null )
			return new yq( item, qty );

		int id = RailcraftConfig.getItemId("part.rail.standard");
		item = new ItemRC( id ).e(105).a("partRailStandard");
		Railcraft.addName(item, "Standard Rail");
		
		// Six 'I' slots make 6 rails, so one craft gives 6 standard rails.
		if(!RailcraftModuleManager.isModuleLoaded(RailcraftModuleManager.Module.FACTORY))
			ModLoader.AddRecipe(new yq(item, 6), RailcraftPartItems.getRailStandardRecipe());
		
		itemRailStandard = item;
		return new yq( item, qty );
	}
	
	public static Object[] getRailStandardRecipe()
	{
		return new Object[] {"I I", "I I", "I I",
			'I', ww.o};
	}
	
	public static yq getRailGoldPlate()
	{
		return getRailGoldPlate(1);
	}
	
	public static yq getRailGoldPlate(int qty)
	{
		if ( RailcraftConfig.useOldRecipes() )
			return new yq( ww.p, qty );

		ww item;
		item = itemRailGoldPlate;
		if ( item != null )
			return new yq( item, qty );

		int id = RailcraftConfig.getItemId("part.rail.gold.plate");
		item = new ItemRC( id ).e(121).a("partRailGoldPlate");
		Railcraft.addName(item, "Gold Plate Rail");
		if(!RailcraftModuleManager.isModuleLoaded(RailcraftModuleManager.Module.FACTORY))
			ModLoader.AddRecipe( new yq( item, 6 ), RailcraftPartItems.getRailGoldPlateRecipe() );
		itemRailGoldPlate = item;
		return new yq( item, qty );
	}
	
	/**
	 * Calling this creates the standard rail item first if it does not exist yet, because the 'I'
	 * ingredient comes from getRailStandard().
	 */
	public static Object[] getRailGoldPlateRecipe()
	{
		return new Object[] {"I G", "I G", "I G",
			'I', getRailStandard(),
			'G', ww.p};
	}
	
	public static yq getRailLaminate()
	{
		return getRailLaminate(1);
	}
	
	public static yq getRailLaminate(int qty)
	{
		if ( RailcraftConfig.useOldRecipes() )
			return new yq( ww.o, qty );

		ww item = itemRailLaminate;
		if ( item != null )
			return new yq( item, qty );
		
		int id = RailcraftConfig.getItemId("part.rail.laminate");
		item = new ItemRC( id ).e(137).a("partRailLaminate");
		Railcraft.addName(item, "Laminate Rail");

		if(!RailcraftModuleManager.isModuleLoaded(RailcraftModuleManager.Module.FACTORY))
			ModLoader.AddRecipe(new yq(item, 3), RailcraftPartItems.getRailLaminateRecipe());
		
		itemRailLaminate = item;
		return new yq( item, qty );
	}
	
	public static Object[] getRailLaminateRecipe()
	{
		return new Object[] {"I G", "I G", "I G",
			'I', ww.o,
			'G', ww.p};
	}
	
	public static yq getRebar()
	{
		return getRebar(1);
	}
	
	/**
	 * Falls back to a ww.o yq in three cases: old recipes are on, the FACTORY module is missing,
	 * or the config id is 0 or below. In the last case nothing is cached, so every later call
	 * checks the config again. This getter registers no recipe, unlike the rail getters.
	 */
	public static yq getRebar( int qty )
	{
		if ( RailcraftConfig.useOldRecipes() || !RailcraftModuleManager.isModuleLoaded(RailcraftModuleManager.Module.FACTORY))
			return new yq(ww.o, qty);

		ww item = itemRebar;
		if ( item != null )
			return new yq(item, qty);
		
		int id = RailcraftConfig.getItemId( "part.rebar" );
		if( id > 0 )
		{
			item = new ItemRC( id ).e(153).a("partRebar");
			Railcraft.addName(item, "Rebar");
			itemRebar = item;
			return new yq(item, qty);
		}
		
		return new yq(ww.o, qty);
	}
	
	/**
	 * Puts the given metal on a three-slot diagonal, from the top right corner down to the bottom
	 * left.
	 */
	public static Object[] getRebarRecipe( yq metal )
	{
		return new Object[]
		{
			"  I", " I ","I  ",
			'I', metal
		};
	}
	
	public static yq getCreosoteOil()
	{
		return getCreosoteOil(1);
	}
	
	public static yq getCreosoteOil(int qty)
	{
		ww item = itemCreosoteOil;
		if ( item == null )
		{
			int id = RailcraftConfig.getItemId("item.creosote");
			item = new ItemRC( id ).e(102).a("creosote");
			Railcraft.addName( item, "Creosote Oil" );
			// Two smelting entries for ww.m.bO: damage 0 yields 2 creosote and damage 1 yields 1.
			// They are added when the creosote furnace option is on or the FACTORY module is
			// absent.
			if ( RailcraftConfig.useCreosoteFurnaceRecipes() || !RailcraftModuleManager.isModuleLoaded(RailcraftModuleManager.Module.FACTORY))
			{
				ds.a().addSmelting(ww.m.bO, 0, new yq( item, 2 ) );
				ds.a().addSmelting(ww.m.bO, 1, new yq( item, 1 ) );
			}
			// Dungeon loot uses the config chance, with stack sizes from 2 to 12.
			MinecraftForge.addDungeonLoot(new yq(item), RailcraftConfig.getLootChance("creosote"), 2, 12);
			itemCreosoteOil = item;
		}
		return new yq(item, qty);
	}
	
	/**
	 * Ignores the old-recipes setting, so the item and its recipe are always created. The recipe
	 * takes one creosote oil over three oe.am blocks with damage 2.
	 */
	public static yq getTieWood()
	{
		ww item = itemTieWood;
		if ( item == null )
		{
			int id = RailcraftConfig.getItemId("rail.tie.wood");
			item = new ItemRC( id ).e(22).a("woodTie");
			Railcraft.addName(item, "Wooden Tie");
			yq output = new yq(item);
			ModLoader.AddRecipe(output, new Object[] 
				{
				" O ",
				"###", 
				'O', getCreosoteOil(),
				'#', new yq(oe.am,1,2)
				});
			MinecraftForge.addDungeonLoot(new yq(item), RailcraftConfig.getLootChance("tie.wood"), 2, 12);
			itemTieWood = item;
		}
		return new yq(item);
	}
	
	/**
	 * The rebar ingredient may be a plain ww.o yq, because getRebar falls back to it when the
	 * factory module is missing or old recipes are on.
	 */
	public static yq getTieStone()
	{
		ww item = itemTieStone;
		if ( item != null )
			return new yq(item);

		int id = RailcraftConfig.getItemId("rail.tie.stone");
		item = new ItemRC( id ).e(54).a("stoneTie");
		Railcraft.addName(item, "Stone Tie");
		yq output = new yq(item);
		ModLoader.AddRecipe(output, new Object[]
			{
			" O ",
			"###", 
			'O', getRebar(),
			'#', new yq(oe.am, 1, 0)
			});
		itemTieStone = item;
		return new yq(item);
	}
	
	public static yq getRailbedWood()
	{
		if ( RailcraftConfig.useOldRecipes() )
			return new yq( ww.D );

		ww item = itemRailbedWood;
		if ( item != null )
			return new yq( item );
		
		int id = RailcraftConfig.getItemId("rail.roadbed.wood");
		item = new ItemRC( id ).e(6).a("woodRailbed");
		Railcraft.addName(item, "Wooden Railbed");
		yq output = new yq(item);
		// Each getTieWood() call returns a fresh yq of one tie, so the shapeless recipe needs four
		// ties to make one railbed.
		ModLoader.AddShapelessRecipe(output,new Object[]
			{
			getTieWood(), getTieWood(),
			getTieWood(), getTieWood()
			});
		itemRailbedWood = item;
		return new yq(item);
	}
	
	/**
	 * With old recipes on, this returns the oe.am block with damage 0 in place of a railbed item.
	 */
	public static yq getRailbedStone()
	{
		if ( RailcraftConfig.useOldRecipes() )
			return new yq( oe.am, 1, 0 );
		
		ww item = itemRailbedStone;
		if ( item != null )
			return new yq( item );
		
		int id = RailcraftConfig.getItemId("rail.roadbed.stone");
		item = new ItemRC( id ).e(38).a("stoneRailbed");
		Railcraft.addName(item, "Stone Railbed");
		yq output = new yq(item);
		ModLoader.AddShapelessRecipe( output, new Object[]
			{
			getTieStone(), getTieStone(),
			getTieStone(), getTieStone()
			});
		itemRailbedStone = item;
		return new yq( item );
	}
}
