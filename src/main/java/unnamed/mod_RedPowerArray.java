/*
 * Client mod entry that, once all mods have loaded, runs core, logic and wiring setup and then
 * array setup. It then binds a cell renderer to each of the three block metadata values and
 * preloads the array texture, with a static flag stopping repeats.
 */
package unnamed;

import eloraam.array.RenderCell;
import eloraam.core.RenderLib;
import forge.MinecraftForgeClient;

public class mod_RedPowerArray extends BaseModMp
{
    public static mod_RedPowerArray instance;

    public mod_RedPowerArray()
    {
    }

    @Override
	public void ModsLoaded()
    {
        super.ModsLoaded();
        instance = this;
        initialize();
    }

    public void load()
    {
    }

	public String getVersion()
    {
        return "2.0pr4d";
    }

    private static boolean initialized = false;

    public static void initialize()
    {
        if (initialized)
        {
            return;
        }
        
        initialized = true;
        mod_RedPowerCore.initialize();
        mod_RedPowerLogic.initialize();
        mod_RedPowerWiring.initialize();
        RedPowerArray.initialize();
        // Renderers can only be bound after array setup has created the block.
        RenderLib.setRenderer(RedPowerArray.blockArray, 0, RenderCell.class);
        RenderLib.setRenderer(RedPowerArray.blockArray, 1, RenderCell.class);
        RenderLib.setRenderer(RedPowerArray.blockArray, 2, RenderCell.class);
        MinecraftForgeClient.preloadTexture(RedPowerArray.textureFile);
    }
}
