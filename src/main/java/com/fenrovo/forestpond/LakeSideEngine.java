/*
 * Renders a lakeside live-wallpaper scene with OpenGL ES 1.x on top of LandscapeEngine, adding
 * drifting textured balloons and water ripples. init loads the balloon and scenery textures and
 * checks for the framebuffer extension. setSize then builds two square offscreen planes, buffer
 * and waterBuffer, but only when that extension was found, so init must run first. Each draw
 * renders sky, moon, sun, clouds, balloons and background into buffer's texture, renders that plus
 * ripples into waterBuffer's texture, bends waterBuffer's vertices, and draws the flipped water,
 * the sky image and the foreground. tick mutates ripples and balloons inside synchronized(this),
 * the same lock the count setters and offscreen passes hold.
 */
package com.fenrovo.forestpond;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.fenrovo.landscapewallpaper.DayFader;
import com.fenrovo.landscapewallpaper.LandscapeEngine;
import com.fenrovo.landscapewallpaper.Snow;
import com.fenrovo.opengl.Image;
import com.fenrovo.opengl.Plane;
import com.fenrovo.opengl.Settings;
import com.fenrovo.opengl.Square;
import com.fenrovo.opengl.Texture;
import com.kaleghis.game.Util;

import java.nio.IntBuffer;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11ExtensionPack;

public class LakeSideEngine extends LandscapeEngine {
	public Plane background;
	public Plane foreground;
	public Image imgBackground;
	public Image imgForeground;
	public Texture rocketParticle;
	/**
	 * Reallocated by setParticleCount; each entry grows in tick and is respawned when its life
	 * runs out.
	 */
	public Ripple[] ripples;
	public Snow snowFlakes;
	public Square rippleSquare;
	public boolean loadBg;
	/**
	 * Gates every offscreen pass; without it buffer stays null and draw skips the water and
	 * foreground.
	 */
	public boolean frameBufferOES;
	public IntBuffer myFBO;
	public CustomSettings cs;
	public Plane buffer;
	public Plane water;
	public Plane waterBuffer;
	public Plane waterMod;
	public int bufferSize;
	/**
	 * Width over height, set to 1 in portrait and doubled in landscape: 1920x1080 gives 3.56,
	 * 1080x1920 gives 1.
	 */
	public float factor;
	public float[] offsets;
	public float[] orig;
	public float[] buffOrig;
	/**
	 * Untouched vertex positions of waterBuffer; rippleBufferWater rebuilds positions from these
	 * each frame, so displacement never accumulates.
	 */
	public float[] buffOffsets;
	public boolean npotTextures;
	public Texture[] txBalloons;
	public Plane balloon;
	public Balloon[] balloons;
	public int color;
	
	@Override
	public void start(Context c) {
		super.start(c);
		this.setSettings(new CustomSettings(context));
	}

	@Override
	public void setSettings(Settings s) {
		super.setSettings(s);
		// Any Settings not of type CustomSettings throws ClassCastException here; cs is read by
		// init, tick and draw.
		cs = (CustomSettings)settings;
	}
	
	@Override
	public void init(GL10 gl) {
		// GL objects are built once; super.init runs only on that first pass.
		if(initialized==false) {
			this.setParticleCount(cs.particleCount);
			rippleSquare = new Square(1f,1f);
			frameBufferOES = gl.glGetString(GL10.GL_EXTENSIONS).contains("GL_OES_framebuffer_object");
			npotTextures = gl.glGetString(GL10.GL_EXTENSIONS).contains("GL_OES_texture_npot");
			Log.d("lakeside",gl.glGetString(GL10.GL_EXTENSIONS));
			Log.d("lakeside","NPOT: "+npotTextures);
			if(frameBufferOES) {
				// One framebuffer name is made here and shared by drawBuffer and modifyWater,
				// which attach different textures to it.
				myFBO=IntBuffer.allocate(1);
				((GL11ExtensionPack)gl).glGenFramebuffersOES(1, myFBO);
			} else {
				if(context instanceof GLActivity) {
					((GLActivity)context).handler.post(new Runnable() {
						@Override
						public void run() {
						}
					});
				}
			}
			txBalloons = new Texture[4];
			// Each bitmap is recycled right after its Texture is built, so the Texture constructor
			// must be done with the pixels.
			Bitmap bmp = this.loadBitmap(R.drawable.balloon1, 256);
			txBalloons[0] = new Texture(gl, bmp);
			bmp.recycle();
			bmp = this.loadBitmap(R.drawable.balloon2, 256);
			txBalloons[1] = new Texture(gl, bmp);
			bmp.recycle();
			bmp = this.loadBitmap(R.drawable.balloon3, 256);
			txBalloons[2] = new Texture(gl, bmp);
			bmp.recycle();
			bmp = this.loadBitmap(R.drawable.balloon4, 256);
			txBalloons[3] = new Texture(gl, bmp);
			bmp.recycle();
			balloon = new Plane(gl,null,5f,5f,1,1);
			txBalloons[0].setTextureCoordinates(this.balloon.generateTextureCoordinates(true));
			txBalloons[1].setTextureCoordinates(this.balloon.generateTextureCoordinates(true));
			txBalloons[2].setTextureCoordinates(this.balloon.generateTextureCoordinates(true));
			txBalloons[3].setTextureCoordinates(this.balloon.generateTextureCoordinates(true));
			// setBalloonCount does nothing while txBalloons is null, so it must come after the
			// textures load.
			this.setBalloonCount(cs.balloonCount);
			imgBackground = new Image(0,0,R.drawable.forest,1.0f,0.5f);
			imgForeground = new Image(0,0,R.drawable.grass,1.0f,1.0f);
			// ARGB_4444 uses 16 bits per pixel, half of ARGB_8888.
			bmp = this.loadBitmap(R.drawable.forest, -2, Bitmap.Config.ARGB_4444);
			background = new Plane(gl,bmp,imgBackground.width*50f,imgBackground.height*50.0f,1,1);
			bmp.recycle();
			bmp = this.loadBitmap(imgForeground.resourceId, -2, Bitmap.Config.ARGB_4444);
			foreground = new Plane(gl,bmp,imgForeground.width*20f,imgForeground.height*20.0f,1,1);
			bmp.recycle();
			super.init(gl);
		}
	}

	public void rippleBufferWater() {
		// Only the first 42% of rows move. If stopY were 42, f falls from 1 at y=0 to 0 at y=41,
		// and each amplitude is scaled by 1-f, so row 0 stays still and motion grows toward
		// stopY-1.
		int stopY = (int) (waterBuffer.rows*0.42f);
		for(int y=0;y<stopY;y++) {
			float f = 1f - ((float)y / (float)(stopY-1));
			boolean o=false;
			for(int x=0;x<waterBuffer.cols+1;x++) {
				// Row-major vertex index with cols+1 vertices per row; the vertices array holds x,
				// y, z for each, hence the stride of 3.
				int i=y*(waterBuffer.cols+1)+x;
				buffOffsets[i] = (float) (Math.sin((counter+(y*(2.3f*f)))/3.4f) * (1.3f*(cs.waveSize/100f))) * (1f-f);
				float offset = 0.034f*y;
				// offset is 0.034*(stopY-y), largest at row 0, and it enters the sine phase cubed
				// (times 0.5).
				offset = (0.034f*stopY)-offset;
				float offsX = (float) Math.sin((counter/4f)+(offset*offset)*(0.5f*offset))*((0.05f*(cs.waveSize/100f))*(1f-f));
				// Lowers y by offsX and shifts x by the same amount, with the sign alternating
				// between columns.
				this.waterBuffer.vertices[i*3+1] = buffOrig[i*3+1]-offsX;
				// alternate the horizontal displacement direction per column
				if(o)this.waterBuffer.vertices[i*3] = buffOrig[i*3]+offsX;
				else this.waterBuffer.vertices[i*3] = buffOrig[i*3]-offsX;
				if(o) o=false;
				else o=true;
			}
		}
		// Without this copy the edited vertices never reach the buffer that is drawn.
		this.waterBuffer.copyVerticesToBuffer();
	}
	@Override
	public void tick() {
		super.tick();
		synchronized(this) {
			for(Ripple r:ripples) {
				if(r!=null) {
					if(r.life>1) {
						r.life--;
						r.size+=1f;
					} else {
						// x lands in [-30,30) and y in (-44,-25]; half the time a y above -30 is
						// moved to (-44,-39]. A life of 0 or 1 respawns on the next tick.
						r.x = (rand.nextFloat()*60f)-30f;
						r.y = (rand.nextFloat()*-19f)-25f;
						if(rand.nextBoolean()==true) {
							if(r.y>-30f) {
								r.y = (rand.nextFloat()*-5f)-39f;
							}
						}
						r.life = rand.nextInt(50);
						r.maxLife = r.life;
						r.size = 1.0f;
					}
				}
			}
			
			for(Balloon b:balloons) {
				// Respawns a balloon that went past the right edge (-z times half the aspect),
				// above -z/2, or in front of z=-1. z lands in (-500,-50] and x at the left edge; y
				// in [-50,0) is raised to the floor (z+20)*0.415, e.g. -16.6 at z=-60.
				if(b.x>-b.z*((float)width/(float)height*0.5f) || b.y>-b.z*0.5f || b.z>-1) {
					b.z = -rand.nextFloat()*450f-50f;
					b.y = rand.nextFloat()*50f-50f;
					if(b.y<(b.z+20f)*0.415f) {
						b.y = (b.z+20f)*0.415f;
					}
					b.x = b.z*((float)width/(float)height*0.5f);
					b.t = rand.nextInt(txBalloons.length);
					b.yDir = 0f;
					b.yAcc = 0.0f;
				}
				// yAcc moves toward yDir by speed/100*0.05 per tick and snaps once within one
				// step; at speed 100 reaching 0.5 from 0 takes 10 ticks.
				if(b.yAcc!=b.yDir) {
					if(Math.abs(b.yAcc-b.yDir)>((settings.speed/100.0f)*0.05f)) {
						if(b.yAcc<b.yDir) b.yAcc+=((settings.speed/100.0f)*0.05f);
						else b.yAcc-=((settings.speed/100.0f)*0.05f);
					} else b.yAcc=b.yDir;
				}
				b.x += 0.824f*(settings.speed/100.0f);
				b.z += 0.721f*(settings.speed/100.0f);
				b.y += b.yAcc*(settings.speed/100.0f);
				// Below the floor line the balloon is set to climb, and yDir stays 0.5 until
				// respawn.
				if(b.y<(b.z+20f)*0.415f) {
					b.yDir = 0.5f;
				}
			}
		}
	}
	@Override
	public void draw(GL10 gl) {
		this.enableLandscapeDraw=false;
		super.draw(gl);
		color = Color.BLACK;
		if(!cs.silhouette) {
			// timer counts milliseconds, so 11h to 15h is 39,600,000 to 54,000,000; in that span
			// the tint is white, otherwise dayFader3's colour moved 20% toward white. Silhouette
			// mode keeps black.
			if(timer>=11.0f*60.0f*60.0f*1000.0f && timer<=15.0f*60.0f*60.0f*1000.0f) {
				color = Color.WHITE;
			} else color = Util.colorTransition(this.dayFader3.interval.getColor(), Color.WHITE, 0.2f);
		}
		// Must come before modifyWater, which draws buffer's texture filled here.
		drawBuffer(gl);
		if(frameBufferOES && buffer!=null) {
			modifyWater(gl);
			rippleBufferWater();
			gl.glLoadIdentity();
			if(landscapeMode==false) {
				gl.glTranslatef(0f,-1.2f,-2.4f);
			} else {
				gl.glTranslatef(0f,-2.4f,-4.6f);
			}
			// Turning 180 degrees about x flips the water plane upside down to mirror the sky
			// image above it.
			gl.glRotatef(180f, 1f, 0f, 0f);
			this.waterBuffer.setColor(0.75f, 0.75f, 0.9f, 1.0f);
			this.waterBuffer.draw(gl);
			gl.glLoadIdentity();
			if(landscapeMode==false) {
				gl.glTranslatef(0f,0.8f,-2.4f);
			} else {
				gl.glTranslatef(0f,1.6f,-4.6f);
			}
			this.buffer.draw(gl);
			gl.glLoadIdentity();
			gl.glTranslatef(this.getX(1f,50f,foreground)-foreground.width,this.getY(0f,50f,foreground),-50f);
			this.foreground.setColor(color);
			this.foreground.draw(gl);
		}
	}
	@Override
	public void drawClouds(GL10 gl) {
		highCloudFader.setValue(timer);
		if(cs.highClouds) {
			gl.glLoadIdentity();
			gl.glTranslatef(0f,5.0f,-30f);
			gl.glRotatef(66.0f,1f,0f,0f);
			gl.glTranslatef(highClouds1.x,-50f,0f);
			this.highClouds.setColor(highCloudFader.interval.red,highCloudFader.interval.green,highCloudFader.interval.blue,highCloudFader.interval.alpha);
			highClouds.draw(gl);
			gl.glLoadIdentity();
			gl.glTranslatef(-0f,5.0f,-30f);
			gl.glRotatef(66.0f,1f,0f,0f);
			gl.glTranslatef(highClouds2.x,-50f,0f);
			this.highClouds.setColor(highCloudFader.interval.red,highCloudFader.interval.green,highCloudFader.interval.blue,highCloudFader.interval.alpha);
			highClouds.draw(gl);
		}
		if(cs.lowClouds) {
			// Low clouds use premultiplied-alpha blending; their fader is updated only when they
			// are enabled.
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
			gl.glLoadIdentity();
			gl.glTranslatef(10f,-1.0f,-30f);
			gl.glRotatef(65.0f,1f,0f,0f);
			gl.glRotatef(-20f,0f,0f,1f);
			gl.glTranslatef(10f,lowClouds1.y,0f);
			lowCloudFader.setValue(timer);
			this.lowClouds.setColor(lowCloudFader.interval.red,lowCloudFader.interval.green,lowCloudFader.interval.blue,lowCloudFader.interval.alpha);
			lowClouds.draw(gl);
			gl.glLoadIdentity();
			gl.glTranslatef(10f,-1.0f,-30f);
			gl.glRotatef(65.0f,1f,0f,0f);
			gl.glRotatef(-20f,0f,0f,1f);
			gl.glTranslatef(10f,lowClouds2.y,0f);
			this.lowClouds.setColor(lowCloudFader.interval.red,lowCloudFader.interval.green,lowCloudFader.interval.blue,lowCloudFader.interval.alpha);
			lowClouds.draw(gl);
		}
	}
	public void drawBuffer(GL10 gl) {
		if(frameBufferOES && buffer!=null) {
			((GL11ExtensionPack)gl).glBindFramebufferOES(GL11ExtensionPack.GL_FRAMEBUFFER_OES, myFBO.get(0));
			((GL11ExtensionPack)gl).glFramebufferTexture2DOES(GL11ExtensionPack.GL_FRAMEBUFFER_OES, GL11ExtensionPack.GL_COLOR_ATTACHMENT0_OES, GL10.GL_TEXTURE_2D, buffer.texture.textureId, 0);
			// From here until the unbind, output lands in buffer's texture.
			gl.glViewport(0, 0, this.bufferSize , this.bufferSize);
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glPushMatrix();
			gl.glLoadIdentity();  
	        gl.glMatrixMode(GL10.GL_PROJECTION);
	        gl.glPushMatrix();
	        gl.glLoadIdentity();
	        gl.glPopMatrix();
	        gl.glMatrixMode(GL10.GL_MODELVIEW);
	        gl.glPopMatrix();
	        // Fits the screen's shape inside the square texture: at 1080x1920 with bufferSize
	        // 1024, f is 0.533, the viewport is 576x1024 at x=224.
	        float f = (float)this.bufferSize / (float)Math.max(this.width, this.height);
			int w = (int) (width * f), h = (int) (height * f);     
	        gl.glViewport((int) ((bufferSize - w) / 2f), (int) ((bufferSize - h) / 2f), w, h);
	        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
	        gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
	        synchronized(this) {
	        	gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
	        	gl.glEnable(GL10.GL_DITHER);
	            // Blending is off so the sky square replaces the cleared pixels outright.
	            gl.glDisable(GL10.GL_BLEND);
	            gl.glLoadIdentity();
	        
				gl.glTranslatef(0f,-60f,-380f);
				square.setSize(220f*factor, 195f);
				square.draw(gl);
				gl.glEnable(GL10.GL_BLEND);
				gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
				if(ls.moonSize>0) {
					gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
					gl.glLoadIdentity();
					gl.glTranslatef(ls.moonHorizontal-100f,ls.moonVertical-150f,-370f);
					// 0 at DAY/2 and 1 at timer 0 or DAY, so the moon fades out toward midday.
					float moonAlpha = Math.abs(timer-(DayFader.DAY/2f))/(DayFader.DAY/2f);
					moon.setColor(1f,0.95f,0.6f, moonAlpha);
					moon.draw(gl);
					gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);		
				}
				drawSun(gl);
				drawClouds(gl);
				balloon.setColor(color);
				// Balloons are drawn in their natural order; Balloon must be Comparable or sort
				// throws ClassCastException.
				Arrays.sort(this.balloons);
				for(Balloon b:balloons) {
					gl.glLoadIdentity();
					gl.glTranslatef(b.x,b.y,b.z);
					balloon.texture=txBalloons[b.t];
					balloon.draw(gl);
				}
				// distance 100 gives 0 and distance 40 gives 30 extra width.
				float distanceModifier = 50f*(1f-(cs.distance/100f));
				background.setSize(50f*aspect+distanceModifier, (50f*aspect+distanceModifier)*imgBackground.height);
				background.setColor(color);
				gl.glLoadIdentity();
				gl.glTranslatef(0f,getY(0,50,background),-50f);
				background.draw(gl);
	        }
	        ((GL11ExtensionPack)gl).glBindFramebufferOES(GL11ExtensionPack.GL_FRAMEBUFFER_OES, 0);
	        gl.glViewport(0, 0, this.width, this.height);
	        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
            gl.glLoadIdentity();
	        gl.glViewport(0, 0, this.width, this.height);
		}
	}
	
	public void modifyWater(GL10 gl) {
		if(frameBufferOES && buffer!=null) {
			((GL11ExtensionPack)gl).glBindFramebufferOES(GL11ExtensionPack.GL_FRAMEBUFFER_OES, myFBO.get(0));
			((GL11ExtensionPack)gl).glFramebufferTexture2DOES(GL11ExtensionPack.GL_FRAMEBUFFER_OES, GL11ExtensionPack.GL_COLOR_ATTACHMENT0_OES, GL10.GL_TEXTURE_2D, waterBuffer.texture.textureId, 0);
			
			gl.glViewport(0, 0, this.bufferSize , this.bufferSize);
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glPushMatrix();
			gl.glLoadIdentity();  
	        gl.glMatrixMode(GL10.GL_PROJECTION);
	        gl.glPushMatrix();
	        gl.glLoadIdentity();
	        gl.glPopMatrix();
	        gl.glMatrixMode(GL10.GL_MODELVIEW);
	        gl.glPopMatrix();
	        float f = (float)this.bufferSize / (float)Math.max(this.width, this.height);
			int w = (int) (width * f), h = (int) (height * f);     
	        gl.glViewport((int) ((bufferSize - w) / 2f), (int) ((bufferSize - h) / 2f), w, h);
	        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
	        synchronized(this) {
		        gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
	        	gl.glEnable(GL10.GL_DITHER);
	            gl.glDisable(GL10.GL_BLEND);
	            gl.glLoadIdentity();
	            if(landscapeMode==false) {
					gl.glTranslatef(0f,0f,-2.4f);
				} else {
					gl.glTranslatef(0f,0f,-4.8f);
				}
				buffer.draw(gl);
				gl.glEnable(GL10.GL_BLEND);
				for(Ripple r:ripples) {
					gl.glLoadIdentity();
					// Ripples are drawn as thin strips r.size*0.1 wide, tinted with dayFader2's
					// colour, with alpha from each Ripple.
					gl.glTranslatef(r.x,r.y,-100f);
					rippleSquare.setSize(r.size*0.1f,0.1f);
					
					rippleSquare.setColor(dayFader2.interval.red,dayFader2.interval.green,dayFader2.interval.blue,1.0f);
					rippleSquare.alpha = r.alpha();
					rippleSquare.draw(gl);
				}
	        }
			((GL11ExtensionPack)gl).glBindFramebufferOES(GL11ExtensionPack.GL_FRAMEBUFFER_OES, 0);
	        gl.glViewport(0, 0, this.width, this.height);
	        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
            gl.glLoadIdentity();
            if(landscapeMode==false) {
				gl.glTranslatef(0f,0f,-2.4f);
			} else {
				gl.glTranslatef(0f,0f,-1.2f);
			}
	        gl.glViewport(0, 0, this.width, this.height);
		}
	}
	@Override
	public void setSize(GL10 gl, int w, int h) {
		this.loadBg=true;
		super.setSize(gl, w, h);
		
		factor = (float)w/(float)h;
		if(factor<1f) factor=1f;
		else factor*=2.0f;
		// The old textures are cleared before new planes replace them.
		if(buffer!=null){
			this.clearTexture(gl, buffer.texture);
		}
		if(waterBuffer!=null){
			this.clearTexture(gl, waterBuffer.texture);
		}
		// Capped at 1024 pixels per side.
		bufferSize = this.getMaxSize();
		if(bufferSize>1024) bufferSize=1024;
		if(frameBufferOES) {
			
			Bitmap bmp = Bitmap.createBitmap(bufferSize, bufferSize, Bitmap.Config.ARGB_8888);
			// Both planes are built from the same empty square bitmap, recycled after both exist;
			// waterBuffer is subdivided into a grid so its vertices can be bent.
			buffer = new Plane(gl,bmp,2.0f*factor,2.0f*factor,1,1,false);
			waterBuffer = new Plane(gl,bmp,2.0f*factor,2.0f*factor,9,299,false);
			// Taken right after creation so it holds the undisplaced grid for the current size.
			buffOrig = waterBuffer.vertices.clone();
			buffOffsets = new float[(waterBuffer.cols+1)*(waterBuffer.rows+1)];
			bmp.recycle();
		}
	}

	@Override
	public void loadSettings() {
		super.loadSettings();
	}
	@Override
	public void applySettings() {
		super.applySettings();
		// Balloons are kept when the count is unchanged, but setParticleCount always rebuilds the
		// ripples, so every ripple restarts.
		this.setBalloonCount(cs.balloonCount);
		this.setParticleCount(cs.particleCount);
	}

	@Override
	public void setOffset (float xOffset,float yOffset) {
		super.setOffset(xOffset,yOffset);
		if(snowFlakes != null) {
			snowFlakes.offset(xOffset);
		}
	}
	@Override
	public void setParticleCount(int count) {
		synchronized(this) {
			ripples = new Ripple[count];
			for(int i=0;i<ripples.length;i++) {
				ripples[i] = new Ripple();
			}
		}
	}
	public void setBalloonCount(int count) {
		synchronized(this) {
			if(txBalloons!=null) {
				// Rebuilds only when the count changes; 0 gives an empty array and a negative
				// count throws NegativeArraySizeException.
				if(balloons==null || count!=balloons.length) {
				balloons = new Balloon[count];
					for(int i=0;i<balloons.length;i++) {
						balloons[i] = new Balloon();
						// For z=-200, x falls in (-100,0] or its mirror and y in (-40,0].
						balloons[i].z = -rand.nextFloat()*450f-50f;
						balloons[i].x = rand.nextFloat()*balloons[i].z*0.5f;
						if(rand.nextBoolean()) {
							balloons[i].x = -balloons[i].x;
						}
						balloons[i].y = rand.nextFloat()*balloons[i].z*0.2f;
						balloons[i].t = rand.nextInt(txBalloons.length);
					}
				}
			}
		}
	}
}
