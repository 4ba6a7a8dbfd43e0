/*
 * An iron-material block with texture index 0 that returns the render type passed in and takes its
 * textures from tracks.png, the advanced rails' sheet.
 */
package railcraft.common.rails;

import forge.ITextureProvider;

import unnamed.aan;
import unnamed.oe;

/**
 * The elevator rail block, drawn by its own renderer.
 */
public class BlockRailElevator extends oe implements ITextureProvider {

	private final int renderType;

	public BlockRailElevator(int id, int renderType) {
		super(id, 0, aan.iron);
		this.renderType = renderType;
	}

	@Override
	public int getRenderType() {
		return renderType;
	}

	@Override
	public String getTextureFile() {
		return "/railcraft/textures/tracks.png";
	}
}
