package eloraam.logic;

import java.util.HashMap;
import java.util.Map;

import unnamed.Block;
import unnamed.Material;
import unnamed.TileEntity;
import unnamed.World;

/** Stand-in for the logic module's block: its metadata picks the class of its tile entity. */
public class BlockLogic extends Block {
    public final Map<Integer, Class> tileEntityMap = new HashMap<>();

    public BlockLogic(int id) {
        super(id, Material.circuits);
    }

    public void addTileEntityMapping(int meta, Class tileClass) {
        tileEntityMap.put(meta, tileClass);
    }

    @Override
    public boolean hasTileEntity(int meta) {
        return tileEntityMap.containsKey(meta);
    }

    /** Gives the placed block a new tile entity of the class its metadata picks. */
    @Override
    public void onBlockAdded(World world, int x, int y, int z) {
        Class tileClass = tileEntityMap.get(world.getBlockMetadata(x, y, z));
        if (tileClass != null) {
            try {
                world.setBlockTileEntity(x, y, z, (TileEntity) tileClass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
