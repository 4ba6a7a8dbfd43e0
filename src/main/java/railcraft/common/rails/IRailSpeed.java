package railcraft.common.rails;

/**
 * Marks a rail, or a rail's tile, that carts may run fast on.
 */
public interface IRailSpeed {
}
