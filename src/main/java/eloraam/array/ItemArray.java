package eloraam.array;

import unnamed.ItemBlock;
import unnamed.ItemStack;

/** The array block's item: one subtype for each of the block's metadata values, each named. */
public class ItemArray extends ItemBlock
{
    private static final String[] names = { "rparray", "rpinvert", "rpnoninv" };

    public ItemArray(int id)
    {
        super(id);
        setHasSubtypes();
    }

    /** Each damage places the block with that metadata, so each item makes its own tile. */
    @Override
    public int getMetadata(int damage)
    {
        return damage;
    }

    public String getUnlocalizedNameFor(ItemStack stack)
    {
        int damage = stack.getItemDamage();
        return damage < names.length ? "tile." + names[damage] : getUnlocalizedName();
    }
}
