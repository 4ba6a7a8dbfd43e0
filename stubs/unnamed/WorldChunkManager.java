package unnamed;

/** Stand-in for the game's biome map: one biome for the whole world, plain unless set. */
public class WorldChunkManager {
    public BiomeGenBase biome = new BiomeGenBase();

    public BiomeGenBase getBiomeGenAt(int x, int z) {
        return biome;
    }
}
