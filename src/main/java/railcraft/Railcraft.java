/*
 * Static client-side helpers for the mod: config and save-directory paths, host and client checks,
 * registration of names, entities, GUIs and item renderers, packet sending, fuel burn-time lookup
 * and network entity id checks. Config paths build on the game directory as
 * config/railcraft/railcraft.cfg, and moveConfigFiles relocates a railcraft.cfg found directly in
 * config. gameIsServer always returns false, so gameIsClient always returns true. gameIsHost
 * depends on whether a Minecraft instance exists and on mc.l().
 */
package railcraft;

import forge.MinecraftForgeClient;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import net.minecraft.client.Minecraft;

import railcraft.common.RailcraftBlocks;
import railcraft.common.RailcraftInstallationException;
import railcraft.common.structures.EnumStructure;
import railcraft.common.utility.EnumUtility;
import railcraft.render.EnumStructureRenderer;
import railcraft.render.RenderStandardBlock;

import unnamed.ModLoader;
import unnamed.ModLoaderMp;
import unnamed.Packet230ModLoader;
import unnamed.aan;
import unnamed.afd;
import unnamed.iq;
import unnamed.mod_Railcraft;
import unnamed.ms;
import unnamed.oe;
import unnamed.vq;
import unnamed.ww;
import unnamed.yq;

public class Railcraft
{
  public static final String CONFIG_FILE_NAME = "railcraft.cfg";
  /**
   * Saves directory, built on the first getWorldSaveDir call and reused after that.
   */
  private static File saveDir;
  
  public static String getVersion()
  {
    return mod_Railcraft.instance.getVersion();
  }
  
  public static String getNameAndVersion()
  {
    return "Railcraft Client " + getVersion();
  }
  
  public static File getMinecraftDir()
  {
    return ModLoader.getMinecraftInstance().F;
  }
  
  public static File getConfigDir()
  {
    File dir = new File(getBaseConfigDir(), "railcraft");
    // Creates the directory on demand, including any missing parent directories.
    if (!dir.exists()) {
      dir.mkdirs();
    }
    return dir;
  }
  
  public static File getBaseConfigDir()
  {
    return new File(getMinecraftDir(), "config");
  }
  
  public static File getConfigFile()
  {
    return new File(getConfigDir(), CONFIG_FILE_NAME);
  }
  
  public static File getWorldSaveDir(vq world)
  {
    if (saveDir == null) {
      saveDir = new File(getMinecraftDir(), "saves");
    }
    // Each world gets the subdirectory named by world.y().d() under saves.
    return new File(saveDir, world.y().d());
  }
  
  public static void deleteModLoaderConfig(Class c)
  {
    try
    {
      // Uses the canonical config path; if resolving it throws IOException, the deletion is
      // skipped silently.
      File config = new File(getBaseConfigDir().getCanonicalFile(), c.getSimpleName() + ".cfg");
      // The file is removed only when the JVM exits, not at this point.
      config.deleteOnExit();
    }
    catch (IOException ex) {}
  }
  
  public static void moveConfigFiles()
  {
    File configDir = getBaseConfigDir();
    File configFile = new File(configDir, CONFIG_FILE_NAME);
    // The file is moved only if an old copy sits directly in config; the result of renameTo is
    // ignored.
    if (configFile.exists()) {
      configFile.renameTo(getConfigFile());
    }
  }
  
  public static void log(Level level, String msg)
  {
    ModLoader.getLogger().log(level, msg);
  }
  
  public static boolean gameIsHost()
  {
    Minecraft mc = ModLoader.getMinecraftInstance();
    // With no Minecraft instance the game counts as host; otherwise it is host only when mc.l() is
    // false.
    if (mc != null) {
      return !mc.l();
    }
    return true;
  }
  
  public static boolean gameIsNotHost()
  {
    return !gameIsHost();
  }
  
  public static boolean gameIsServer()
  {
    return false;
  }
  
  public static boolean gameIsClient()
  {
    return !gameIsServer();
  }
  
  public static void addName(Object o, String name)
  {
    ModLoader.AddName(o, name);
  }
  
  public static void registerEntity(Class type, String tag, int entityId, int netId)
  {
    ModLoader.RegisterEntityID(type, tag, entityId);
    ModLoaderMp.RegisterNetClientHandlerEntity(type, netId);
  }
  
  public static void registerGui(int id)
  {
    ModLoaderMp.RegisterGUI(mod_Railcraft.instance, id);
  }
  
  public static void registerStructureRenderer(EnumStructure type)
  {
    EnumStructureRenderer.from(type).registerItemRenderer(type.getItem());
  }
  
  public static void registerUtilityRenderer(EnumUtility type)
  {
    MinecraftForgeClient.registerCustomItemRenderer(type.getItem().bO, new RenderStandardBlock(RailcraftBlocks.getBlockUtility(), type.getId()));
  }
  
  public static vq getWorld()
  {
    Minecraft mc = ModLoader.getMinecraftInstance();
    if (mc != null) {
      return mc.f;
    }
    return null;
  }
  
  public static ms getEntity(vq world, int entityId)
  {
    // Only worlds of type iq can look up entities by id; a null world or any other world gives
    // null.
    if ((world == null) || (!(world instanceof iq))) {
      return null;
    }
    return ((iq)world).a(entityId);
  }
  
  public static int getItemBurnTime(yq itemstack)
  {
    try
    {
      // Tries afd.a first; if it throws anything, the fixed table below is used instead.
      return afd.a(itemstack);
    }
    catch (Throwable ex)
    {
      // A null stack returns 0, but only on this fallback path.
      if (itemstack == null) {
        return 0;
      }
      int itemId = itemstack.a().bO;
      // Ids below 256 index oe.m; a block whose cb equals aan.d burns for 300.
      if ((itemId < 256) && (oe.m[itemId].cb == aan.d)) {
        return 300;
      }
      if (itemId == ww.D.bO) {
        return 100;
      }
      if (itemId == ww.m.bO) {
        return 1600;
      }
      if (itemId == ww.ay.bO) {
        return 20000;
      }
      if (itemId == oe.A.bO) {
        return 100;
      }
      if (itemId == ww.bo.bO) {
        return 2400;
      }
      // Any other id is passed to ModLoader.AddAllFuel along with the stack's i() value.
      return ModLoader.AddAllFuel(itemId, itemstack.i());
    }
  }
  
  public static void sendPacket(Packet230ModLoader packet)
  {
    ModLoaderMp.SendPacket(mod_Railcraft.instance, packet);
  }
  
  public static void sendPacketToAll(Packet230ModLoader packet) {}
  
  public static void sendPacketToPlayersAround(Packet230ModLoader packet, double x, double y, double z, int dim) {}
  
  public static void verifyNetEntityHandlerId(String tag, int id)
  {
    boolean error = false;
    int signedId = id;
    // map to the signed byte range used by the network id
    if (signedId > 127) {
      // For example, 200 becomes -56, while ids of 127 and below stay unchanged.
      signedId -= 256;
    }
    switch (signedId)
    {
    // These ids are rejected outright, whether or not anything has registered them.
    case 1: 
    case 10: 
    case 11: 
    case 12: 
    case 50: 
    case 60: 
    case 61: 
    case 62: 
    case 63: 
    case 70: 
    case 71: 
    case 90: 
      error = true;
    }
    // An id that already has a net client handler is rejected as well.
    if (ModLoaderMp.HandleNetClientHandlerEntities(signedId) != null) {
      error = true;
    }
    if (error)
    {
      // Both the log line and the exception report the id as it was passed in, not the shifted
      // value.
      ModLoader.getLogger().log(Level.SEVERE, "Railcraft Client {0}: Invalid Network Entity ID: ({1} = {2}). Please adjust your config.", new Object[] { mod_Railcraft.instance.getVersion(), tag, id });
      // The error is logged at SEVERE first, and then this exception propagates to the caller.
      throw new RailcraftInstallationException("Railcraft Client " + getVersion() + ": Invalid Network Entity ID!" + "\n************************************************************************************" + "\n There was an issue assigning entity network IDs." + "\n \"" + tag + " = " + id + "\" is invalid or used by another entity." + "\n Please adjust your railcraft.cfg file." + "\n************************************************************************************" + "\n");
    }
  }
}
