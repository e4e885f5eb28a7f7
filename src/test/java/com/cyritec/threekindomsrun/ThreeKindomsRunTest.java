/*
 * Checks that launching ThreeKindomsRun unpacks bundled files into the internal data folder and
 * the external data folder, and shows a Cocos2dxGLSurfaceView. Both folders are deleted before
 * every test, so each launch starts empty unless the test writes files first. The second test
 * shows what unpacking keeps: a file of the bundled file's length stays even if its content
 * differs, and a shorter one is rewritten.
 */
package com.cyritec.threekindomsrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Comparator;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreeKindomsRunTest{
	static final File DATA = new File("/data/data/com.quaretor.cn");
	static final File EXDATA = new File("/sdcard/Android/data/com.quaretor.cn");

	@Before
	public void clean() throws Exception{
		for(File dir : new File[]{DATA, EXDATA}){
			if(dir.exists()){
				// reverseOrder puts each folder's contents before the folder itself, so folders
				// are empty by the time File.delete reaches them; otherwise their delete would
				// fail silently.
				Files.walk(dir.toPath()).sorted(Comparator.reverseOrder()).map(p -> p.toFile()).forEach(File::delete);
			}
		}
	}

	@Test
	public void launchUnpacksBothPacksAndShowsTheGlView() throws Exception{
		ThreeKindomsRun activity = Robolectric.buildActivity(ThreeKindomsRun.class).setup().get();

		assertEquals("placeholder\n", read(new File(DATA, "res/placeholder.txt")));
		assertEquals("placeholder\n", read(new File(EXDATA, "expansion/placeholder.txt")));
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Child 0 is the view that the stub activity passed to setContentView.
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
	}

	@Test
	public void launchKeepsWholeFilesAndRewritesTruncatedOnes() throws Exception{
		File kept = new File(DATA, "res/placeholder.txt");
		File truncated = new File(EXDATA, "expansion/placeholder.txt");
		// 12 bytes, the same length as the bundled "placeholder\n", while "place" has only 5, so
		// only the short file counts as truncated.
		write(kept, "saved file.\n");
		write(truncated, "place");

		Robolectric.buildActivity(ThreeKindomsRun.class).setup();

		assertEquals("saved file.\n", read(kept));
		assertEquals("placeholder\n", read(truncated));
	}

	private static void write(File file, String text) throws Exception{
		// FileWriter does not create missing folders, and clean() has just removed them.
		file.getParentFile().mkdirs();
		try(FileWriter out = new FileWriter(file)){
			out.write(text);
		}
	}

	private static String read(File file) throws Exception{
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}
}
