/*
 * Checks that the live wallpaper service hands its scene the settings saved through
 * CustomSettings. It also checks that settings saved while the wallpaper is hidden are applied
 * when it becomes visible again, and that scroll offsets reach the scene.
 */
package com.fenrovo.forestpond;

import static org.junit.Assert.assertEquals;

import com.fenrovo.forestpondfull.LWPService;
import com.fenrovo.glwallpaper.GLLWPService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LWPServiceTest {
	@Test
	public void wallpaperRunsTheSceneWithTheSavedSettings() {
		CustomSettings settings = new CustomSettings(RuntimeEnvironment.getApplication());
		// Loading first starts from the stored values, so waveSize is the only field changed
		// before the save.
		settings.load();
		settings.waveSize = 64;
		settings.save();
		LWPService service = Robolectric.setupService(LWPService.class);
		GLLWPService.GLEngine engine = (GLLWPService.GLEngine) service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		LakeSideEngine scene = (LakeSideEngine) engine.le;
		assertEquals(64, scene.cs.waveSize);
		// The test expects that hiding and showing again applies settings saved in between: both
		// the scene's settings copy and its ripple array follow particleCount.
		engine.onVisibilityChanged(true);
		engine.onVisibilityChanged(false);
		settings.particleCount = 9;
		settings.save();
		engine.onVisibilityChanged(true);
		assertEquals(9, scene.cs.particleCount);
		assertEquals(9, scene.ripples.length);
		// The first argument is the horizontal offset, expected to land unchanged in
		// scene.xOffset.
		engine.onOffsetsChanged(0.75f, 0f, 0.25f, 0f, 270, 0);
		assertEquals(0.75f, scene.xOffset, 0f);
	}
}
