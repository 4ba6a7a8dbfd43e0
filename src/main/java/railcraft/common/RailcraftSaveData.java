/*
 * Keeps one abx data object for the current world in memory, loaded from railcraft.dat in that
 * world's save folder. getData loads it on demand and reloads it when the save folder changes.
 * Callers that change the data must call markHasChanged, because saveData writes only when that
 * flag is set.
 */
package railcraft.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;

import railcraft.Railcraft;

import unnamed.abx;
import unnamed.ar;
import unnamed.vq;

public class RailcraftSaveData
{
    private static boolean hasChanged = false;
    
    private static File saveDir;
    private static File dataFile;
    private static abx data;
    
    /**
     * On the first call saveDir is null and the equals check fails, so closeData runs. That is
     * harmless because saveData returns early while data is null. When the world changes, the old
     * world's data is saved before the new file is read.
     */
    public static abx getData( vq world )
    {
    	if( !Railcraft.getWorldSaveDir(world).equals(saveDir) )
    		closeData();
    	
    	if( data == null )
    		loadData( world );
    	
		return data; 
    }
    
    public static void markHasChanged()
    {
    	hasChanged = true;
    }
    
    /**
     * Caches the folder and file together. closeData clears both, so the next world gets its own
     * path.
     */
    private static File getDataFile( vq world )
    {
    	if( dataFile == null )
    	{
        	saveDir = Railcraft.getWorldSaveDir(world);
        	dataFile = new File( saveDir, "railcraft.dat" );
    	}
    	return dataFile;
    }
    
    private static void loadData( vq world )
    {
    	try
    	{
    		File file = getDataFile( world );
    		
    		// A missing file means a new world, which starts with an empty abx.
    		if(file.exists())
    			data = ar.a(new FileInputStream(file));
    		else
    			data = new abx();
    	}
    	catch (IOException ex)
    	{
			Railcraft.log(Level.WARNING, "Error loading Railcraft Save Data: " + ex);
			data = new abx();
		}
    }
    
    /**
     * Does nothing until data has been loaded and marked as changed. hasChanged is cleared only
     * after a successful write, so a failed save is tried again next time.
     */
    public static void saveData()
    {
    	if( data == null || dataFile == null || !hasChanged )
    		return;
    	try
    	{
			if(!dataFile.exists())
			{
				dataFile.createNewFile();
			}
			ar.a(data, new FileOutputStream(dataFile));
			hasChanged = false;
		}
		catch (IOException ex)
		{
			Railcraft.log(Level.WARNING, "Error saving Railcraft Save Data");
		}
    }

    /**
     * Saves pending changes before dropping all three references, so the next getData call reads
     * from disk again.
     */
    public static void closeData()
    {
    	System.out.println("Closing Save Data");
    	saveData();
    	
    	saveDir = null;
    	dataFile = null;
    	data = null;
    }
}
