/*
 * Solidity here follows mobility, so every mobility-1 material is non-solid. The game sets the two
 * separately for each material.
 */
package unnamed;

/** Stand-in for the game's block materials and how pistons treat them. */
public class Material {
    public static final Material rock = new Material(0);
    public static final Material ground = new Material(0);
    public static final Material sand = new Material(0);
    public static final Material wood = new Material(0);
    public static final Material iron = new Material(0);
    public static final Material water = new Material(1);
    public static final Material lava = new Material(1);
    public static final Material plants = new Material(1);
    public static final Material circuits = new Material(1);
    public static final Material cake = new Material(1);
    public static final Material piston = new Material(2);

    private final int mobility;
    private final boolean solid;

    private Material(int mobility) {
        this.mobility = mobility;
        this.solid = mobility != 1;
    }

    /** Liquids, plants and circuits are not solid. */
    public boolean isSolid() {
        return solid;
    }

    public int getMaterialMobility() {
        return mobility;
    }
}
