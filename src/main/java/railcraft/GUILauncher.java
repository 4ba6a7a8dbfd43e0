/*
 * Opens Railcraft's client screens for rail tiles, detectors, loaders, utility machines and carts.
 * Each static opener builds one screen object, typed as ug, from its target and passes it with the
 * player to ModLoader.OpenGUI. The openers share no state and need no call order, so any opener
 * can be called alone. Some screen constructors also take the player's ap, one takes a value read
 * from the target itself, and the receiver screen takes two strings.
 */
package railcraft;

import railcraft.common.carts.EntityCartEnergy;
import railcraft.common.carts.EntityCartTNT;
import railcraft.common.carts.EntityTunnelBore;
import railcraft.common.detector.TileDetectorAdvanced;
import railcraft.common.detector.TileDetectorAnimal;
import railcraft.common.detector.TileDetectorTank;
import railcraft.common.rails.TileRailLauncher;
import railcraft.common.rails.TileRailPriming;
import railcraft.common.structures.ISignalReceiver;
import railcraft.common.structures.TileStructureControllerBox;
import railcraft.common.utility.IItemLoader;
import railcraft.common.utility.IMinecartLoader;
import railcraft.common.utility.TileCokeOven;
import railcraft.common.utility.TileEnergyLoader;
import railcraft.common.utility.TileEnergyUnloader;
import railcraft.common.utility.TileFeedStation;
import railcraft.common.utility.TileLiquidUnloader;
import railcraft.common.utility.TileMinecartDispenser;
import railcraft.common.utility.TileRollingMachine;
import railcraft.gui.GuiCartTNT;
import railcraft.gui.GuiCokeOven;
import railcraft.gui.GuiControllerBox;
import railcraft.gui.GuiDetectorAdvanced;
import railcraft.gui.GuiDetectorAnimal;
import railcraft.gui.GuiDetectorTank;
import railcraft.gui.GuiEnergyDevice;
import railcraft.gui.GuiFeedStation;
import railcraft.gui.GuiLoader;
import railcraft.gui.GuiLoaderEnergy;
import railcraft.gui.GuiLoaderItem;
import railcraft.gui.GuiMinecartDispenser;
import railcraft.gui.GuiRailLauncher;
import railcraft.gui.GuiRailPriming;
import railcraft.gui.GuiReceiver;
import railcraft.gui.GuiRollingMachine;
import railcraft.gui.GuiTunnelBore;
import railcraft.gui.GuiUnloaderEnergy;
import railcraft.gui.GuiUnloaderLiquid;

import unnamed.ModLoader;
import unnamed.ic;
import unnamed.ug;
import unnamed.xb;

/**
 * Each opener shows its GUI only when the target is non-null. A null target is ignored silently,
 * with no error and no GUI.
 */
public class GUILauncher
{
  /**
   * The launcher screen is built from the tile alone, so the player is used only as the target of
   * OpenGUI.
   */
  public static void openLauncherGUI(xb player, TileRailLauncher tile)
  {
    if (tile != null)
    {
      ug gui = new GuiRailLauncher(tile);
      // OpenGUI runs only after the screen constructor returns, so a constructor that throws
      // leaves no screen open.
      ModLoader.OpenGUI(player, gui);
    }
  }
  
  public static void openPrimingGUI(xb player, TileRailPriming tile)
  {
    if (tile != null)
    {
      ug gui = new GuiRailPriming(tile);
      ModLoader.OpenGUI(player, gui);
    }
  }
  
  /**
   * Of the three entity-based openers, only the TNT cart screen is built without player.ap; the
   * tunnel bore and energy cart screens receive it.
   */
  public static void openTNTCartGUI(xb player, EntityCartTNT cart)
  {
    if (cart != null)
    {
      ug gui = new GuiCartTNT(cart);
      ModLoader.OpenGUI(player, gui);
    }
  }
  
  public static void openLoaderItemGUI(xb player, IItemLoader tile)
  {
    if (tile != null)
    {
      // Most screens receive the player's ap alongside the tile. The detector, launcher, priming,
      // receiver and controller box screens take only their target.
      ug gui = new GuiLoaderItem(player.ap, tile);
      ModLoader.OpenGUI(player, gui);
    }
  }
  
  public static void openLoaderLiquidGUI(xb player, IMinecartLoader tile)
  {
    if (tile != null)
    {
      // Unlike the other openers, this one does not use the player's ap. It casts the loader to
      // ic, so an IMinecartLoader that is not also an ic throws ClassCastException here.
      ug gui = new GuiLoader(((ic)tile).c(), tile);
      ModLoader.OpenGUI(player, gui);
    }
  }
  
  /**
   * The liquid unloader takes player.ap, whereas the liquid loader opener above takes its first
   * argument from the cast target.
   */
  public static void openUnloaderLiquidGUI(xb player, TileLiquidUnloader tile)
  {
    if (tile != null)
    {
      ug gui = new GuiUnloaderLiquid(player.ap, tile);
      ModLoader.OpenGUI(player, gui);
    }
  }
  
  /**
   * The energy loader and unloader openers follow the same pattern with their own screen classes:
   * player.ap first, then the tile.
   */
  public static void openLoaderEnergyGUI(xb player, TileEnergyLoader tile)
  {
    if (tile != null)
    {
      ug gui = new GuiLoaderEnergy(player.ap, tile);
      ModLoader.OpenGUI(player, gui);
    }
  }
  
  public static void openUnloaderEnergyGUI(xb player, TileEnergyUnloader tile)
  {
    if (tile != null)
    {
      ug gui = new GuiUnloaderEnergy(player.ap, tile);
      ModLoader.OpenGUI(player, gui);
    }
  }
  
  /**
   * The tank detector screen is built with player.ap, unlike the advanced and animal detector
   * screens below, which take only their tile.
   */
  public static void openTankDetectorGUI(xb player, TileDetectorTank tile)
  {
    if (tile != null)
    {
      ug gui = new GuiDetectorTank(player.ap, tile);
      ModLoader.OpenGUI(player, gui);
    }
  }
  
  public static void openAdvancedDetectorGUI(xb player, TileDetectorAdvanced tile)
  {
    if (tile != null)
    {
      ug gui = new GuiDetectorAdvanced(tile);
      ModLoader.OpenGUI(player, gui);
    }
  }
  
  public static void openAnimalDetectorGUI(xb player, TileDetectorAnimal tile)
  {
    if (tile != null)
    {
      ug gui = new GuiDetectorAnimal(tile);
      ModLoader.OpenGUI(player, gui);
    }
  }
  
  /**
   * Label and action are passed to GuiReceiver in that order, ahead of the tile, so callers must
   * keep the argument order matching the constructor.
   */
  public static void openReceiverGUI(xb player, String label, String action, ISignalReceiver tile)
  {
    if (tile != null)
    {
      // Only the tile is null-checked, so label and action reach the GUI unchecked.
      ug gui = new GuiReceiver(label, action, tile);
      ModLoader.OpenGUI(player, gui);
    }
  }
  
  /**
   * The controller box screen, like the launcher and priming screens, needs no player data to
   * construct.
   */
  public static void openControllerBoxGUI(xb player, TileStructureControllerBox tile)
  {
    if (tile != null)
    {
      ug gui = new GuiControllerBox(tile);
      ModLoader.OpenGUI(player, gui);
    }
  }
  
  /**
   * Dispenser, feed station, coke oven and rolling machine screens all use player.ap plus the
   * tile, so they share one constructor shape.
   */
  public static void openMinecartDispenserGUI(xb player, TileMinecartDispenser tile)
  {
    if (tile != null)
    {
      ug gui = new GuiMinecartDispenser(player.ap, tile);
      ModLoader.OpenGUI(player, gui);
    }
  }
  
  public static void openFeedStationGUI(xb player, TileFeedStation tile)
  {
    if (tile != null)
    {
      ug gui = new GuiFeedStation(player.ap, tile);
      ModLoader.OpenGUI(player, gui);
    }
  }
  
  /**
   * The tunnel bore is an entity rather than a tile, but it is opened the same way, with player.ap
   * and the bore.
   */
  public static void openTunnelBoreGUI(xb player, EntityTunnelBore bore)
  {
    if (bore != null)
    {
      ug gui = new GuiTunnelBore(player.ap, bore);
      ModLoader.OpenGUI(player, gui);
    }
  }
  
  public static void openCokeOvenGUI(xb player, TileCokeOven oven)
  {
    if (oven != null)
    {
      ug gui = new GuiCokeOven(player.ap, oven);
      ModLoader.OpenGUI(player, gui);
    }
  }
  
  public static void openRollingMachineGUI(xb player, TileRollingMachine tile)
  {
    if (tile != null)
    {
      ug gui = new GuiRollingMachine(player.ap, tile);
      ModLoader.OpenGUI(player, gui);
    }
  }
  
  /**
   * The energy cart opens a GuiEnergyDevice rather than a cart-named screen, built from player.ap
   * and the cart.
   */
  public static void openEnergyCartGUI(xb player, EntityCartEnergy cart)
  {
    if (cart != null)
    {
      ug gui = new GuiEnergyDevice(player.ap, cart);
      ModLoader.OpenGUI(player, gui);
    }
  }
}
