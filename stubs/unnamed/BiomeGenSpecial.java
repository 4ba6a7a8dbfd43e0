package unnamed;

/** Stand-in for the game's special (nether) biome, the only one where the nether crop grows. */
public class BiomeGenSpecial extends BiomeGenBase {
}
