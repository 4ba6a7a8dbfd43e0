/*
 * Mod entry point that swaps the door blocks and door items for the fixed classes when load runs.
 * BlockFixedDoor and ItemFixedDoor read the static fields it fills, so doors depend on load having
 * run.
 */
package unnamed;

public class mod_DoorFix extends BaseMod
{
  static Block woodDoor;
  static Block ironDoor;

  public String getVersion()
  {
    return "1.1.0";
  }

  public static void say(String message) {
    System.out.println("[DoorFix] " + message);
  }

  // Item ids are stored shifted by this amount in the item list.
  static int OFFSET = 256;
  public static Item doorWood;
  public static Item doorIron;

  public void load()
  {
    // Replace the vanilla door blocks and items with the fixed versions.
    Block.blocksList[64] = null;
    Block.blocksList[71] = null;
    Item.itemsList[64] = null;
    Item.itemsList[71] = null;
    woodDoor = new BlockFixedDoor(64, Material.wood).setHardness(3.0F).setStepSound(Block.soundWoodFootstep).setUnlocalizedName("doorWood").disableStats().init();

    ironDoor = new BlockFixedDoor(71, Material.iron).setHardness(5.0F).setStepSound(Block.soundMetalFootstep).setUnlocalizedName("doorIron").disableStats().init();

    // These item slots are cleared at the ids plus OFFSET, which are the slots that ids 68 and 74
    // below map to under that shift.
    Item.itemsList[68 + OFFSET] = null;
    Item.itemsList[74 + OFFSET] = null;

    doorWood = new ItemFixedDoor(68, Material.wood).setIconCoord(11, 2).setUnlocalizedName("doorWood");

    doorIron = new ItemFixedDoor(74, Material.iron).setIconCoord(12, 2).setUnlocalizedName("doorIron");

    ModLoader.RegisterBlock(woodDoor);
    ModLoader.RegisterBlock(ironDoor);
  }
}
