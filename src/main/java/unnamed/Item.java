/*
 * Defines the base item type and the static registry of the built-in items. Every Item
 * construction, subclasses included, runs the constructor, which stores the new object in the
 * shared itemsList array at index 256 plus its constructor argument, so building an item also
 * registers it. The static fields are filled in class-initialization order: first the inline
 * initializers, then the static block, which ends by calling StatList.initStats. Each item is
 * configured by chained setters that return the item itself. Most instance methods return neutral
 * defaults that subclasses can override; a few, such as isDamageable, isRepairable and
 * isNotStackable, combine the stored fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Items are reachable both through the named static fields and through itemsList by id. Both views
 * hold the same objects because the constructor stores each instance as it is built.
 */
public class Item {

	/** Random number generator used by Items. */
    protected static Random rand = new Random();
    
    /** The list of items. */
    public static Item itemsList[] = new Item[32000];
    
    /**
     * No initializer here. This field and every other one declared bare below is assigned in the
     * static block, which Java runs only after all the inline static initializers that come before
     * it in the file.
     */
    public static Item shovelIron;
    public static Item pickaxeIron;
    public static Item hatchetIron;

    /**
     * First inline initializer. It depends on rand and itemsList being declared earlier in the
     * file, because static initializers run top to bottom and the constructor writes into
     * itemsList. Moving an Item field above itemsList would make that write fail with a
     * NullPointerException. Here argument 3 becomes id 259, and icon (5, 0) becomes index 5.
     */
    public static Item flintAndSteel = new ItemFlintAndSteel(3).setIconCoord(5, 0).setUnlocalizedName("flintAndSteel");
    public static Item apple = (new ItemFood(4, 4, 0.3F, false)).setIconCoord(10, 0).setUnlocalizedName("apple");
    public static Item bow = (new ItemBow(5)).setIconCoord(5, 1).setUnlocalizedName("bow");
    /**
     * A plain Item with no subclass, so every hook below keeps its default behavior.
     */
    public static Item arrow = (new Item(6)).setIconCoord(5, 2).setUnlocalizedName("arrow");
    public static Item coal = (new ItemCoal(7)).setIconCoord(7, 0).setUnlocalizedName("coal");
    public static Item emerald = (new Item(8)).setIconCoord(7, 3).setUnlocalizedName("emerald");
    public static Item ingotIron = (new Item(9)).setIconCoord(7, 1).setUnlocalizedName("ingotIron");
    public static Item ingotGold = (new Item(10)).setIconCoord(7, 2).setUnlocalizedName("ingotGold");
    public static Item swordIron;
    public static Item swordWood;
    public static Item shovelWood;
    public static Item pickaxeWood;
    public static Item hatchetWood;
    public static Item swordStone;
    public static Item shovelStone;
    public static Item pickaxeStone;
    public static Item hatchetStone;
    public static Item swordDiamond;
    public static Item shovelDiamond;
    public static Item pickaxeDiamond;
    public static Item hatchetDiamond;
    /**
     * Setter order in a chain does not matter, since each setter writes one field and returns
     * this. bone calls setHasSubtypes after setting the name and gets the same result.
     */
    public static Item stick = (new Item(24)).setIconCoord(5, 3).setHasSubtypes().setUnlocalizedName("stick");
    public static Item bowl = (new Item(25)).setIconCoord(7, 4).setUnlocalizedName("bowl");
    public static Item mushroomStew = (new ItemSoup(26, 8)).setIconCoord(8, 4).setUnlocalizedName("mushroomStew");
    public static Item swordGold;
    public static Item shovelGold;
    public static Item pickaxeGold;
    public static Item hatchetGold;
    public static Item string = (new Item(31)).setIconCoord(8, 0).setUnlocalizedName("string");
    public static Item feather = (new Item(32)).setIconCoord(8, 1).setUnlocalizedName("feather");
    public static Item sulphur;
    public static Item hoeWood;
    public static Item hoeStone;
    public static Item hoeIron;
    public static Item hoeDiamond;
    public static Item hoeGold;
    public static Item seeds;
    public static Item wheat = (new Item(40)).setIconCoord(9, 1).setUnlocalizedName("wheat");
    public static Item bread = (new ItemFood(41, 5, 0.6F, false)).setIconCoord(9, 2).setUnlocalizedName("bread");
    public static Item helmetCloth;
    public static Item chestplateCloth;
    public static Item leggingsCloth;
    public static Item bootsCloth;
    public static Item helmetChain;
    public static Item chestplateChain;
    public static Item leggingsChain;
    public static Item bootsChain;
    public static Item helmetIron;
    public static Item chestplateIron;
    public static Item leggingsIron;
    public static Item bootsIron;
    public static Item helmetDiamond;
    public static Item chestplateDiamond;
    public static Item leggingsDiamond;
    public static Item bootsDiamond;
    public static Item helmetGold;
    public static Item chestplateGold;
    public static Item leggingsGold;
    public static Item bootsGold;
    public static Item flint = (new Item(62)).setIconCoord(6, 0).setUnlocalizedName("flint");
    public static Item porkchopRaw = (new ItemFood(63, 3, 0.3F, true)).setIconCoord(7, 5).setUnlocalizedName("porkchopRaw");
    public static Item porkchopCooked = (new ItemFood(64, 8, 0.8F, true)).setIconCoord(8, 5).setUnlocalizedName("porkchopCooked");
    public static Item painting = (new ItemPainting(65)).setIconCoord(10, 1).setUnlocalizedName("painting");
    public static Item appleGold;
    public static Item sign = (new ItemSign(67)).setIconCoord(10, 2).setUnlocalizedName("sign");
    public static Item doorWood;
    public static Item bucket;
    public static Item bucketWater;
    public static Item bucketLava;
    public static Item minecart = (new ItemMinecart(72, 0)).setIconCoord(7, 8).setUnlocalizedName("minecart");
    public static Item saddle = (new ItemSaddle(73)).setIconCoord(8, 6).setUnlocalizedName("saddle");
    public static Item doorIron;
    public static Item redstone;
    public static Item snowball = (new ItemSnowball(76)).setIconCoord(14, 0).setUnlocalizedName("snowball");
    public static Item boat = (new ItemBoat(77)).setIconCoord(8, 8).setUnlocalizedName("boat");
    public static Item leather = (new Item(78)).setIconCoord(7, 6).setUnlocalizedName("leather");
    public static Item milk;
    public static Item brick = (new Item(80)).setIconCoord(6, 1).setUnlocalizedName("brick");
    public static Item clay = (new Item(81)).setIconCoord(9, 3).setUnlocalizedName("clay");
    public static Item reeds;
    public static Item paper = (new Item(83)).setIconCoord(10, 3).setUnlocalizedName("paper");
    public static Item book = (new Item(84)).setIconCoord(11, 3).setUnlocalizedName("book");
    public static Item slimeball = (new Item(85)).setIconCoord(14, 1).setUnlocalizedName("slimeball");
    public static Item minecartChest = (new ItemMinecart(86, 1)).setIconCoord(7, 9).setUnlocalizedName("minecartChest");
    public static Item minecartFurnace = (new ItemMinecart(87, 2)).setIconCoord(7, 10).setUnlocalizedName("minecartFurnace");
    public static Item egg = (new ItemEgg(88)).setIconCoord(12, 0).setUnlocalizedName("egg");
    public static Item compass = (new Item(89)).setIconCoord(6, 3).setUnlocalizedName("compass");
    public static Item fishingRod = (new ItemFishingRod(90)).setIconCoord(5, 4).setUnlocalizedName("fishingRod");
    public static Item clock = (new Item(91)).setIconCoord(6, 4).setUnlocalizedName("clock");
    public static Item yellowDust;
    public static Item fishRaw = (new ItemFood(93, 2, 0.3F, false)).setIconCoord(9, 5).setUnlocalizedName("fishRaw");
    public static Item fishCooked = (new ItemFood(94, 5, 0.6F, false)).setIconCoord(10, 5).setUnlocalizedName("fishCooked");
    public static Item dyePowder = (new ItemDye(95)).setIconCoord(14, 4).setUnlocalizedName("dyePowder");
    public static Item bone = (new Item(96)).setIconCoord(12, 1).setUnlocalizedName("bone").setHasSubtypes();
    public static Item sugar;
    public static Item cake;
    /**
     * setMaxStackSize(1) replaces the constructor's default of 64. maxDamage stays 0, so
     * isDamageable is false and isNotStackable still returns false for this item.
     */
    public static Item bed = (new ItemBed(99)).setMaxStackSize(1).setIconCoord(13, 2).setUnlocalizedName("bed");
    public static Item diode;
    public static Item cookie = (new ItemFood(101, 1, 0.1F, false)).setIconCoord(12, 5).setUnlocalizedName("cookie");
    /**
     * The setters return Item, so the result is cast back to the field's narrower type. The cast
     * holds because the object was created as that type.
     */
    public static ItemMap map = (ItemMap)(new ItemMap(102)).setIconCoord(12, 3).setUnlocalizedName("map");
    public static ItemShears shears = (ItemShears) (new ItemShears(103)).setIconCoord(13, 5).setUnlocalizedName("shears");
    public static Item melon = (new ItemFood(104, 2, 0.3F, false)).setIconCoord(13, 6).setUnlocalizedName("melon");
    public static Item seedsPumpkin;
    public static Item seedsMelon;
    public static Item beefRaw = (new ItemFood(107, 3, 0.3F, true)).setIconCoord(9, 6).setUnlocalizedName("beefRaw");
    public static Item beefCooked = (new ItemFood(108, 8, 0.8F, true)).setIconCoord(10, 6).setUnlocalizedName("beefCooked");
    public static Item chickenRaw;
    public static Item chickenCooked = (new ItemFood(110, 6, 0.6F, true)).setIconCoord(10, 7).setUnlocalizedName("chickenCooked");
    public static Item rottenFlesh;
    public static Item enderPearl = (new ItemEnderPearl(112)).setIconCoord(11, 6).setUnlocalizedName("enderPearl");
    public static Item blazeRod = (new Item(113)).setIconCoord(12, 6).setUnlocalizedName("blazeRod");
    public static Item ghastTear;
    public static Item goldNugget = (new Item(115)).setIconCoord(12, 7).setUnlocalizedName("goldNugget");
    public static Item netherStalkSeeds;
    /**
     * Cast back to the declared subclass type, as with map and shears.
     */
    public static ItemPotion potion = (ItemPotion)(Object)(new ItemPotion(117)).setIconCoord(13, 8).setUnlocalizedName("potion");
    public static Item glassBottle = (new ItemGlassBottle(118)).setIconCoord(12, 8).setUnlocalizedName("glassBottle");
    public static Item spiderEye;
    public static Item fermentedSpiderEye;
    public static Item blazePowder;
    public static Item magmaCream;
    public static Item brewingStand;
    public static Item cauldron;
    public static Item eyeOfEnder = (new ItemEnderEye(125)).setIconCoord(11, 9).setUnlocalizedName("eyeOfEnder");
    public static Item speckledMelon;
    public static Item monsterPlacer = (new ItemMonsterPlacer(127)).setIconCoord(9, 9).setUnlocalizedName("monsterPlacer");
    /**
     * Records take arguments 2000 to 2010, so they land in itemsList slots 2256 to 2266, far past
     * the other items. All eleven share the unlocalized name item.record and differ only in the
     * string argument and the icon column. Icons (0, 15) through (10, 15) become indices 240 to
     * 250.
     */
    public static Item record13 = (new ItemRecord(2000, "13")).setIconCoord(0, 15).setUnlocalizedName("record");
    public static Item recordCat = (new ItemRecord(2001, "cat")).setIconCoord(1, 15).setUnlocalizedName("record");
    public static Item recordBlocks = (new ItemRecord(2002, "blocks")).setIconCoord(2, 15).setUnlocalizedName("record");
    public static Item recordChirp = (new ItemRecord(2003, "chirp")).setIconCoord(3, 15).setUnlocalizedName("record");
    public static Item recordFar = (new ItemRecord(2004, "far")).setIconCoord(4, 15).setUnlocalizedName("record");
    public static Item recordMall = (new ItemRecord(2005, "mall")).setIconCoord(5, 15).setUnlocalizedName("record");
    public static Item recordMellohi = (new ItemRecord(2006, "mellohi")).setIconCoord(6, 15).setUnlocalizedName("record");
    public static Item recordStal = (new ItemRecord(2007, "stal")).setIconCoord(7, 15).setUnlocalizedName("record");
    public static Item recordStrad = (new ItemRecord(2008, "strad")).setIconCoord(8, 15).setUnlocalizedName("record");
    public static Item recordWard = (new ItemRecord(2009, "ward")).setIconCoord(9, 15).setUnlocalizedName("record");
    public static Item record11 = (new ItemRecord(2010, "11")).setIconCoord(10, 15).setUnlocalizedName("record");
    
    /** The ID number for this item. */
    public final int id;

    /** Max stack size for this item. */
    protected int maxStackSize;

    /**
     * If >= 1 this item will take damage.  This is the max damage before breaking.
     */
    private int maxDamage;

    /** Texture to use. */
    protected int iconIndex;

    /** Set to true if this item has subtypes. */
    protected boolean hasSubtypes;
    /**
     * Read by isFull3D and also by isDamageable. A true value there makes the item report not
     * damageable even when maxDamage is positive, which in turn makes isRepairable and
     * isNotStackable false.
     */
    protected boolean full3D;

    /**
     * Indicates if item can be repaired.
     */
    protected boolean canRepair;

    /**
     * Item returned by getContainerItem. It is null unless setContainerItem was called, as it is
     * for bucketWater, bucketLava and milk, which all point at bucket.
     */
    private Item containerItem;
    /**
     * String stored by setTextureName and handed back unchanged by getTextureName; nothing in this
     * class reads its contents. It stays null for items that never call the setter, which is what
     * hasTextureName reports.
     */
    private String textureName;

    /**
     * Holds the key with the item. prefix already added by setUnlocalizedName. It is null until
     * that setter runs, in which case getItemDisplayName returns an empty string.
     */
    private String unlocalizedName;

    /**
     * Runs once during class initialization, after every inline static initializer above, and
     * fills in the fields declared without one. Ids here interleave with the inline ones (0 to 2
     * here, 3 onward above, then 11 to 23 here). The constructor's conflict message is what
     * reports an accidental reuse.
     */
    static
    {
        shovelIron = (new ItemSpade(0, EnumToolMaterial.IRON)).setIconCoord(2, 5).setUnlocalizedName("shovelIron");
        pickaxeIron = (new ItemPickaxe(1, EnumToolMaterial.IRON)).setIconCoord(2, 6).setUnlocalizedName("pickaxeIron");
        hatchetIron = (new ItemAxe(2, EnumToolMaterial.IRON)).setIconCoord(2, 7).setUnlocalizedName("hatchetIron");
        swordIron = (new ItemSword(11, EnumToolMaterial.IRON)).setIconCoord(2, 4).setUnlocalizedName("swordIron");
        swordWood = (new ItemSword(12, EnumToolMaterial.WOOD)).setIconCoord(0, 4).setUnlocalizedName("swordWood");
        shovelWood = (new ItemSpade(13, EnumToolMaterial.WOOD)).setIconCoord(0, 5).setUnlocalizedName("shovelWood");
        pickaxeWood = (new ItemPickaxe(14, EnumToolMaterial.WOOD)).setIconCoord(0, 6).setUnlocalizedName("pickaxeWood");
        hatchetWood = (new ItemAxe(15, EnumToolMaterial.WOOD)).setIconCoord(0, 7).setUnlocalizedName("hatchetWood");
        swordStone = (new ItemSword(16, EnumToolMaterial.STONE)).setIconCoord(1, 4).setUnlocalizedName("swordStone");
        shovelStone = (new ItemSpade(17, EnumToolMaterial.STONE)).setIconCoord(1, 5).setUnlocalizedName("shovelStone");
        pickaxeStone = (new ItemPickaxe(18, EnumToolMaterial.STONE)).setIconCoord(1, 6).setUnlocalizedName("pickaxeStone");
        hatchetStone = (new ItemAxe(19, EnumToolMaterial.STONE)).setIconCoord(1, 7).setUnlocalizedName("hatchetStone");
        swordDiamond = (new ItemSword(20, EnumToolMaterial.DIAMOND)).setIconCoord(3, 4).setUnlocalizedName("swordDiamond");
        shovelDiamond = (new ItemSpade(21, EnumToolMaterial.DIAMOND)).setIconCoord(3, 5).setUnlocalizedName("shovelDiamond");
        pickaxeDiamond = (new ItemPickaxe(22, EnumToolMaterial.DIAMOND)).setIconCoord(3, 6).setUnlocalizedName("pickaxeDiamond");
        hatchetDiamond = (new ItemAxe(23, EnumToolMaterial.DIAMOND)).setIconCoord(3, 7).setUnlocalizedName("hatchetDiamond");
        swordGold = (new ItemSword(27, EnumToolMaterial.GOLD)).setIconCoord(4, 4).setUnlocalizedName("swordGold");
        shovelGold = (new ItemSpade(28, EnumToolMaterial.GOLD)).setIconCoord(4, 5).setUnlocalizedName("shovelGold");
        pickaxeGold = (new ItemPickaxe(29, EnumToolMaterial.GOLD)).setIconCoord(4, 6).setUnlocalizedName("pickaxeGold");
        hatchetGold = (new ItemAxe(30, EnumToolMaterial.GOLD)).setIconCoord(4, 7).setUnlocalizedName("hatchetGold");
        // setTextureName is protected and is reachable here because this block is inside Item. The
        // string argument is stored exactly as given.
        sulphur = (new Item(33)).setIconCoord(8, 2).setUnlocalizedName("sulphur").setTextureName("+14&13-13");
        hoeWood = (new ItemHoe(34, EnumToolMaterial.WOOD)).setIconCoord(0, 8).setUnlocalizedName("hoeWood");
        hoeStone = (new ItemHoe(35, EnumToolMaterial.STONE)).setIconCoord(1, 8).setUnlocalizedName("hoeStone");
        hoeIron = (new ItemHoe(36, EnumToolMaterial.IRON)).setIconCoord(2, 8).setUnlocalizedName("hoeIron");
        hoeDiamond = (new ItemHoe(37, EnumToolMaterial.DIAMOND)).setIconCoord(3, 8).setUnlocalizedName("hoeDiamond");
        hoeGold = (new ItemHoe(38, EnumToolMaterial.GOLD)).setIconCoord(4, 8).setUnlocalizedName("hoeGold");
        // Seed items receive block ids read from Block, so Block.crops and Block.tilledField must
        // already be non-null when this line runs, or it throws.
        seeds = (new ItemSeeds(39, Block.crops.blockID, Block.tilledField.blockID)).setIconCoord(9, 0).setUnlocalizedName("seeds");
        helmetCloth = (new ItemArmor(42, EnumArmorMaterial.CLOTH, 0, 0)).setIconCoord(0, 0).setUnlocalizedName("helmetCloth");
        chestplateCloth = (new ItemArmor(43, EnumArmorMaterial.CLOTH, 0, 1)).setIconCoord(0, 1).setUnlocalizedName("chestplateCloth");
        leggingsCloth = (new ItemArmor(44, EnumArmorMaterial.CLOTH, 0, 2)).setIconCoord(0, 2).setUnlocalizedName("leggingsCloth");
        bootsCloth = (new ItemArmor(45, EnumArmorMaterial.CLOTH, 0, 3)).setIconCoord(0, 3).setUnlocalizedName("bootsCloth");
        helmetChain = (new ItemArmor(46, EnumArmorMaterial.CHAIN, 1, 0)).setIconCoord(1, 0).setUnlocalizedName("helmetChain");
        chestplateChain = (new ItemArmor(47, EnumArmorMaterial.CHAIN, 1, 1)).setIconCoord(1, 1).setUnlocalizedName("chestplateChain");
        leggingsChain = (new ItemArmor(48, EnumArmorMaterial.CHAIN, 1, 2)).setIconCoord(1, 2).setUnlocalizedName("leggingsChain");
        bootsChain = (new ItemArmor(49, EnumArmorMaterial.CHAIN, 1, 3)).setIconCoord(1, 3).setUnlocalizedName("bootsChain");
        helmetIron = (new ItemArmor(50, EnumArmorMaterial.IRON, 2, 0)).setIconCoord(2, 0).setUnlocalizedName("helmetIron");
        chestplateIron = (new ItemArmor(51, EnumArmorMaterial.IRON, 2, 1)).setIconCoord(2, 1).setUnlocalizedName("chestplateIron");
        leggingsIron = (new ItemArmor(52, EnumArmorMaterial.IRON, 2, 2)).setIconCoord(2, 2).setUnlocalizedName("leggingsIron");
        bootsIron = (new ItemArmor(53, EnumArmorMaterial.IRON, 2, 3)).setIconCoord(2, 3).setUnlocalizedName("bootsIron");
        helmetDiamond = (new ItemArmor(54, EnumArmorMaterial.DIAMOND, 3, 0)).setIconCoord(3, 0).setUnlocalizedName("helmetDiamond");
        chestplateDiamond = (new ItemArmor(55, EnumArmorMaterial.DIAMOND, 3, 1)).setIconCoord(3, 1).setUnlocalizedName("chestplateDiamond");
        leggingsDiamond = (new ItemArmor(56, EnumArmorMaterial.DIAMOND, 3, 2)).setIconCoord(3, 2).setUnlocalizedName("leggingsDiamond");
        bootsDiamond = (new ItemArmor(57, EnumArmorMaterial.DIAMOND, 3, 3)).setIconCoord(3, 3).setUnlocalizedName("bootsDiamond");
        helmetGold = (new ItemArmor(58, EnumArmorMaterial.GOLD, 4, 0)).setIconCoord(4, 0).setUnlocalizedName("helmetGold");
        chestplateGold = (new ItemArmor(59, EnumArmorMaterial.GOLD, 4, 1)).setIconCoord(4, 1).setUnlocalizedName("chestplateGold");
        leggingsGold = (new ItemArmor(60, EnumArmorMaterial.GOLD, 4, 2)).setIconCoord(4, 2).setUnlocalizedName("leggingsGold");
        bootsGold = (new ItemArmor(61, EnumArmorMaterial.GOLD, 4, 3)).setIconCoord(4, 3).setUnlocalizedName("bootsGold");
        // setAlwaysEdible and setPotionEffect are not declared on Item, so they must come before
        // setIconCoord. Once setIconCoord returns the Item type, later links in the chain can only
        // call Item methods.
        appleGold = (new ItemAppleGold(66, 4, 1.2F, false)).setAlwaysEdible().setPotionEffect(Potion.regeneration.id, 5, 0, 1.0F).setIconCoord(11, 0).setUnlocalizedName("appleGold");
        doorWood = (new ItemDoor(68, Material.wood)).setIconCoord(11, 2).setUnlocalizedName("doorWood");
        bucket = (new ItemBucket(69, 0)).setIconCoord(10, 4).setUnlocalizedName("bucket");
        // bucket is assigned one statement earlier. Placing this line above it would pass null and
        // leave bucketWater without a container item.
        bucketWater = (new ItemBucket(70, Block.waterMoving.blockID)).setIconCoord(11, 4).setUnlocalizedName("bucketWater").setContainerItem(bucket);
        bucketLava = (new ItemBucket(71, Block.lavaMoving.blockID)).setIconCoord(12, 4).setUnlocalizedName("bucketLava").setContainerItem(bucket);
        doorIron = (new ItemDoor(74, Material.iron)).setIconCoord(12, 2).setUnlocalizedName("doorIron");
        redstone = (new ItemRedstone(75)).setIconCoord(8, 3).setUnlocalizedName("redstone").setTextureName("-5+6-7");
        milk = (new ItemBucketMilk(79)).setIconCoord(13, 4).setUnlocalizedName("milk").setContainerItem(bucket);
        reeds = (new ItemReed(82, Block.reed)).setIconCoord(11, 1).setUnlocalizedName("reeds");
        yellowDust = (new Item(92)).setIconCoord(9, 4).setUnlocalizedName("yellowDust").setTextureName("+5-6-7");
        sugar = (new Item(97)).setIconCoord(13, 0).setUnlocalizedName("sugar").setTextureName("-0+1-2-3&4-4+13");
        cake = (new ItemReed(98, Block.cake)).setMaxStackSize(1).setIconCoord(13, 1).setUnlocalizedName("cake");
        diode = (new ItemReed(100, Block.redstoneRepeaterIdle)).setIconCoord(6, 5).setUnlocalizedName("diode");
        seedsPumpkin = (new ItemSeeds(105, Block.pumpkinStem.blockID, Block.tilledField.blockID)).setIconCoord(13, 3).setUnlocalizedName("seeds_pumpkin");
        seedsMelon = (new ItemSeeds(106, Block.melonStem.blockID, Block.tilledField.blockID)).setIconCoord(14, 3).setUnlocalizedName("seeds_melon");
        // As with appleGold, setPotionEffect must come before the Item-typed setters in the chain.
        chickenRaw = (new ItemFood(109, 2, 0.3F, true)).setPotionEffect(Potion.hunger.id, 30, 0, 0.3F).setIconCoord(9, 7).setUnlocalizedName("chickenRaw");
        rottenFlesh = (new ItemFood(111, 4, 0.1F, true)).setPotionEffect(Potion.hunger.id, 30, 0, 0.8F).setIconCoord(11, 5).setUnlocalizedName("rottenFlesh");
        ghastTear = (new Item(114)).setIconCoord(11, 7).setUnlocalizedName("ghastTear").setTextureName("+0-1-2-3&4-4+13");
        netherStalkSeeds = (new ItemSeeds(116, Block.netherStalk.blockID, Block.slowSand.blockID)).setIconCoord(13, 7).setUnlocalizedName("netherStalkSeeds").setTextureName("+4");
        spiderEye = (new ItemFood(119, 2, 0.8F, false)).setPotionEffect(Potion.poison.id, 5, 0, 1.0F).setIconCoord(11, 8).setUnlocalizedName("spiderEye").setTextureName("-0-1+2-3&4-4+13");
        fermentedSpiderEye = (new Item(120)).setIconCoord(10, 8).setUnlocalizedName("fermentedSpiderEye").setTextureName("-0+3-4+13");
        blazePowder = (new Item(121)).setIconCoord(13, 9).setUnlocalizedName("blazePowder").setTextureName("+0-1-2+3&4-4+13");
        magmaCream = (new Item(122)).setIconCoord(13, 10).setUnlocalizedName("magmaCream").setTextureName("+0+1-2-3&4-4+13");
        brewingStand = (new ItemReed(123, Block.brewingStand)).setIconCoord(12, 10).setUnlocalizedName("brewingStand");
        cauldron = (new ItemReed(124, Block.cauldron)).setIconCoord(12, 9).setUnlocalizedName("cauldron");
        speckledMelon = (new Item(126)).setIconCoord(9, 8).setUnlocalizedName("speckledMelon").setTextureName("+0-1+2-3&4-4+13");
        // Called last, once every item field and itemsList slot set in this class has been filled.
        StatList.initStats();
    }

    /**
     * Each object registers itself in itemsList before the subclass constructor body and any
     * chained setters run. Being protected, this constructor is callable only from subclasses and
     * from this package.
     */
    protected Item(int i)
    {
        // Defaults that chained setters may replace: stacks of 64, no durability, no subtypes, not
        // full 3D, repairable, no container item and no texture name.
        maxStackSize = 64;
        maxDamage = 0;
        hasSubtypes = false;
        full3D = false;
        canRepair = true;
        containerItem = null;
        textureName = null;
        // Ids are offset by 256; for example, new Item(6) gets id 262 and slot 262. An argument
        // below -256 or at 31744 and above falls outside itemsList, and the index check below then
        // throws ArrayIndexOutOfBoundsException.
        id = 256 + i;

        // A taken slot only prints a message; the next statement still overwrites it. The item
        // built last owns the slot, while the earlier object keeps the same id value.
        if (itemsList[256 + i] != null)
        {
            System.out.println("CONFLICT @ " + i);
        }

        itemsList[256 + i] = this;
    }

    /**
     * Sets the raw index directly, bypassing the column and row arithmetic of setIconCoord.
     */
    public Item setIconIndex(int index)
    {
        iconIndex = index;
        return this;
    }

    public Item setMaxStackSize(int size)
    {
        maxStackSize = size;
        return this;
    }

    public Item setIconCoord(int column, int row)
    {
        // Treats the icon sheet as 16 columns wide: (5, 0) gives 5, (8, 5) gives 88, and (0, 15)
        // gives 240. A column of 16 or more would produce the same index as a cell in a later row.
        iconIndex = column + row * 16;
        return this;
    }

    /**
     * The base version ignores the damage value, so every damage value shows the same icon.
     * getIconFromStack and getIconFromDamageForRenderPass both go through this method.
     */
    public int getIconFromDamage(int i)
    {
        return iconIndex;
    }

    /**
     * Because this method is final, a per-damage icon can only be supplied by overriding
     * getIconFromDamage, which receives the stack's damage value here.
     */
    public final int getIconFromStack(ItemStack itemstack)
    {
        return getIconFromDamage(itemstack.getItemDamage());
    }

    /**
     * By default, using the item on a block does nothing and reports false.
     */
    public boolean onItemUse(ItemStack itemstack, EntityPlayer entityplayer, World world, int i, int j, int k, int l)
    {
        return false;
    }

    /**
     * Base strength is 1.0F for every block; getStrVsBlock delegates here.
     */
    public float getStrength(ItemStack itemstack, Block block)
    {
        return 1.0F;
    }

    /**
     * Returns the same stack untouched, as onFoodEaten below does.
     */
    public ItemStack onItemRightClick(ItemStack itemstack, World world, EntityPlayer entityplayer)
    {
        return itemstack;
    }

    public ItemStack onFoodEaten(ItemStack itemstack, World world, EntityPlayer entityplayer)
    {
        return itemstack;
    }

    public int getMaxStackSize()
    {
        return maxStackSize;
    }

    /**
     * Returns 0 for every pass argument in the base class.
     */
    public int getRenderPasses(int i)
    {
        return 0;
    }

    public boolean isFull3D()
    {
        return full3D;
    }

    protected Item setFull3D(boolean full)
    {
        full3D = full;
        return this;
    }

    public int getMaxDamage()
    {
        return maxDamage;
    }

    /**
     * Protected, so only subclasses and package code set durability. A positive value is what
     * isDamageable checks first.
     */
    protected Item setMaxDamage(int damage)
    {
        maxDamage = damage;
        return this;
    }

    /**
     * Returns true if this item can take damage.
     */
    public boolean isDamageable()
    {
        // Both conditions are needed. For example, maxDamage 250 with full3D false is damageable,
        // the same maxDamage with full3D true is not, and maxDamage 0 never is.
        return maxDamage > 0 && !full3D;
    }

    public boolean hitEntity(ItemStack itemstack, EntityLivingBase entityliving, EntityLivingBase entityliving1)
    {
        return false;
    }

    public boolean onBlockDestroyed(ItemStack itemstack, int i, int j, int k, int l, EntityLivingBase entityliving)
    {
        return false;
    }

    /**
     * Returns the damage against a given entity.
     */
    public int getDamageVsEntity(Entity entity)
    {
        // A flat 1 for any entity, because the argument is never read.
        return 1;
    }

    /**
     * Returns true if this item can harvest the given block.
     */
    public boolean canHarvestBlock(Block block)
    {
        return false;
    }

    public void itemInteractionForEntity(ItemStack itemstack, EntityLivingBase entityliving)
    {
    }

    /**
     * Set to true if this item has subtypes.
     */
    public Item setHasSubtypes()
    {
        // Only switches the flag on. There is no setter back to false, so the constructor's
        // initial false is the only unset state.
        hasSubtypes = true;
        return this;
    }

    /**
     * Returns true if this item has subtypes.
     */
    public boolean getHasSubtypes()
    {
        return hasSubtypes;
    }

    public boolean shouldUseAlternateTexture()
    {
        return false;
    }

    public Item setUnlocalizedName(String name)
    {
        // Prefixes the key, so apple becomes item.apple.
        unlocalizedName = "item." + name;
        return this;
    }

    /**
     * Returns the translated name of this item stack, or an empty string if it has none.
     */
    public String getItemDisplayName(ItemStack itemstack)
    {
        // Fetches the key per stack through getUnlocalizedNameFor, which in the base class ignores
        // the stack, and translates it without adding a suffix.
        String key = getUnlocalizedNameFor(itemstack);

        if (key == null)
        {
            return "";
        }
        else
        {
            // Only reached with a non-null key, so the translator never receives null from this
            // method.
            return StringTranslate.translateKey(key);
        }
    }

    public String getUnlocalizedName()
    {
        return unlocalizedName;
    }

    /**
     * The base version ignores the stack. getItemDisplayName reads the key through this method,
     * not through getUnlocalizedName, so a subclass can vary the name per stack here.
     */
    public String getUnlocalizedNameFor(ItemStack itemstack)
    {
        return unlocalizedName;
    }

    /**
     * Accepts null, which makes hasContainerItem return false again.
     */
    public Item setContainerItem(Item item)
    {
        containerItem = item;
        return this;
    }

    public boolean isBookEnchantable(ItemStack itemstack)
    {
        return true;
    }

    public boolean isHandheld()
    {
        return false;
    }

    public Item getContainerItem()
    {
        return containerItem;
    }

    /**
     * True if this Item has a container item
     */
    public boolean hasContainerItem()
    {
        return containerItem != null;
    }

    /**
     * Get the name returned out of StringTranslate
     */
    public String getItemName()
    {
        // Appends .name before translating, so apple looks up item.apple.name. getItemDisplayName
        // instead translates item.apple as is.
        return StringTranslate.translateKey(getUnlocalizedName() + ".name");
    }

    /**
     * Get the color from a specific render pass.
     */
    public int getRenderColor(int i, int j)
    {
        // Returns 16777215 (0xFFFFFF) for every pass and argument.
        return 16777215;
    }

    /**
     * No-op in the base class, like onCreated below.
     */
    public void onUpdate(ItemStack itemstack, World world, Entity entity, int i, boolean flag)
    {
    }

    public void onCreated(ItemStack itemstack, World world, EntityPlayer entityplayer)
    {
    }

    public EnumAction getItemUseAction(ItemStack itemstack)
    {
        return EnumAction.none;
    }

    /**
     * Returns 0 in the base class, paired with EnumAction.none from getItemUseAction.
     */
    public int getMaxItemUseDuration(ItemStack itemstack)
    {
        return 0;
    }

    public void onPlayerStoppedUsing(ItemStack itemstack, World world, EntityPlayer entityplayer, int i) {
    }

    /**
     * Protected, so outside code can read the texture name through getTextureName but cannot set
     * it.
     */
    protected Item setTextureName(String name)
    {
        textureName = name;
        return this;
    }

    public String getTextureName()
    {
        return textureName;
    }

    public boolean hasTextureName()
    {
        return textureName != null;
    }
    
	@SuppressWarnings("rawtypes")
	public void addInformation(ItemStack itemstack, List list)
    {
    }

    public String getLocalizedName(ItemStack itemstack)
    {
        // Passes getItemDisplayName's result, which is the empty string when the item has no key,
        // through translateNamedKey. Concatenating with an empty string turns the return value
        // into a String, and trim strips leading and trailing whitespace.
        String s = "" + TranslationManager.getInstance().translateNamedKey(getItemDisplayName(itemstack));
        return s.trim();
    }

    public boolean hasEffect(ItemStack itemstack)
    {
        // The glint follows enchantment alone: it is true exactly when the stack reports itself
        // enchanted.
        return itemstack.isItemEnchanted();
    }

    public EnumRarity getRarity(ItemStack itemstack)
    {
        // Only two outcomes: enchanted stacks are rare, all others common.
        if (itemstack.isItemEnchanted())
        {
            return EnumRarity.rare;
        }
        else
        {
            return EnumRarity.common;
        }
    }

    public boolean isNotStackable(ItemStack itemstack)
    {
        // Needs both a stack limit of exactly 1 and isDamageable. bed and cake set a limit of 1
        // but have no durability, so they return false.
        return getMaxStackSize() == 1 && isDamageable();
    }

    /**
     * Casts a ray from the player's eye along the view direction, with a length equal to the reach
     * distance, and returns whatever World.rayTraceBlocks reports for that segment. It reads the
     * reach through ModLoader.getMinecraftInstance(), so it depends on that running client
     * instance and its player controller.
     */
    protected MovingObjectPosition getMovingObjectPositionFromPlayer(World world, EntityPlayer entityplayer, boolean stopOnLiquid)
    {
        // With a factor of 1, each prev + (cur - prev) * partialTicks below equals the current
        // value, so this uses this tick's position and angles.
        float partialTicks = 1.0F;
        float pitch = entityplayer.prevRotationPitch + (entityplayer.rotationPitch - entityplayer.prevRotationPitch) * partialTicks;
        float yaw = entityplayer.prevRotationYaw + (entityplayer.rotationYaw - entityplayer.prevRotationYaw) * partialTicks;
        double eyeX = entityplayer.prevPosX + (entityplayer.posX - entityplayer.prevPosX) * partialTicks;
        // Eye height adds 1.62 to the y position and subtracts yOffset. The x and z eye
        // coordinates are the position itself.
        double eyeY = entityplayer.prevPosY + (entityplayer.posY - entityplayer.prevPosY) * partialTicks + 1.62D - entityplayer.yOffset;
        double eyeZ = entityplayer.prevPosZ + (entityplayer.posZ - entityplayer.prevPosZ) * partialTicks;
        Vec3 eyePos = Vec3.createVector(eyeX, eyeY, eyeZ);
        // 0.01745329 converts degrees to radians, and subtracting pi turns the yaw vector to
        // face forward.
        float yawCos = MathHelper.cos(-yaw * 0.01745329F - 3.141593F);
        float yawSin = MathHelper.sin(-yaw * 0.01745329F - 3.141593F);
        float pitchCos = -MathHelper.cos(-pitch * 0.01745329F);
        float dirY = MathHelper.sin(-pitch * 0.01745329F);
        // dirX, dirY, dirZ form a unit direction vector. They are x from the yaw sine/cosine and
        // pitch, y from the pitch sine, and z likewise.
        float dirX = yawSin * pitchCos;
        // Worked example: yaw 0 and pitch 0 give yawCos = cos(-pi) = -1, yawSin about 0, pitchCos
        // = -1 and dirY = 0, so the direction is about (0, 0, 1), facing +z. Pitch 90 gives
        // pitchCos about 0 and dirY = -1, straight down, so positive pitch looks downward.
        float dirZ = yawCos * pitchCos;
        // ray length follows the player's current reach distance
        double reach = ModLoader.getMinecraftInstance().playerController.getBlockReachDistance();
        // The end point is the eye plus the direction scaled by reach. With reach r and the
        // forward example above, it lies r units further along +z.
        Vec3 endPos = eyePos.addVector(dirX * reach, dirY * reach, dirZ * reach);
        // stopOnLiquid and its negation are both passed on, so one boolean sets both ray options
        // together.
        return world.rayTraceBlocks(eyePos, endPos, stopOnLiquid, !stopOnLiquid);
    }

    /**
     * Returns 0 in the base class.
     */
    public int getItemEnchantability()
    {
        return 0;
    }

    public boolean isPotionIngredient()
    {
        return false;
    }

    /**
     * Gets an icon index based on an item's damage value and the given render pass
     */
    public int getIconFromDamageForRenderPass(int i, int j)
    {
        // Ignores the render pass j and uses only the damage value i.
        return getIconFromDamage(i);
    }

    /**
     * Every item except potion and monsterPlacer adds a single stack of count 1 per call.
     */
    public void addCreativeItems(ArrayList itemList) {
        // Compares ids rather than object identity, so any object registered with the same id as
        // potion or monsterPlacer is skipped too.
        if (id == potion.id) return;
    	if (id == monsterPlacer.id) return;

        itemList.add(new ItemStack(this, 1));
    }

    /**
     * called when a player drops an item into the world
     */
    public boolean onDroppedByPlayer(ItemStack item, EntityPlayer player)
    {
        // Returns true by default, regardless of the stack or player.
        return true;
    }

    /**
     * Called when the player Left Clicks (attacks) an entity.
     *
     * @param stack The Item being used
     * @param player The player that is attacking
     * @param entity The entity being attacked
     */
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
    {
        // Returns false by default; onItemUseFirst below does the same.
        return false;
    }

    /**
     * Called when a Block is right-clicked with this Item
     *
     * @param itemstack The Item Stack
     * @param player The player who clicked
     * @param world The world
     * @param x The x coord of the clicked block
     * @param y The y coord of the clicked block
     * @param z The z coord of the clicked block
     * @param side The face of the block that was clicked
     */
    public boolean onItemUseFirst(ItemStack itemstack, EntityPlayer player, World world, int x, int y, int z, int side)
    {
        return false;
    }

    /**
     * Returns the strength of the stack against a given block.
     */
    public float getStrVsBlock(ItemStack stack, Block block, int meta)
    {
        // The meta argument is ignored. The result is whatever getStrength gives, which is 1.0F
        // unless overridden.
        return getStrength(stack, block);
    }

    /**
     * Returns true if this item can be repaired.
     */
    public boolean isRepairable()
    {
        // Repairable only when damageable and not marked by setNoRepair. A full3D item, for
        // example, is never repairable, whatever canRepair holds.
        return canRepair && isDamageable();
    }
    
    /**
     * Sets the repair status of the item.
     */
    public Item setNoRepair()
    {
        // A one-way switch like setHasSubtypes; canRepair starts true in the constructor.
        canRepair = false;
        return this;
    }
	
    public boolean onBlockStartBreak(ItemStack itemstack, int X, int Y, int Z, EntityPlayer player)
    {
    	// Returns false by default.
    	return false;
    }
    
    /**
     * No-op in the base class.
     */
    public void onUsingItemTick(ItemStack stack, EntityPlayer player, int count)
    {
    }
}
