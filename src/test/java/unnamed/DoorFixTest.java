/*
 * Checks the door fix mod after ModLoader loads it. It covers the replaced door blocks and items,
 * placement facing the player's yaw, a mirrored hinge beside another door, state copied when
 * stacking, and opening by hand or by redstone. Mods load once for the class. Each test then
 * starts a new client whose world gets a slow-sand floor from x -3 to 3 at y 63. Doors are placed
 * through the place helper, and clicks and breaks go through the player controller.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;

import net.minecraft.client.Minecraft;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class DoorFixTest {
    /** A lever that is on. */
    static final Block LEVER = new Block(201, 0, Material.circuits) {
        @Override
        public boolean isPoweringTo(IBlockAccess access, int x, int y, int z, int side) {
            return true;
        }

        @Override
        public boolean canProvidePower() {
            return true;
        }

        @Override
        public boolean isOpaqueCube() {
            return false;
        }
    };

    private Minecraft mc;
    private World world;
    private EntityPlayer player;

    @BeforeClass
    public static void loadMods() {
        // A client is started once before the mods load; each test still starts its own client
        // afterwards.
        new Minecraft(new File("target/client")).startGame();
        ModLoader.loadMods();
    }

    @Before
    public void startClient() {
        mc = new Minecraft(new File("target/client"));
        mc.startGame();
        world = mc.theWorld;
        player = mc.thePlayer;
        for (int x = -3; x <= 3; x++) {
            world.setBlock(x, 63, 0, Block.slowSand.blockID);
        }
    }

    /** Places a door from the item on the floor at x, 64, 0 with the player's yaw. */
    private boolean place(int itemId, int x, float yaw) {
        player.rotationYaw = yaw;
        // Clicks the top face, side 1, of the floor block at y 63, so the lower half lands at y 64
        // and the upper half at 65.
        return new ItemStack(itemId, 1, 0).useItem(player, world, x, 63, 0, 1);
    }

    @Test
    public void loadingReplacesTheDoorBlocksAndItems() {
        assertTrue(ModLoader.mods.stream().anyMatch(m -> m instanceof mod_DoorFix && m.getVersion().equals("1.1.0")));
        assertTrue(Block.blocksList[64] instanceof BlockFixedDoor);
        assertEquals(Material.iron, Block.blocksList[71].blockMaterial);
        assertTrue(Item.itemsList[324] instanceof ItemFixedDoor);
        assertSame(mod_DoorFix.doorIron, Item.itemsList[330]);
    }

    @Test
    public void theItemPlacesBothHalvesFacingFromTheYaw() {
        assertTrue(place(324, 0, 0.0F));
        assertEquals(64, world.getBlockId(0, 64, 0));
        // Yaw 0 gives facing 1 in the lower half; the upper half holds the same value plus 8,
        // which is 9.
        assertEquals(1, world.getBlockMetadata(0, 64, 0));
        assertEquals(1 + 8, world.getBlockMetadata(0, 65, 0));
        assertTrue(place(324, 2, 90.0F));
        assertEquals(2, world.getBlockMetadata(2, 64, 0));
    }

    @Test
    public void aDoorBesideADoorGetsAMirroredHinge() {
        place(324, 0, 0.0F);
        place(324, -1, 0.0F);
        // Java binds minus before &, so this is ((1 - 1) & 3) + 4 = 4, the value expected for the
        // left neighbour of a door facing 1.
        assertEquals((1 - 1 & 3) + 4, world.getBlockMetadata(-1, 64, 0));
    }

    @Test
    public void aDoorStackedOnADoorCopiesItsState() {
        place(324, 0, 180.0F);
        // The door is toggled before a second door is stacked on its top half at y 65, so the new
        // lower half lands at 66 and is expected to hold 3 | 4 = 7.
        Block.blocksList[64].onBlockActivated(world, 0, 64, 0, player);
        assertTrue(new ItemStack(324, 1, 0).useItem(player, world, 0, 65, 0, 1));
        assertEquals(3 | 4, world.getBlockMetadata(0, 66, 0));
    }

    @Test
    public void placementIsRefusedWithoutFloorOrRoom() {
        // The first click has no floor under it. The second hits a floor at y 126, whose halves
        // would need y 127 and 128. Both are refused, and nothing appears at the usual spot.
        assertFalse(new ItemStack(324, 1, 0).useItem(player, world, 5, 40, 5, 1));
        world.setBlock(0, 126, 0, Block.slowSand.blockID);
        assertFalse(new ItemStack(324, 1, 0).useItem(player, world, 0, 126, 0, 1));
        assertEquals(0, world.getBlockId(0, 64, 0));
    }

    @Test
    public void aHandClickTogglesAWoodenDoorItsColumnAndItsPartnerButNotAnIronDoor() {
        place(324, 0, 0.0F);
        place(324, -1, 0.0F);
        // The stacked door's halves sit at 66 and 67. One hand click on the lower half at 64 opens
        // 64, 65 and the stacked top at 67, moves the neighbour at x -1 from 4 to 0, and records
        // sound 1003 at the clicked block.
        new ItemStack(324, 1, 0).useItem(player, world, 0, 65, 0, 1);
        mc.playerController.onPlayerRightClick(player, world, null, 0, 64, 0, 2);
        assertTrue(BlockDoor.isOpenMetadata(world.getBlockMetadata(0, 64, 0)));
        assertTrue(BlockDoor.isOpenMetadata(world.getBlockMetadata(0, 65, 0)));
        assertTrue(BlockDoor.isOpenMetadata(world.getBlockMetadata(0, 67, 0)));
        assertEquals(0, world.getBlockMetadata(-1, 64, 0));
        assertTrue(world.sounds.contains("1003 at 0,64,0"));

        // The door from item 330 stays closed after the same hand click.
        place(330, 3, 0.0F);
        mc.playerController.onPlayerRightClick(player, world, null, 3, 64, 0, 2);
        assertFalse(BlockDoor.isOpenMetadata(world.getBlockMetadata(3, 64, 0)));
    }

    @Test
    public void redstoneOpensAndClosesDoorsIronOnesTooWithTheMirroredHalf() {
        place(330, 0, 0.0F);
        place(330, -1, 0.0F);
        // The lever at z -1 beside the door opens both halves and turns the neighbour to 0;
        // clearing the lever closes the door and returns the neighbour to 4.
        world.setBlockWithNotify(0, 64, -1, LEVER.blockID);
        assertTrue(BlockDoor.isOpenMetadata(world.getBlockMetadata(0, 64, 0)));
        assertTrue(BlockDoor.isOpenMetadata(world.getBlockMetadata(0, 65, 0)));
        assertEquals(0, world.getBlockMetadata(-1, 64, 0));
        world.setBlockWithNotify(0, 64, -1, 0);
        assertFalse(BlockDoor.isOpenMetadata(world.getBlockMetadata(0, 64, 0)));
        assertEquals(4, world.getBlockMetadata(-1, 64, 0));
    }

    @Test
    public void aBlockGoingClosesOnlyAWoodenDoorThatRedstoneOpened() {
        place(324, 0, 0.0F);
        place(324, 3, 0.0F);
        // The door at x 3 is opened by hand. A block is then set beside it without notify and
        // removed with notify, and the door stays open. The door at x 0, opened by the lever,
        // closes once the lever goes.
        mc.playerController.onPlayerRightClick(player, world, null, 3, 64, 0, 2);
        world.setBlockWithNotify(0, 64, -1, LEVER.blockID);
        world.setBlock(3, 64, -1, Block.slowSand.blockID);
        world.setBlockWithNotify(3, 64, -1, 0);
        assertTrue(BlockDoor.isOpenMetadata(world.getBlockMetadata(3, 64, 0)));
        world.setBlockWithNotify(0, 64, -1, 0);
        assertFalse(BlockDoor.isOpenMetadata(world.getBlockMetadata(0, 64, 0)));
    }

    @Test
    public void breakingAWholeDoorDropsOneItemWhicheverHalfIsHit() {
        place(324, 0, 0.0F);
        // Breaking either half removes the other, so two whole doors give exactly two drops, one
        // item each.
        mc.playerController.removeBlock(0, 64, 0, 1);
        assertEquals(0, world.getBlockId(0, 65, 0));
        place(324, 1, 0.0F);
        mc.playerController.removeBlock(1, 65, 0, 1);
        assertEquals(0, world.getBlockId(1, 64, 0));
        assertEquals(2, world.drops.size());
        assertEquals(324, world.drops.get(0).itemID);
        assertEquals(324, world.drops.get(1).itemID);
    }

    @Test
    public void aDoorWithoutFloorGoes() {
        place(330, 0, 0.0F);
        // Removing the floor with notify takes both halves away and drops item 330.
        world.setBlockWithNotify(0, 63, 0, 0);
        assertEquals(0, world.getBlockId(0, 64, 0));
        assertEquals(0, world.getBlockId(0, 65, 0));
        assertEquals(330, world.drops.get(0).itemID);
    }
}
