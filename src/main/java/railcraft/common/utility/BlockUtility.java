/*
 * Each world hook looks up the tile at the position through tile() and forwards to it when it is a
 * TileUtility. Otherwise it falls back to the default texture, no light, no power and no
 * activation. Drops keep the metadata, so the machine kind survives breaking.
 */
package railcraft.common.utility;

import forge.ITextureProvider;

import java.util.Random;

import unnamed.aan;
import unnamed.aar;
import unnamed.aiw;
import unnamed.kf;
import unnamed.oe;
import unnamed.vq;
import unnamed.xb;

/**
 * One block for every utility machine, the kind (EnumUtility id) in its metadata; the kind's tile
 * takes the clicks, placement, removal, neighbour changes, light, textures and redstone.
 */
public class BlockUtility extends oe implements ITextureProvider {

    public BlockUtility(int id) {
        super(id, aan.rock);
    }

    /**
     * Null when there is no tile or it is of another class, so every caller checks before
     * forwarding.
     */
    private static TileUtility tile(aiw world, int x, int y, int z) {
        kf tile = world.b(x, y, z);
        return tile instanceof TileUtility ? (TileUtility) tile : null;
    }

    @Override
    public boolean hasTileEntity(int meta) {
        // Metadata 0 to 11 name the twelve kinds; fromId gives null outside that range, so such
        // metadata gets no tile.
        return EnumUtility.fromId(meta) != null;
    }

    @Override
    public kf getBlockEntity(int meta) {
        return EnumUtility.fromId(meta).createTile();
    }

    @Override
    public int getBlockTextureFromSideAndMetadata(int side, int meta) {
        // Item and inventory view from the static table: side 5 of COKE_OVEN maps to index 2,
        // texture 17.
        return EnumUtility.fromId(meta).getTexture(side);
    }

    @Override
    public int getBlockTexture(aiw world, int x, int y, int z, int side) {
        TileUtility t = tile(world, x, y, z);
        // In the world the tile's getBlockTexture decides the face, with the block default when no
        // tile is found.
        return t == null ? super.getBlockTexture(world, x, y, z, side) : t.getBlockTexture(side);
    }

    @Override
    public boolean blockActivated(vq world, int x, int y, int z, xb player) {
        TileUtility t = tile(world, x, y, z);
        return t != null && t.blockActivated(world, x, y, z, player);
    }

    @Override
    public void onBlockPlacedBy(vq world, int x, int y, int z, aar placer) {
        TileUtility t = tile(world, x, y, z);
        if (t != null) {
            t.onBlockPlacedBy(world, x, y, z, placer);
        }
    }

    @Override
    public void onBlockRemoval(vq world, int x, int y, int z) {
        TileUtility t = tile(world, x, y, z);
        if (t != null) {
            t.onBlockRemoval(world, x, y, z);
        }
    }

    @Override
    public void onNeighborBlockChange(vq world, int x, int y, int z, int id) {
        TileUtility t = tile(world, x, y, z);
        if (t != null) {
            t.onNeighborBlockChange(world, x, y, z, id);
        }
    }

    @Override
    public void randomDisplayTick(vq world, int x, int y, int z, Random rand) {
        TileUtility t = tile(world, x, y, z);
        if (t != null) {
            t.randomDisplayTick(world, rand);
        }
    }

    @Override
    public int getLightValue(aiw world, int x, int y, int z) {
        TileUtility t = tile(world, x, y, z);
        return t == null ? 0 : t.getLightValue();
    }

    @Override
    public boolean canProvidePower() {
        // True for all kinds; whether a side is powered is left to the tile's isPoweringTo.
        return true;
    }

    @Override
    public boolean isPoweringTo(aiw world, int x, int y, int z, int side) {
        TileUtility t = tile(world, x, y, z);
        return t != null && t.isPoweringTo(side);
    }

    @Override
    public int damageDropped(int meta) {
        // Metadata is the kind id, so the dropped item keeps the machine kind.
        return meta;
    }

    @Override
    public String getTextureFile() {
        return "/railcraft/textures/railcraft.png";
    }
}
