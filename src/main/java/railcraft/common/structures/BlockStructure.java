package railcraft.common.structures;

import forge.ITextureProvider;

import unnamed.aan;
import railcraft.common.ItemPairingDevice;

import unnamed.aar;
import unnamed.aiw;
import unnamed.kf;
import unnamed.oe;
import unnamed.vq;
import unnamed.xb;

/**
 * One block for every structure kind, the kind in its metadata. Kinds that keep state get their
 * tile, which takes the clicks and the placement.
 */
public class BlockStructure extends oe implements ITextureProvider, IBlockSignalBlock, ISignalReceiverBlock, ISignalControllerBlock {

    private final int renderType;

    public BlockStructure(int id, int renderType) {
        super(id, aan.iron);
        this.renderType = renderType;
    }

    @Override
    public int getRenderType() {
        return renderType;
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta) {
        return EnumStructure.fromId(meta).getTexture(side);
    }

    @Override
    public boolean hasTileEntity(int meta) {
        return EnumStructure.fromId(meta).hasTile();
    }

    @Override
    public kf getBlockEntity(int meta) {
        return EnumStructure.fromId(meta).createTile();
    }

    /**
     * A click with the pairing device goes to the device.
     */
    @Override
    public boolean blockActivated(vq world, int x, int y, int z, xb player) {
        kf tile = world.b(x, y, z);
        if (player.au() != null && player.au().a() instanceof ItemPairingDevice)
            return false;
        return tile instanceof TileStructure && ((TileStructure) tile).blockActivated(player);
    }

    /**
     * A receiver box powers its neighbours while its aspect is one it acts on.
     */
    @Override
    public boolean canProvidePower() {
        return true;
    }

    @Override
    public boolean isPoweringTo(aiw world, int x, int y, int z, int side) {
        kf tile = world.b(x, y, z);
        return tile instanceof TileStructureReceiverBox && ((TileStructureReceiverBox) tile).powered;
    }

    @Override
    public void onBlockPlacedBy(vq world, int x, int y, int z, aar placer) {
        kf tile = world.b(x, y, z);
        if (tile instanceof TileStructure)
            ((TileStructure) tile).onBlockPlacedBy(world, x, y, z, placer);
    }

    @Override
    public String getTextureFile() {
        return "/railcraft/textures/railcraft.png";
    }
}
