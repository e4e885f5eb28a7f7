/*
 * Game activity on Cocos2dxActivity: the native cocos2dcpp library loads with the class, and
 * onCreate unpacks two zipped assets onto storage before the base activity's setup, then
 * initializes PayTool. The two extract methods differ only in asset name and target directory, so
 * a change to one usually belongs in both.
 */
package com.cyritec.threekindomsrun;

import android.content.res.AssetManager;
import android.os.Bundle;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ThreeKindomsRun extends Cocos2dxActivity{

	static
    {
        System.loadLibrary("cocos2dcpp");
    }
	
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	// Both extractions run synchronously before super.onCreate, so the files are in place
    	// before the base activity sets up, at the cost of startup time.
    	extractAssetsToDataDir();
    	extractExdataToSdcardDir();
    	
        super.onCreate(savedInstanceState);
        
        // PayTool.init must come before any PayTool.pay, because pay uses the Activity stored
        // here.
        PayTool.init(this);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView()
    {
        // The chooser arguments are red, green, blue, alpha, depth and stencil bits: RGB565
        // colour, no alpha, 16-bit depth and an 8-bit stencil.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // ThreeKindomsRun should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }
    
    // Unpacks the "data" asset zip into /data/data/<package>/, skipping files that already exist whole
    private void extractAssetsToDataDir(){		
		int BUFFER = 2048;
 
        String PACKAGE_NAME = getPackageName();
        AssetManager am = getAssets();
		String dataDir = "/data/data/" + PACKAGE_NAME + "/";
 
        try { 
            InputStream in = am.open("data");
            ZipInputStream zin = new ZipInputStream(in);
            ZipEntry ze = null;
 
            while ((ze = zin.getNextEntry()) != null) {
                String path = dataDir + ze.getName();
                File unzipFile = new File(path);
                // An existing file whose length equals the entry size is kept. getSize is -1 when
                // the zip records no size, so such entries are rewritten on every launch; a
                // changed file of the same length is never replaced.
                if (unzipFile.exists() && unzipFile.length() == ze.getSize()) {
                    continue;
                }
                if (ze.isDirectory()) {
                    if(!unzipFile.exists())
                        unzipFile.mkdirs();
                    continue;
                }
                byte data[] = new byte[BUFFER];
                // No parent directories are made here, so a file entry needs its directory entry
                // earlier in the zip or an existing folder; otherwise the open throws and the
                // catch ends all remaining extraction.
                FileOutputStream fout = new FileOutputStream(unzipFile);
                BufferedOutputStream dest = new BufferedOutputStream(fout, BUFFER);
                int count = 0;
                // read returns -1 at the end of the current entry, not the whole archive, so each
                // loop copies one file.
                while ((count = zin.read(data, 0, BUFFER)) != -1) {
                    dest.write(data, 0, count);
                }
                dest.flush();
                dest.close();                
            }
            zin.close();        
        }
        catch (Exception ex) { 
            ex.printStackTrace();
        }
	}
    
	public static void pay(){}
    
    // Unpacks the "exdata" asset zip into /sdcard/Android/data/<package>/, skipping files that already exist whole
    private void extractExdataToSdcardDir(){
		int BUFFER = 2048;
 
        String PACKAGE_NAME = getPackageName();
        AssetManager am = getAssets();
		// The root is a fixed external-storage path, not one taken from the Context; the same skip
		// rule and error handling apply.
		String dataDir = "/sdcard/Android/data/" + PACKAGE_NAME + "/";
 
        try { 
            InputStream in = am.open("exdata");
            ZipInputStream zin = new ZipInputStream(in);
            ZipEntry ze = null;
 
            while ((ze = zin.getNextEntry()) != null) {
                String path = dataDir + ze.getName();
                File unzipFile = new File(path);
                if (unzipFile.exists() && unzipFile.length() == ze.getSize()) {
                    continue;
                }
                if (ze.isDirectory()) {
                    if(!unzipFile.exists())
                        unzipFile.mkdirs();
                    continue;
                }
                byte data[] = new byte[BUFFER];
                FileOutputStream fout = new FileOutputStream(unzipFile);
                BufferedOutputStream dest = new BufferedOutputStream(fout, BUFFER);
                int count = 0;
                while ((count = zin.read(data, 0, BUFFER)) != -1) {
                    dest.write(data, 0, count);
                }
                dest.flush();
                dest.close();                
            }
            zin.close();        
        }
        catch (Exception ex) { 
            ex.printStackTrace();
        }
	}
}
