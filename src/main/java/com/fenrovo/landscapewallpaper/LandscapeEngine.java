package com.fenrovo.landscapewallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import com.fenrovo.forestpond.R;
import com.fenrovo.opengl.Image;
import com.fenrovo.opengl.Plane;
import com.fenrovo.opengl.Settings;
import com.fenrovo.opengl.Square;
import com.fenrovo.opengl.Texture;

import java.util.Random;
import java.util.TimeZone;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The renderer behind both the settings screen's preview and the wallpaper. On a new GL surface it
 * builds its textures again; each frame it ticks, then draws the sky, moon, sun and clouds in the
 * colours of the time of day.
 */
public class LandscapeEngine implements GLSurfaceView.Renderer {
	public Context context;
	public Settings settings;
	public LandscapeSettings ls;
	public boolean initialized;
	public Random rand = new Random();
	public int counter;
	public int width;
	public int height;
	public float aspect;
	public boolean landscapeMode;
	// Milliseconds since local midnight, read from the clock on each tick.
	public long timer;
	// Subclasses that draw the sky, moon, sun and clouds themselves turn this off.
	public boolean enableLandscapeDraw = true;
	public float xOffset;
	public Square square;
	public Plane moon;
	public Plane sun;
	public Plane highClouds;
	public Plane lowClouds;
	public Image highClouds1 = new Image(0,0,R.drawable.c3,120f,120f);
	public Image highClouds2 = new Image(0,0,R.drawable.c3,120f,120f);
	public Image lowClouds1 = new Image(0,0,R.drawable.clouds2,80f,80f);
	public Image lowClouds2 = new Image(0,0,R.drawable.clouds2,80f,80f);
	// The sky, and the ripples that reflect it.
	public DayFader dayFader2 = new DayFader(0xFF0A1030, 0xFF142048, 0xFFE89060, 0xFF80B8F0, 0xFF70B0F0, 0xFF80B8F0, 0xFFF07040, 0xFF1A2050);
	// The tint of the landscape.
	public DayFader dayFader3 = new DayFader(0xFF303850, 0xFF303850, 0xFFC08070, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFC07050, 0xFF404060);
	public DayFader highCloudFader = new DayFader(0x60404860, 0x60404860, 0xC0F0B090, 0xE0FFFFFF, 0xE0FFFFFF, 0xE0FFFFFF, 0xC0F09070, 0x60505070);
	public DayFader lowCloudFader = new DayFader(0x80303850, 0x80303850, 0xD0E0A080, 0xF0FFFFFF, 0xF0FFFFFF, 0xF0FFFFFF, 0xD0E08060, 0x80404060);

	public void start(Context c) {
		context = c;
		// Assigned directly: a subclass's setSettings may expect settings of its own type.
		settings = ls = new LandscapeSettings(c);
		loadSettings();
	}

	/** Takes the settings and loads their saved values. */
	public void setSettings(Settings s) {
		settings = s;
		ls = (LandscapeSettings)s;
		loadSettings();
	}

	public void loadSettings() {
		settings.load();
	}

	/** Hands on the settings that the scene does not read on each frame; this scene reads them all. */
	public void applySettings() {
	}

	/** The landscape has no particles of its own; scenes with particles build them here. */
	public void setParticleCount(int count) {
	}

	public void init(GL10 gl) {
		square = new Square(220f, 195f);
		moon = new Plane(gl, loadBitmap(R.drawable.moon, 128), 1f, 1f, 1, 1);
		sun = new Plane(gl, loadBitmap(R.drawable.sun, 128), 40f, 40f, 1, 1);
		highClouds = new Plane(gl, loadBitmap(highClouds1.resourceId, 256), highClouds1.width, highClouds1.height, 1, 1);
		lowClouds = new Plane(gl, loadBitmap(lowClouds1.resourceId, 256), lowClouds1.width, lowClouds1.height, 1, 1);
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		initialized = true;
	}

	public void setSize(GL10 gl, int w, int h) {
		width = w;
		height = h;
		aspect = (float)w/(float)h;
		landscapeMode = w>h;
		gl.glViewport(0, 0, w, h);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// This field of view makes the visible height at any distance equal to that distance.
		GLU.gluPerspective(gl, 53.13f, aspect, 0.1f, 1000f);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	public void tick() {
		long now = System.currentTimeMillis();
		timer = (now+TimeZone.getDefault().getOffset(now))%DayFader.DAY;
		counter++;
		// Each cloud layer moves on and wraps around, its second copy one size behind the first.
		float step = 0.05f*(settings.speed/100.0f);
		highClouds1.x = (highClouds1.x+step)%highClouds.width;
		highClouds2.x = highClouds1.x-highClouds.width;
		lowClouds1.y = (lowClouds1.y+step)%lowClouds.height;
		lowClouds2.y = lowClouds1.y-lowClouds.height;
	}

	public void draw(GL10 gl) {
		gl.glClearColor(0f, 0f, 0f, 1f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		dayFader2.setValue(timer);
		dayFader3.setValue(timer);
		square.setColor(dayFader2.interval.getColor());
		moon.setSize(ls.moonSize, ls.moonSize);
		if(enableLandscapeDraw) {
			gl.glLoadIdentity();
			gl.glTranslatef(0f, 0f, -380f);
			square.draw(gl);
			gl.glLoadIdentity();
			gl.glTranslatef(ls.moonHorizontal-100f, ls.moonVertical-150f, -370f);
			moon.draw(gl);
			drawSun(gl);
			drawClouds(gl);
		}
	}

	/** The sun crosses the sky from left to right by day: highest at noon, lowest at midnight. */
	public void drawSun(GL10 gl) {
		double angle = 2.0*Math.PI*timer/DayFader.DAY;
		gl.glLoadIdentity();
		gl.glTranslatef((float)-Math.sin(angle)*100f, (float)-Math.cos(angle)*150f, -375f);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		sun.draw(gl);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	public void drawClouds(GL10 gl) {
		highCloudFader.setValue(timer);
		lowCloudFader.setValue(timer);
		highClouds.setColor(highCloudFader.interval.getColor());
		lowClouds.setColor(lowCloudFader.interval.getColor());
		if(ls.highClouds) {
			drawCloud(gl, highClouds, highClouds1);
			drawCloud(gl, highClouds, highClouds2);
		}
		if(ls.lowClouds) {
			drawCloud(gl, lowClouds, lowClouds1);
			drawCloud(gl, lowClouds, lowClouds2);
		}
	}

	private void drawCloud(GL10 gl, Plane layer, Image position) {
		gl.glLoadIdentity();
		gl.glTranslatef(position.x, position.y+40f, -360f);
		layer.draw(gl);
	}

	public void setOffset(float xOffset, float yOffset) {
		this.xOffset = xOffset;
	}

	public Bitmap loadBitmap(int resourceId, int size) {
		return loadBitmap(resourceId, size, Bitmap.Config.ARGB_8888);
	}

	/** A bitmap from the resources, scaled to size by size, or with a size of 0 or below, each side up to a power of two. */
	public Bitmap loadBitmap(int resourceId, int size, Bitmap.Config config) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = config;
		options.inScaled = false;
		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resourceId, options);
		int w = size>0 ? size : powerOfTwo(bmp.getWidth());
		int h = size>0 ? size : powerOfTwo(bmp.getHeight());
		return Bitmap.createScaledBitmap(bmp, w, h, true);
	}

	/** The x that puts the left edge of plane at position (0 to 1) across the screen at distance depth. */
	public float getX(float position, float depth, Plane plane) {
		return (position-0.5f)*depth*aspect+plane.width/2f;
	}

	/** The y that puts the bottom edge of plane at position (0 to 1) up the screen at distance depth. */
	public float getY(float position, float depth, Plane plane) {
		return (position-0.5f)*depth+plane.height/2f;
	}

	public void clearTexture(GL10 gl, Texture texture) {
		gl.glDeleteTextures(1, new int[] {texture.textureId}, 0);
	}

	/** The smallest power of two that holds the longer side of the screen. */
	public int getMaxSize() {
		return powerOfTwo(Math.max(width, height));
	}

	private static int powerOfTwo(int size) {
		int p = 1;
		while(p<size) p*=2;
		return p;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// A new surface has lost the textures of the last one.
		initialized = false;
		init(gl);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int w, int h) {
		setSize(gl, w, h);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		tick();
		draw(gl);
	}
}
