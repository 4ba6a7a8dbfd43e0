/*
 * Registers a mod with an empty load step and fixed version string.
 */
package unnamed;

public class mod_ModLoaderMp extends BaseModMp {

	@Override
	public void load() {
		
	}
	
	@Override
	public String getVersion() {
		return "1.0.0";
	}

}
