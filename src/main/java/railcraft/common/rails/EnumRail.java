/*
 * Each constant ties a tag, display name, tile class and texture index to a rail kind; its ordinal
 * is the id that getId gives. createItem must run before registerRecipe, which builds a stack of
 * that item.
 */
package railcraft.common.rails;

import unnamed.ModLoader;
import unnamed.ww;
import unnamed.yq;

/**
 * The rail kinds the advanced rail block holds in its tile; each gets its own item.
 */
public enum EnumRail {

	SWITCH("switch", "Switch Track", TileRailSwitch.class, 16),
	LAUNCHER("launcher", "Launcher Track", TileRailLauncher.class, 20),
	PRIMING("priming", "Priming Track", TileRailPriming.class, 21);
	private final String tag;
	private final String name;
	private final Class tileClass;
	private final int texture;
	private ww item;

	private EnumRail(String tag, String name, Class tileClass, int texture) {
		this.tag = tag;
		this.name = name;
		this.tileClass = tileClass;
		this.texture = texture;
	}

	public int getId() {
		return ordinal();
	}

	public static EnumRail fromId(int id) {
		// An unknown id reads as SWITCH rather than failing.
		if (id < 0 || id >= values().length)
			return SWITCH;
		return values()[id];
	}

	public String getRailTag() {
		return "rail." + tag;
	}

	public String getRailName() {
		return name;
	}

	public Class getTileClass() {
		return tileClass;
	}

	public int getTextureIndex() {
		return texture;
	}

	public TileRail getBlockEntity() {
		try {
			// Makes the tile through the class's no-argument constructor; any failure is rethrown
			// unchecked.
			return (TileRail) tileClass.newInstance();
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void createItem(int id) {
		item = new ItemRail(id, this).a(getRailTag());
	}

	/**
	 * Two standard rails and the kind's part make qty of its rails.
	 */
	public yq registerRecipe(int qty, yq railStack) {
		yq stack = new yq(item, qty);
		// The third ingredient depends on the kind: SWITCH and LAUNCHER take their own item, and
		// every other kind shares a third.
		ww part = this == SWITCH ? ww.o : this == LAUNCHER ? ww.p : ww.aC;
		ModLoader.AddShapelessRecipe(stack, new Object[]{railStack, railStack, part});
		return stack;
	}
}
