/*
 * Drives the wallpaper engine in the platform's order: create, surface created and changed,
 * visible, then scrolled. It then calls the renderer's own callbacks with a GL10 from
 * StandInGL.create(). print walks the view tree depth first and names each leaf by its widget
 * type.
 */
package com.fenrovo.forestpond;

import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenrovo.forestpondfull.LWPActivity;
import com.fenrovo.forestpondfull.LWPService;
import com.fenrovo.glwallpaper.GLLWPService;

import gles.StandInGL;

import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program with Robolectric as its Android host: prints the settings screen, then starts
 * the wallpaper and renders a few of its frames through the GL stand-in, since no GL context exists
 * here. Run it with: mvn -q test -Dtest=ForestPondStart
 */
@RunWith(RobolectricTestRunner.class)
public class ForestPondStart {
	@Test
	public void start() {
		LWPActivity activity = Robolectric.buildActivity(LWPActivity.class).setup().get();
		System.out.println("Settings screen:");
		print(activity.findViewById(android.R.id.content));

		LWPService service = Robolectric.setupService(LWPService.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		SurfaceHolder holder = engine.getSurfaceHolder();
		// onCreate builds the scene and its view; onVisibilityChanged uses both, so it has to come
		// later.
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 1080, 1920);
		engine.onVisibilityChanged(true);
		// Hands xOffset 0.5 to the scene through setOffset, which is the offset printed below.
		engine.onOffsetsChanged(0.5f, 0f, 0.25f, 0f, 270, 0);
		// The cast fails with ClassCastException unless the service built a GLEngine whose scene
		// is a LakeSideEngine.
		LakeSideEngine scene = (LakeSideEngine) ((GLLWPService.GLEngine) engine).le;
		GL10 gl = StandInGL.create();
		// Surface creation builds the planes and textures that drawing needs; the 1080x1920 size
		// then gives an aspect of 0.5625.
		scene.onSurfaceCreated(gl, null);
		scene.onSurfaceChanged(gl, 1080, 1920);
		System.out.println("Wallpaper 1080x1920, scroll offset " + scene.xOffset + ", buffer " + scene.bufferSize + "x" + scene.bufferSize);
		for (int frame = 1; frame <= 3; frame++) {
			// Each frame reads the clock in tick, then draws.
			scene.onDrawFrame(gl);
			// %tT prints the time of day, and the tint prints as eight hex digits of ARGB; with no
			// ripples the size list is empty.
			System.out.printf("Frame %d at %tT: tint #%08X, %d ripples (sizes %s)%n", frame, System.currentTimeMillis(), scene.color, scene.ripples.length,
					Arrays.stream(scene.ripples).map(r -> String.valueOf((int) r.size)).reduce((a, b) -> a + " " + b).orElse(""));
			for (int i = 0; i < scene.balloons.length; i++) {
				System.out.printf("  balloon %d at (%.2f, %.2f, %.2f)%n", i + 1, scene.balloons[i].x, scene.balloons[i].y, scene.balloons[i].z);
			}
		}
	}

	private static void print(View view) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		} else if (view instanceof SeekBar) {
			System.out.println("  [bar " + ((SeekBar) view).getProgress() + " of " + ((SeekBar) view).getMax() + "]");
		} else if (view instanceof CheckBox) {
			System.out.println("  [" + (((CheckBox) view).isChecked() ? "x" : " ") + "] " + ((CheckBox) view).getText());
		} else if (view instanceof TextView) {
			// Buttons are TextViews here too; being clickable marks them.
			System.out.println("  " + (view.isClickable() ? "(button) " : "") + ((TextView) view).getText());
		} else {
			// Any other leaf, such as the GL view, is printed as the preview.
			System.out.println("  (" + view.getClass().getSimpleName() + ": the live preview)");
		}
	}
}
