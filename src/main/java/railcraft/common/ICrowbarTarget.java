package railcraft.common;

import unnamed.vq;
import unnamed.xb;

/** A tile that a crowbar click changes; true if the click did something. */
public interface ICrowbarTarget {

    boolean onCrowbarClick(vq world, int x, int y, int z, int side, xb player);
}
