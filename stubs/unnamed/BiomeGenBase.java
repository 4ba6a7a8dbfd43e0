package unnamed;

/** Stand-in for the game's biome. */
public class BiomeGenBase {
}
