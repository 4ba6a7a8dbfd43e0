/*
 * Registers each configurable block and its tile entities once, and keeps the block in a static
 * field for the matching getter. Every register method returns at once when its field is already
 * set, so calling it again does nothing. It reads the block id from RailcraftConfig, and an id of
 * 0 or below leaves the field null, so the getter returns null and callers must check for it. A
 * register call must come before its getter, as RailcraftRails does with the advanced rail block.
 * The tank block is not created here but looked up among blocks that other code has already
 * registered.
 */
package railcraft.common;

import forge.MinecraftForge;

import railcraft.Railcraft;
import railcraft.common.detector.BlockDetector;
import railcraft.common.detector.TileDetector;
import railcraft.common.detector.TileDetectorAdvanced;
import railcraft.common.detector.TileDetectorAnimal;
import railcraft.common.detector.TileDetectorTank;
import railcraft.common.rails.BlockRailAdvanced;
import railcraft.common.rails.BlockRailElevator;
import railcraft.common.structures.BlockStructure;
import railcraft.common.utility.BlockUtility;
import railcraft.common.utility.TileCokeOven;
import railcraft.common.utility.TileEnergyLoader;
import railcraft.common.utility.TileEnergyUnloader;
import railcraft.common.utility.TileFeedStation;
import railcraft.common.utility.TileItemLoader;
import railcraft.common.utility.TileItemLoaderAdvanced;
import railcraft.common.utility.TileItemUnloader;
import railcraft.common.utility.TileItemUnloaderAdvanced;
import railcraft.common.utility.TileLiquidLoader;
import railcraft.common.utility.TileLiquidUnloader;
import railcraft.common.utility.TileMinecartDispenser;
import railcraft.common.utility.TileRollingMachine;

import unnamed.ModLoader;
import unnamed.mod_Railcraft;
import unnamed.oe;
import unnamed.ww;
import unnamed.yq;

public class RailcraftBlocks
{
	/**
	 * Each field stays null until its register method succeeds. It also stays null when the config
	 * id is not positive, in which case every later register call reads the config again.
	 */
	private static oe blockDetector;
	private static oe blockUtility;
	private static oe blockRailAdvanced;
	private static oe blockRailElevator;
	private static oe blockStructure;
	private static oe blockBuildcraftTank;
	
	/**
	 * Asks ModLoader for a unique block model id, so the block gets its own render id. It lets
	 * both crowbar and pickaxe harvest at level 0.
	 */
	public static void registerBlockRailAdvanced()
	{
		if ( blockRailAdvanced != null )
			return;
		
		int id;
		int renderId;

		id = RailcraftConfig.getBlockId("block.rail.advanced");
		// A non-positive id from the config turns the block off, and no registration takes place.
		if ( id > 0 )
		{
			renderId = ModLoader.getUniqueBlockModelID( mod_Railcraft.instance, false );
			blockRailAdvanced = new BlockRailAdvanced(id, 9, renderId).a("advancedRail");
			ModLoader.RegisterBlock(blockRailAdvanced);
			MinecraftForge.setBlockHarvestLevel( blockRailAdvanced, "crowbar", 0 );
			MinecraftForge.setBlockHarvestLevel( blockRailAdvanced, "pickaxe", 0 );
		}
	}
	
	public static oe getBlockRailAdvanced()
	{
		return blockRailAdvanced;
	}
	
	public static void registerBlockRailElevator()
	{
		if ( blockRailElevator != null )
			return;

		int id;
		int renderId;

		id = RailcraftConfig.getBlockId("block.elevator");
		if ( id > 0 )
		{
			renderId = ModLoader.getUniqueBlockModelID( mod_Railcraft.instance, false );
			blockRailElevator = new BlockRailElevator(id, renderId).a("elevatorRail");
			ModLoader.RegisterBlock(blockRailElevator);
			MinecraftForge.setBlockHarvestLevel( blockRailElevator, "crowbar", 0 );
			MinecraftForge.setBlockHarvestLevel( blockRailElevator, "pickaxe", 0 );
			
			// The recipe makes 8 elevator rails from 7 'I' ingredients (ww.o) and 2 'R'
			// ingredients (ww.aC), laid out in the three rows shown.
			yq stackElevator = new yq( blockRailElevator, 8 );
			ModLoader.AddRecipe(stackElevator, new Object[] {
				"IRI", "III", "IRI",
				'I', ww.o,
				'R', ww.aC});
			Railcraft.addName(stackElevator, "Elevator Rail");
		}
	}
	
	public static oe getBlockRailElevator()
	{
		return blockRailElevator;
	}
	
	/**
	 * Registers four tile entity classes under fixed string keys. Those keys should stay the same
	 * once saved worlds hold them.
	 */
	public static void registerBlockDetector()
	{
		if ( blockDetector != null )
			return;		
		
		int id = RailcraftConfig.getBlockId("block.detector");
		if ( id > 0 )
		{
			blockDetector = new BlockDetector(id).a("cartDetector");
			ModLoader.RegisterBlock(blockDetector, ItemDetector.class);
			ModLoader.RegisterTileEntity(TileDetector.class, "RCDetectorTile");
			ModLoader.RegisterTileEntity(TileDetectorAdvanced.class, "RCDetectorAdvancedTile");
			ModLoader.RegisterTileEntity(TileDetectorTank.class, "RCDetectorTankTile");
			ModLoader.RegisterTileEntity(TileDetectorAnimal.class, "RCDetectorAnimalTile");
			// Pickaxe harvest level is 2 here, while crowbar stays at 0.
			MinecraftForge.setBlockHarvestLevel( blockDetector, "pickaxe", 2 );
			MinecraftForge.setBlockHarvestLevel( blockDetector, "crowbar", 0 );
			
			// Gives one display name per Detector enum constant, on the yq whose damage is that
			// constant's meta. The name is "Detector - " plus the constant's first letter kept as
			// written and the rest lowercased, so ANIMAL becomes "Detector - Animal".
			for(BlockDetector.Detector d : BlockDetector.Detector.values())
			{
				yq stack = new yq(blockDetector, 1, d.getMeta());
				StringBuilder name = new StringBuilder("Detector - ");
				name.append(d.name().charAt(0)).append(d.name().substring(1).toLowerCase());
				Railcraft.addName(stack, name.toString());
			}
		}
	}
	
	public static oe getBlockDetector()
	{
		return blockDetector;
	}
	
	/**
	 * One block id serves all twelve tile entity classes registered below. Each has its own key,
	 * which save data uses, so changing a key breaks existing worlds.
	 */
	public static void registerBlockUtility()
	{
		if ( blockUtility != null )
			return;		
		
		int id;
		id = RailcraftConfig.getBlockId("block.utility");
		if ( id > 0 )
		{
			blockUtility = new BlockUtility(id).a("blockUtility");
			ModLoader.RegisterBlock(blockUtility, ItemDetector.class);
			ModLoader.RegisterTileEntity(TileItemLoader.class, "RCLoaderTile");
			ModLoader.RegisterTileEntity(TileItemLoaderAdvanced.class, "RCLoaderAdvancedTile");
			ModLoader.RegisterTileEntity(TileItemUnloader.class, "RCUnloaderTile");
			ModLoader.RegisterTileEntity(TileItemUnloaderAdvanced.class, "RCUnloaderAdvancedTile");
			ModLoader.RegisterTileEntity(TileLiquidLoader.class, "RCLoaderTileLiquid");
			ModLoader.RegisterTileEntity(TileLiquidUnloader.class, "RCUnloaderTileLiquid");
			ModLoader.RegisterTileEntity(TileMinecartDispenser.class, "RCMinecartDispenserTile");
			ModLoader.RegisterTileEntity(TileCokeOven.class, "RCCokeOvenTile");
			ModLoader.RegisterTileEntity(TileRollingMachine.class, "RCRollingMachineTile");
			ModLoader.RegisterTileEntity(TileFeedStation.class, "RCFeedStationTile");
			ModLoader.RegisterTileEntity(TileEnergyLoader.class, "RCLoaderTileEnergy");
			ModLoader.RegisterTileEntity(TileEnergyUnloader.class, "RCUnloaderTileEnergy");
			MinecraftForge.setBlockHarvestLevel( blockUtility, "pickaxe", 2 );
			MinecraftForge.setBlockHarvestLevel( blockUtility, "crowbar", 0 );
		}
	}
	
	public static oe getBlockUtility()
	{
		return blockUtility;
	}
	
	/**
	 * Unlike the other blocks, this one gets only crowbar harvesting at level 0, with no pickaxe
	 * level.
	 */
	public static void registerBlockStructure()
	{
		if ( blockStructure != null )
			return;

		int id;
		int renderId;
		
		id = RailcraftConfig.getBlockId("block.structure");
		if ( id > 0 )
		{
			renderId = ModLoader.getUniqueBlockModelID( mod_Railcraft.instance, false );
			blockStructure = new BlockStructure(id,renderId);
			ModLoader.RegisterBlock(blockStructure);
			MinecraftForge.setBlockHarvestLevel( blockStructure, "crowbar", 0 );
		}
	}
	
	public static oe getBlockStructure()
	{
		return blockStructure;
	}
	
	/**
	 * Scans the whole oe.m array for a non-null entry whose class has the simple name BlockTank
	 * and whose full name contains "buildcraft". If more than one matches, the last one wins. If
	 * none matches, the field stays null and the next call scans again, so this only finds the
	 * block once the other mod has registered it.
	 */
	public static void registerBlockBuildcraftTank()
	{
		if ( blockBuildcraftTank != null )
			return;
		
		for(oe b : oe.m)
		{
			if(b != null)
			{
				if(b.getClass().getSimpleName().equals("BlockTank"))
				{
					if(b.getClass().getName().contains("buildcraft"))
					{
						blockBuildcraftTank = b;
					}
				}
			}
		}
	}
	
	public static oe getBlockBuildcraftTank()
	{
		return blockBuildcraftTank;
	}
}
