/*
 * A crop that can be placed only on Block.slowSand and grows through metadata stages 0 to 3.
 * Growth happens on random ticks, and only inside a BiomeGenSpecial biome, with a 1-in-15 chance
 * per tick. The stage chooses one of three textures, and getBlockDropped returns a seed count
 * based on the stage.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

public class CropBlock extends BlockFlower {
	protected CropBlock(int id) {
		super(id, 226);
        this.setTickRandomly(true);
        float halfWidth = 0.5F;
        // With halfWidth 0.5 the box spans the whole block from 0 to 1 on x and z, and it is 0.25
        // high.
        this.setBlockBounds(0.5F - halfWidth, 0.0F, 0.5F - halfWidth, 0.5F + halfWidth, 0.25F, 0.5F + halfWidth);
	}
	
	protected boolean canPlaceOnBlock(int id) {
		return id == Block.slowSand.id;
	}

    @Override
	public void updateTick(World world, int x, int y, int z, Random random) {
        int meta = world.getBlockMetadata(x, y, z);
        // Stage 3 is the last stage, so a mature crop stops advancing.
        if (meta < 3) {
        	WorldChunkManager manager = world.getWorldChunkManager();
            // Without a chunk manager there is no biome to test, so the crop skips growth on this
            // tick.
            if (manager != null) {
                BiomeGenBase biome = manager.getBiomeGenAt(x, z);
                if (biome instanceof BiomeGenSpecial && random.nextInt(15) == 0) {
                	world.setBlockMetadata(x, y, z, ++meta);
                 }
            }
        }

        super.updateTick(world, x, y, z, random);
     }

    @Override
	public int getIcon(int side, int meta) {
		// Stage 0 uses the base texture, stages 1 and 2 use base + 1, and stage 3 or higher uses
		// base + 2.
		if (meta >= 3) {
			return this.blockIndexInTexture + 2;
		} else {
			return meta > 0 ? this.blockIndexInTexture + 1 : this.blockIndexInTexture;
		}
	}

    @Override
	public int getRenderType() {
        return 6;
     }
	
    @Override
    public ArrayList getBlockDropped(World world, int x, int y, int z, int meta, int fortune) {
    	ArrayList ret = new ArrayList();
        int count = 1;
        // An immature crop gives back one seed. A mature one gives 2 to 4, and fortune adds 0 to
        // fortune more, so fortune 2 gives up to 6.
        if (meta >= 3) {
           count = 2 + world.rand.nextInt(3);
           if (fortune > 0) {
              count += world.rand.nextInt(fortune + 1);
           }
        }

        for (int i = 0; i < count; ++i) {
           ret.add(new ItemStack(Item.netherStalkSeeds));
        }

        return ret;
     }

    @Override
    public int getItemDropped(int meta, Random random, int fortune) {
        return 0;
     }

    @Override
    public int quantityDroppedBase(Random random) {
        return 0;
     }
}
