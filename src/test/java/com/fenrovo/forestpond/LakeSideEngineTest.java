/*
 * Drives LakeSideEngine directly with a GL10 from StandInGL on a 1080x1920 surface. Before each
 * test, start, onSurfaceCreated and onSurfaceChanged run in that order. The tests cover buffer
 * setup, frame counting, settings that survive a save and load, per-tick motion of balloons and
 * ripples, which water vertices ripple, and the tint by time of day.
 */
package com.fenrovo.forestpond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;

import gles.StandInGL;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LakeSideEngineTest {
	/**
	 * One hour in milliseconds, used to set scene.timer to midday or midnight.
	 */
	private static final long HOUR = 60*60*1000;
	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Reports the framebuffer extension, so the scene builds its water buffer.
	 */
	private final GL10 gl = StandInGL.create();
	private LakeSideEngine scene;

	@Before
	public void startScene() {
		scene = new LakeSideEngine();
		scene.start(context);
		scene.onSurfaceCreated(gl, null);
		scene.onSurfaceChanged(gl, 1080, 1920);
	}

	@Test
	public void sceneRunsAsTheWallpaperDrivesIt() {
		// For a 1080x1920 surface the offscreen buffer is expected to be 1024 square.
		assertEquals(1024, scene.bufferSize);
		assertNotEquals(scene.buffer.texture.textureId, scene.waterBuffer.texture.textureId);
		assertEquals(3, scene.balloons.length);
		assertEquals(20, scene.ripples.length);
		for(int frame=0;frame<5;frame++) {
			scene.onDrawFrame(gl);
		}
		// counter goes up once per onDrawFrame, so five frames give 5.
		assertEquals(5, scene.counter);
		assertTrue(scene.ripples[0].size>=1f);
		scene.setBalloonCount(5);
		assertEquals(5, scene.balloons.length);
		scene.cs.particleCount = 7;
		scene.applySettings();
		assertEquals(7, scene.ripples.length);
	}

	@Test
	public void drawsWithoutTheFramebufferExtension() {
		// With no extensions reported, the scene must still draw a frame and leave waterBuffer
		// null.
		GL10 plainGL = StandInGL.create("");
		LakeSideEngine plain = new LakeSideEngine();
		plain.start(context);
		plain.onSurfaceCreated(plainGL, null);
		plain.onSurfaceChanged(plainGL, 1080, 1920);
		plain.onDrawFrame(plainGL);
		assertEquals(1, plain.counter);
		assertNull(plain.waterBuffer);
	}

	@Test
	public void savedSettingsComeBack() {
		CustomSettings settings = new CustomSettings(context);
		settings.load();
		// These are the defaults expected when nothing has been saved yet.
		assertEquals(30, settings.waveSize);
		assertEquals(100, settings.distance);
		assertEquals(3, settings.balloonCount);
		settings.waveSize = 12;
		settings.distance = 34;
		settings.balloonCount = 5;
		settings.speed = 150;
		settings.particleCount = 9;
		settings.moonSize = 0;
		settings.moonHorizontal = 10;
		settings.moonVertical = 20;
		settings.silhouette = true;
		settings.highClouds = false;
		settings.unlockSettings = true;
		settings.save();
		CustomSettings loaded = new CustomSettings(context);
		loaded.load();
		assertEquals(12, loaded.waveSize);
		assertEquals(34, loaded.distance);
		assertEquals(5, loaded.balloonCount);
		assertEquals(150, loaded.speed);
		assertEquals(9, loaded.particleCount);
		assertEquals(0, loaded.moonSize);
		assertEquals(10, loaded.moonHorizontal);
		assertEquals(20, loaded.moonVertical);
		assertTrue(loaded.silhouette);
		assertFalse(loaded.highClouds);
		// lowClouds was never set and keeps its default. unlockSettings is expected to load as
		// false even though true was saved.
		assertTrue(loaded.lowClouds);
		assertFalse(loaded.unlockSettings);
	}

	@Test
	public void balloonsDriftRespawnAtTheLeftEdgeAndClimb() {
		// There are three cases: a balloon in range that drifts, one with x already past the edge
		// that respawns, and one at y -40 that starts to climb.
		Balloon drifting = scene.balloons[0], gone = scene.balloons[1], low = scene.balloons[2];
		drifting.x = 0f;
		drifting.y = -10f;
		drifting.z = -100f;
		gone.x = 30f;
		gone.y = -10f;
		gone.z = -100f;
		low.x = 0f;
		low.y = -40f;
		low.z = -100f;
		scene.tick();
		// One tick moves a balloon 0.824 in x and 0.721 in z, so z goes from -100 to -99.279.
		assertEquals(0.824f, drifting.x, 1e-4f);
		assertEquals(-99.279f, drifting.z, 1e-4f);
		// Respawned at the left edge of its new depth, then moved on by one tick.
		assertEquals((gone.z-0.721f)*(1080f/1920f*0.5f), gone.x-0.824f, 1e-3f);
		// The respawn picks a new depth between -500 and -49.
		assertTrue(gone.z<-49f && gone.z>-500f);
		// Below the threshold the climb direction becomes 0.5. The next tick gives yAcc 0.05, so y
		// goes from -40 to -39.95.
		assertEquals(0.5f, low.yDir, 0f);
		scene.tick();
		assertEquals(0.05f, low.yAcc, 1e-6f);
		assertEquals(-39.95f, low.y, 1e-4f);
	}

	@Test
	public void ripplesGrowThenRespawnInThePond() {
		Ripple growing = scene.ripples[0], ending = scene.ripples[1];
		// Each tick takes one from life and adds one to size. A ripple at life 1 respawns with
		// size 1, a random spot in the pond, and life equal to maxLife below 50.
		growing.life = 5;
		growing.size = 3f;
		ending.life = 1;
		ending.size = 9f;
		scene.tick();
		assertEquals(4, growing.life);
		assertEquals(4f, growing.size, 0f);
		assertEquals(1f, ending.size, 0f);
		assertTrue(ending.x>=-30f && ending.x<30f);
		assertTrue(ending.y>-44f && ending.y<=-25f);
		assertEquals(ending.life, ending.maxLife);
		assertTrue(ending.life<50);
	}

	@Test
	public void onlyTheTopRowsOfTheWaterMove() {
		// Setting counter fixes the wave phase. Each row holds (cols+1) vertices of three floats
		// each.
		scene.counter = 7;
		scene.rippleBufferWater();
		int rowLength = (scene.waterBuffer.cols+1)*3;
		int stopY = (int)(scene.waterBuffer.rows*0.42f);
		float[] vertices = scene.waterBuffer.vertices;
		for(int y=0;y<=scene.waterBuffer.rows;y++) {
			boolean moved = false;
			for(int i=y*rowLength;i<(y+1)*rowLength;i++) {
				moved |= vertices[i]!=scene.buffOrig[i];
			}
			// Only rows 1 to stopY-1 move. With 20 rows, stopY is 8, so rows 1 to 7 differ from
			// buffOrig.
			assertEquals("row "+y, y>0 && y<stopY, moved);
		}
	}

	@Test
	public void tintIsWhiteByDayTintedAtNightAndBlackAsSilhouette() {
		// A tick runs before drawing. Midday must give white, midnight a colour that is neither
		// white nor black, and silhouette black even at midday.
		scene.tick();
		scene.timer = 12*HOUR;
		scene.draw(gl);
		assertEquals(Color.WHITE, scene.color);
		scene.timer = 0;
		scene.draw(gl);
		assertNotEquals(Color.WHITE, scene.color);
		assertNotEquals(Color.BLACK, scene.color);
		scene.cs.silhouette = true;
		scene.timer = 12*HOUR;
		scene.draw(gl);
		assertEquals(Color.BLACK, scene.color);
	}
}
