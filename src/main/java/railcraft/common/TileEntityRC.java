/*
 * Abstract base for the mod's tile entities. It holds two flags, one for whether an update is
 * needed and one for whether the tile was removed, and each subclass must supply
 * getDescriptionPacket.
 */
package railcraft.common;

import unnamed.kf;
import unnamed.vq;
import unnamed.zu;

public abstract class TileEntityRC extends kf
{

	protected boolean needsUpdate;
	protected boolean beenRemoved;

	public TileEntityRC()
	{
		// A new tile starts out needing an update. Nothing in this class clears the flag, so
		// subclasses do that through the protected field.
		needsUpdate = true;
		beenRemoved = false;
	}

	public abstract zu getDescriptionPacket();

	public static void handleTileEntityPacket(vq world, int x, int y, int z, int data[], float floats[],
			String strings[])
	{
	}

	public boolean needsUpdate()
	{
		return needsUpdate;
	}
	
	public boolean hasBeenRemoved()
	{
		return beenRemoved;
	}
	
	/**
	 * Sets the flag only one way: nothing here resets beenRemoved to false.
	 */
	public void setHasBeenRemoved()
	{
		beenRemoved = true;
	}
}
