package railcraft.common.structures;

/**
 * Marks a block that holds signal tiles of this kind.
 */
public interface ISignalControllerBlock {
}
