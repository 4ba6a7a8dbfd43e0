/*
 * A switch rail's reversed and switched flags, each read and set, plus getDirection.
 */
package railcraft.common.rails;

public interface IRailSwitch {

	boolean isReversed();

	void setReversed(boolean reversed);

	boolean isSwitched();

	void setSwitched(boolean switched);

	boolean getDirection();
}
