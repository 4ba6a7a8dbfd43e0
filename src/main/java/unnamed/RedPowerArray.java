/*
 * Sets up the array block and its crafting once per run: it registers three tile entity classes,
 * builds the block from a configured ID, and maps metadata 0 to 2 onto those classes. It then
 * derives two part stacks from the logic module's parts item and adds recipes for them and for
 * each block variant. A static flag makes later calls return at once.
 */
package unnamed;

import eloraam.array.ItemArray;
import eloraam.array.TileArray;
import eloraam.array.TileInvert;
import eloraam.array.TileNonInvert;
import eloraam.core.Config;
import eloraam.logic.BlockLogic;

public class RedPowerArray
{
    private static boolean initialized = false;
    public static BlockLogic blockArray;
    public static ItemStack itemPlate;
    public static ItemStack itemWaferRedwire;
	public static final String textureFile = "/eloraam/array/array1.png";

    public static void initialize()
    {
        if (initialized)
        {
            return;
        }
        
        // The flag is set before any registration, so a re-entrant call returns early.
        initialized = true;
        ModLoader.RegisterTileEntity(TileArray.class, "RPArray");
        ModLoader.RegisterTileEntity(TileInvert.class, "RPInv");
        ModLoader.RegisterTileEntity(TileNonInvert.class, "RPNonInv");
        blockArray = new BlockLogic(Config.getBlockID("blocks.array.array.id"));
        ModLoader.RegisterBlock(blockArray, ItemArray.class);
        // Metadata 0, 1 and 2 choose the tile class, matching the damage values of the block
        // recipes below.
        blockArray.addTileEntityMapping(0, TileArray.class);
        blockArray.addTileEntityMapping(1, TileInvert.class);
        blockArray.addTileEntityMapping(2, TileNonInvert.class);
        // The third argument is the damage value that selects the part within the shared parts
        // item.
        itemWaferRedwire = new ItemStack(RedPowerLogic.itemParts, 1, 5);
        itemPlate = new ItemStack(RedPowerLogic.itemParts, 1, 6);
        // Both part stacks must exist before the block recipes that use them are added.
        ModLoader.AddRecipe(itemWaferRedwire, new Object[]
                {
                    "W", "B", 'B', RedPowerLogic.itemWafer, 'W', new ItemStack(RedPowerBase.blockMicro, 1, 256)
                });
        ModLoader.AddRecipe(itemPlate, new Object[]
                {
                    " B ", "SRS", "BCB", 'B', RedPowerLogic.itemWafer, 'C', RedPowerLogic.itemCathode, 'R', RedPowerBase.itemIngotRed, 'S', Item.stick
                });
        ModLoader.AddRecipe(new ItemStack(blockArray, 1, 0), new Object[]
                {
                    "BRB", "RRR", "BRB", 'B', RedPowerLogic.itemWafer, 'R', itemWaferRedwire
                });
        ModLoader.AddRecipe(new ItemStack(blockArray, 1, 1), new Object[]
                {
                    "BRB", "RPR", "BRB", 'B', RedPowerLogic.itemWafer, 'R', itemWaferRedwire, 'P', itemPlate
                });
        ModLoader.AddRecipe(new ItemStack(blockArray, 1, 2), new Object[]
                {
                    "BRB", "RPR", "BRC", 'B', RedPowerLogic.itemWafer, 'C', RedPowerLogic.itemCathode, 'R', itemWaferRedwire, 'P', itemPlate
                });
        // Saves the config after the block ID lookup.
        Config.saveConfig();
    }
}
