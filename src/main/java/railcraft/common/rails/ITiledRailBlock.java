package railcraft.common.rails;

/**
 * Marks a rail block whose kind lives in its tile entity.
 */
public interface ITiledRailBlock {
}
