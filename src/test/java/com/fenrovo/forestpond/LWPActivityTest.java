/*
 * Robolectric tests of the settings screen. Each test opens a fresh activity, and saved() reads a
 * new CustomSettings back from the shared preferences, seeing what the wallpaper would load.
 * release imitates the end of a drag: setProgress alone only relabels the bar, while
 * onStopTrackingTouch is where the screen saves.
 */
package com.fenrovo.forestpond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenrovo.forestpondfull.LWPActivity;


import gles.StandInGL;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LWPActivityTest {
	private static CustomSettings saved() {
		CustomSettings settings = new CustomSettings(RuntimeEnvironment.getApplication());
		settings.load();
		return settings;
	}

	private static LWPActivity open() {
		return Robolectric.buildActivity(LWPActivity.class).setup().get();
	}

	private static void release(SeekBar bar, int progress) {
		bar.setProgress(progress);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
	}

	private static String text(LWPActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void opensWithThePreviewAndTheSavedValues() {
		// Values saved before the screen opens must reach the bars, their labels and the preview
		// engine's own settings.
		CustomSettings settings = saved();
		settings.waveSize = 42;
		settings.speed = 150;
		settings.lowClouds = false;
		settings.save();
		LWPActivity activity = open();
		assertTrue(activity.findViewById(R.id.glview) instanceof GLSurfaceView);
		assertEquals(42, activity.lse.cs.waveSize);
		assertEquals(42, activity.sbWaveSize.getProgress());
		// Labels read name, colon, value.
		assertEquals("Wave size: 42", text(activity, R.id.txtWaveSize));
		assertEquals(150, activity.sbSpeed.getProgress());
		assertEquals("Speed: 150", text(activity, R.id.txtSpeed));
		assertEquals("Balloons: 3", text(activity, R.id.txtBalloonCount));
		assertTrue(activity.cbHighClouds.isChecked());
		assertFalse(activity.cbLowClouds.isChecked());
		assertEquals(activity.getString(R.string.settingsUnlockedText), text(activity, R.id.txtUnlockSettings));
	}

	@Test
	public void eachControlSavesAndReachesThePreview() {
		LWPActivity activity = open();
		GL10 gl = StandInGL.create();
		// The preview engine gets a surface and a 480x800 size first, as the view would give it
		// before any frame.
		activity.lse.onSurfaceCreated(gl, null);
		activity.lse.onSurfaceChanged(gl, 480, 800);
		release(activity.sbWaveSize, 55);
		release(activity.sbBalloonCount, 7);
		release(activity.sbDistance, 20);
		release(activity.sbParticleCount, 12);
		release(activity.sbSpeed, 80);
		release(activity.sbMoonSize, 10);
		release(activity.sbMoonHorizontal, 50);
		release(activity.sbMoonVertical, 60);
		// Each click flips its box, so silhouette ends on and high clouds off.
		activity.cbSilhouette.performClick();
		activity.cbHighClouds.performClick();
		// Checks both the preferences file and the preview engine's copy, which it reloads after
		// each save.
		for(CustomSettings settings : new CustomSettings[] {saved(), activity.lse.cs}) {
			assertEquals(55, settings.waveSize);
			assertEquals(7, settings.balloonCount);
			assertEquals(20, settings.distance);
			assertEquals(12, settings.particleCount);
			assertEquals(80, settings.speed);
			assertEquals(10, settings.moonSize);
			assertEquals(50, settings.moonHorizontal);
			assertEquals(60, settings.moonVertical);
			assertTrue(settings.silhouette);
			assertFalse(settings.highClouds);
			assertTrue(settings.lowClouds);
		}
		// The scene's balloon and ripple counts are expected to follow the bars, 7 and 12.
		assertEquals(7, activity.lse.balloons.length);
		assertEquals(12, activity.lse.ripples.length);
	}

	@Test
	public void lockedSettingsSnapBackButDistanceSaves() {
		LWPActivity activity = open();
		// This is the settings object that saveValues checks.
		activity.settings.unlockSettings = false;
		release(activity.sbWaveSize, 70);
		assertEquals(activity.getString(R.string.lockedSettings), ShadowToast.getTextOfLatestToast());
		// setValues restored the bar from settings that still hold 30, and nothing was written.
		assertEquals(30, activity.sbWaveSize.getProgress());
		assertEquals(30, saved().waveSize);
		ShadowToast.reset();
		activity.cbLowClouds.performClick();
		assertEquals(activity.getString(R.string.lockedSettings), ShadowToast.getTextOfLatestToast());
		// The click flipped the box, then setValues checked it again.
		assertTrue(activity.cbLowClouds.isChecked());
		assertTrue(saved().lowClouds);
		// Distance is expected to save, and to reach the engine, even while settings are locked.
		release(activity.sbDistance, 40);
		assertEquals(40, saved().distance);
		assertEquals(40, activity.lse.cs.distance);
	}

	@Test
	public void setWallpaperOpensThePickerOnTheService() {
		LWPActivity activity = open();
		activity.findViewById(R.id.btnSetWallpaper).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		ComponentName service = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		// The short form leaves out the package that the class name repeats.
		assertEquals("com.fenrovo.forestpondfull/.LWPService", service.flattenToShortString());
	}

	@Test
	public void unlockButtonOpensTheFullVersion() {
		LWPActivity activity = open();
		activity.findViewById(R.id.btnUnlockSettings).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The button opens fullVersionURL as the data of a VIEW intent.
		assertEquals("market://details?id=com.fenrovo.forestpondfull", intent.getDataString());
	}
}
