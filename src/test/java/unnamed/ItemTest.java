/*
 * Checks Item's static registry and shared behaviour: each item's slot is 256 plus its constructor
 * argument, and a reused slot is reported and overwritten. It also covers names from the
 * translator, damage, repair and stack rules, rarity and glint after enchanting, and creative list
 * filling. The last test checks the ray trace along the player's view, whose reach is longer in
 * creative mode.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import org.junit.Test;

public class ItemTest {
    @Test
    public void staticItemsAreRegisteredAt256PlusTheirArgument() {
        assertSame(Item.flintAndSteel, Item.itemsList[259]);
        // By the 256 offset, flintAndSteel's slot 259 matches argument 3 and record13's slot 2256
        // matches argument 2000.
        assertSame(Item.record13, Item.itemsList[2256]);
        assertEquals(5 + 2 * 16, Item.arrow.getIconFromDamage(0));
        assertEquals("item.arrow", Item.arrow.getUnlocalizedName());
        assertSame(Item.bucket, Item.bucketWater.getContainerItem());
        assertEquals(Potion.regeneration.id, ((ItemFood) Item.appleGold).potionId);
        assertTrue(StatList.itemStats.contains("stat.useItem." + Item.record11.id));
    }

    @Test
    public void aTakenSlotIsReportedAndOverwritten() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            // Argument 6 maps to slot 262, which arrow already holds; the message names the
            // argument, 6, not the slot, and the new item still takes the slot.
            Item clash = new Item(6);
            assertSame(clash, Item.itemsList[262]);
        } finally {
            // Restoring System.out and putting arrow back in slot 262 inside finally keeps the
            // shared static array intact for other tests, even when the assertion fails.
            System.setOut(out);
            Item.itemsList[262] = Item.arrow;
        }
        assertTrue(printed.toString().contains("CONFLICT @ 6"));
    }

    @Test
    public void namesComeFromTheTranslator() {
        // AddName sets what getItemName returns, while getItemDisplayName still gives the key
        // item.feather; getLocalizedName trims the translation, so " Clay " becomes "Clay".
        ModLoader.AddName(Item.feather, "Feather");
        assertEquals("Feather", Item.feather.getItemName());
        assertEquals("item.feather", Item.feather.getItemDisplayName(new ItemStack(Item.feather)));
        StringTranslate.add("item.clay", " Clay ");
        assertEquals("Clay", Item.clay.getLocalizedName(new ItemStack(Item.clay)));
    }

    @Test
    public void damageRepairAndStackRules() {
        assertTrue(Item.pickaxeIron.isDamageable());
        assertTrue(Item.pickaxeIron.isNotStackable(new ItemStack(Item.pickaxeIron)));
        assertTrue(Item.pickaxeIron.isRepairable());
        // setNoRepair returns the item itself, which lets the check chain on it.
        assertFalse(Item.shovelGold.setNoRepair().isRepairable());
        assertFalse(Item.bed.isNotStackable(new ItemStack(Item.bed)));
        assertFalse(Item.bone.isRepairable());
    }

    @Test
    public void enchantedStacksAreRareAndGlint() {
        ItemStack stack = new ItemStack(Item.swordIron);
        assertEquals(EnumRarity.common, stack.getItem().getRarity(stack));
        // Enchantment 16 at level 1 is enough to lift rarity from common to rare and turn on the
        // glint.
        stack.addEnchantment(16, 1);
        assertEquals(EnumRarity.rare, stack.getItem().getRarity(stack));
        assertTrue(stack.getItem().hasEffect(stack));
    }

    @Test
    public void creativeListSkipsPotionAndSpawnEgg() {
        ArrayList list = new ArrayList();
        // Potion and spawn egg add nothing here, while apple adds a single stack.
        Item.potion.addCreativeItems(list);
        Item.monsterPlacer.addCreativeItems(list);
        assertTrue(list.isEmpty());
        Item.apple.addCreativeItems(list);
        assertEquals(1, list.size());
    }

    @Test
    public void rayTraceFollowsTheViewForTheControllersReach() {
        Minecraft mc = new Minecraft(new File("target/client"));
        mc.startGame();
        World world = mc.theWorld;
        EntityPlayer player = mc.thePlayer;
        // Looking straight down (pitch 90) from y 64.8, a block at y 60 is hit but one at y 59 is
        // out of reach.
        player.setPosition(0.5, 64.8, 0.5);
        player.rotationPitch = player.prevRotationPitch = 90.0F;
        world.setBlock(0, 60, 0, Block.slowSand.blockID);
        assertEquals(60, Item.apple.getMovingObjectPositionFromPlayer(world, player, false).blockY);
        world.setBlock(0, 60, 0, 0);
        world.setBlock(0, 59, 0, Block.slowSand.blockID);
        assertNull(Item.apple.getMovingObjectPositionFromPlayer(world, player, false));
        ((NetClientPlayerController) mc.playerController).setCreativeMode(true);
        // Creative mode lengthens the reach, so the same trace now reaches y 59.
        assertEquals(59, Item.apple.getMovingObjectPositionFromPlayer(world, player, false).blockY);
    }
}
