package ic2.api;

import unnamed.xb;

/** Stand-in for another mod's wrench hook: whether and how its wrench turns or removes a block. */
public interface IWrenchable {
    boolean wrenchCanSetFacing(xb player, int side);

    short getFacing();

    void setFacing(short facing);

    boolean wrenchCanRemove(xb player);

    float getWrenchDropRate();
}
