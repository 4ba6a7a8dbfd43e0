/*
 * Checks the multiplayer player controller through the packets it queues on the player's send
 * queue and the changes it makes to the world. Each test starts a new client, so the sent list
 * begins empty, and dig casts one entry of it to a digging packet. The tests cover digging
 * progress and its sounds, instant breaks, creative mode, placement and item use, and entity,
 * window and destroy packets.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.util.List;

import net.minecraft.client.Minecraft;
import org.junit.Before;
import org.junit.Test;

public class NetClientPlayerControllerTest {
    private Minecraft mc;
    private NetClientPlayerController controller;
    private List<Packet> sent;
    private World world;

    @Before
    public void startClient() {
        mc = new Minecraft(new File("target/client"));
        mc.startGame();
        controller = (NetClientPlayerController) mc.playerController;
        sent = ((EntityClientPlayerMP) mc.thePlayer).sendQueue.sentPackets;
        world = mc.theWorld;
    }

    private PacketPlayerDigging dig(int i) {
        return (PacketPlayerDigging) sent.get(i);
    }

    @Test
    public void diggingSendsStartAndFinishAndBreaksAfterEnoughDamage() {
        world.setBlock(0, 64, 0, Block.cake.blockID);
        controller.clickBlock(0, 64, 0, 1);
        assertEquals(0, dig(0).status);
        // The click plus 14 damage calls leave the cake standing with only the start packet,
        // status 0, sent; the 15th damage call breaks it and sends status 2.
        for (int hit = 1; hit < 15; hit++) {
            controller.onPlayerDamageBlock(0, 64, 0, 1);
        }
        assertEquals(Block.cake.blockID, world.getBlockId(0, 64, 0));
        assertEquals(1, sent.size());
        controller.onPlayerDamageBlock(0, 64, 0, 1);
        assertEquals(0, world.getBlockId(0, 64, 0));
        assertEquals(2, dig(1).status);
        // Four sounds have been played by the time the block breaks.
        assertEquals(4, mc.sndManager.played.size());

        world.setBlock(0, 64, 0, Block.cake.blockID);
        // On a new cake, without a new click, five more damage calls add no sound and the sixth
        // adds one.
        for (int i = 0; i < 5; i++) {
            controller.onPlayerDamageBlock(0, 64, 0, 1);
        }
        assertEquals(4, mc.sndManager.played.size());
        controller.onPlayerDamageBlock(0, 64, 0, 1);
        assertEquals(5, mc.sndManager.played.size());
    }

    @Test
    public void aBlockWithoutHardnessBreaksOnTheFirstClick() {
        // Redstone wire has no hardness, so the click alone removes it.
        world.setBlock(0, 64, 0, Block.redstoneWire.blockID);
        controller.clickBlock(0, 64, 0, 1);
        assertEquals(0, world.getBlockId(0, 64, 0));
    }

    @Test
    public void creativeModeGivesAbilitiesBreaksAtOnceAndSendsCreativeSlots() {
        // Outside creative mode setCreativeSlot sends nothing.
        controller.setCreativeSlot(new ItemStack(Item.apple), 36);
        assertTrue(sent.isEmpty());
        controller.setCreativeMode(true);
        assertTrue(mc.thePlayer.capabilities.allowFlying && mc.thePlayer.capabilities.isCreativeMode);
        // Reach is 5.0 in creative mode and 4.5 outside it.
        assertEquals(5.0F, controller.getBlockReachDistance(), 0.0F);
        world.setBlock(0, 64, 0, Block.slowSand.blockID);
        controller.clickBlock(0, 64, 0, 1);
        assertEquals(0, world.getBlockId(0, 64, 0));
        controller.setCreativeSlot(new ItemStack(Item.apple), 36);
        controller.dropCreativeItem(new ItemStack(Item.apple));
        // One packet comes before these two. The slot set in creative goes out as 36, and
        // dropCreativeItem goes out with slot -1.
        assertEquals(36, ((PacketCreativeSlot) sent.get(1)).slot);
        assertEquals(-1, ((PacketCreativeSlot) sent.get(2)).slot);
        controller.setCreativeMode(false);
        assertFalse(mc.thePlayer.capabilities.allowFlying);
        assertEquals(4.5F, controller.getBlockReachDistance(), 0.0F);
    }

    @Test
    public void rightClickSendsThePlacementAndUsesTheItemButNotInCreative() {
        world.setBlock(0, 63, 0, Block.slowSand.blockID);
        ItemStack diodes = new ItemStack(Item.diode, 3);
        mc.thePlayer.inventory.mainInventory[0] = diodes;
        // Outside creative mode the placement packet carries the clicked y, 63, a repeater appears
        // at 64 and the stack drops from 3 to 2.
        assertTrue(controller.onPlayerRightClick(mc.thePlayer, world, diodes, 0, 63, 0, 1));
        assertEquals(63, ((PacketPlayerBlockPlacement) sent.get(0)).yPosition);
        assertEquals(Block.redstoneRepeaterIdle.blockID, world.getBlockId(0, 64, 0));
        assertEquals(2, diodes.stackSize);
        controller.setCreativeMode(true);
        world.setBlock(1, 63, 0, Block.slowSand.blockID);
        assertTrue(controller.onPlayerRightClick(mc.thePlayer, world, diodes, 1, 63, 0, 1));
        assertEquals(Block.redstoneRepeaterIdle.blockID, world.getBlockId(1, 64, 0));
        // In creative mode the repeater is placed but the stack stays at 2.
        assertEquals(2, diodes.stackSize);

        controller.sendUseItem(mc.thePlayer, world, diodes);
        // Use without a target block sends direction 255.
        assertEquals(255, ((PacketPlayerBlockPlacement) sent.get(2)).direction);
    }

    @Test
    public void aLastItemUsedUpLeavesTheHand() {
        world.setBlock(0, 63, 0, Block.slowSand.blockID);
        ItemStack diode = new ItemStack(Item.diode, 1);
        mc.thePlayer.inventory.mainInventory[0] = diode;
        controller.onPlayerRightClick(mc.thePlayer, world, diode, 0, 63, 0, 1);
        // Using the last diode empties the hand instead of leaving a stack of size 0.
        assertNull(mc.thePlayer.getCurrentEquippedItem());
    }

    @Test
    public void heldItemEntityAndWindowPackets() {
        Entity target = new EntityLivingBase(world);
        mc.thePlayer.inventory.currentItem = 3;
        controller.attackEntity(mc.thePlayer, target);
        controller.interactWithEntity(mc.thePlayer, target);
        // The held-item packet goes out once, before the attack, and not again for the
        // interaction; the attack carries isLeftClick 1 and the interaction 0.
        assertEquals(3, ((PacketHeldItemChange) sent.get(0)).id);
        assertEquals(1, ((PacketUseEntity) sent.get(1)).isLeftClick);
        assertEquals(0, ((PacketUseEntity) sent.get(2)).isLeftClick);

        controller.windowClick(0, 5, 0, false, mc.thePlayer);
        controller.windowClick(0, 6, 1, true, mc.thePlayer);
        // A plain window click sends action 1 and the next click sends 2.
        assertEquals(1, ((PacketWindowClick) sent.get(3)).action);
        assertEquals(2, ((PacketWindowClick) sent.get(4)).action);
        controller.onPlayerDestroy(mc.thePlayer);
        // onPlayerDestroy sends digging status 5, making six packets in all.
        assertEquals(5, ((PacketPlayerDigging) sent.get(5)).status);
        assertEquals(6, sent.size());
    }
}
