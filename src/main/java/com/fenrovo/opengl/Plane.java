package com.fenrovo.opengl;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A flat grid mesh centred on the origin: (cols+1)*(rows+1) vertices, row by row from the top, with
 * x, y and z of each in vertices. A bitmap given to it becomes its texture.
 */
public class Plane {
	public float[] vertices;
	public Texture texture;
	public float width;
	public float height;
	public int cols;
	public int rows;
	public float red = 1f;
	public float green = 1f;
	public float blue = 1f;
	public float alpha = 1f;
	private FloatBuffer vertexBuffer;
	private ShortBuffer indexBuffer;

	public Plane(GL10 gl, Bitmap bmp, float width, float height, int cols, int rows) {
		this(gl, bmp, width, height, cols, rows, true);
	}

	/**
	 * topDown is true for bitmaps, whose first row is the top of the picture, and false for textures
	 * that the framebuffer renders into, whose first row is the bottom.
	 */
	public Plane(GL10 gl, Bitmap bmp, float width, float height, int cols, int rows, boolean topDown) {
		this.cols = cols;
		this.rows = rows;
		vertices = new float[(cols+1)*(rows+1)*3];
		vertexBuffer = ByteBuffer.allocateDirect(vertices.length*4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		indexBuffer = ByteBuffer.allocateDirect(cols*rows*6*2).order(ByteOrder.nativeOrder()).asShortBuffer();
		// Two triangles for each cell of the grid.
		for(int y=0;y<rows;y++) {
			for(int x=0;x<cols;x++) {
				int i = y*(cols+1)+x;
				indexBuffer.put(new short[] {(short)i, (short)(i+cols+1), (short)(i+1), (short)(i+1), (short)(i+cols+1), (short)(i+cols+2)});
			}
		}
		indexBuffer.position(0);
		setSize(width, height);
		if(bmp != null) {
			texture = new Texture(gl, bmp);
			texture.setTextureCoordinates(generateTextureCoordinates(topDown));
		}
	}

	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
		for(int y=0,i=0;y<=rows;y++) {
			for(int x=0;x<=cols;x++,i+=3) {
				vertices[i] = width*((float)x/cols-0.5f);
				vertices[i+1] = height*(0.5f-(float)y/rows);
			}
		}
		copyVerticesToBuffer();
	}

	public void copyVerticesToBuffer() {
		vertexBuffer.put(vertices).position(0);
	}

	public FloatBuffer generateTextureCoordinates(boolean topDown) {
		FloatBuffer coordinates = ByteBuffer.allocateDirect((cols+1)*(rows+1)*2*4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		for(int y=0;y<=rows;y++) {
			for(int x=0;x<=cols;x++) {
				coordinates.put((float)x/cols).put(topDown ? (float)y/rows : 1f-(float)y/rows);
			}
		}
		coordinates.position(0);
		return coordinates;
	}

	public void setColor(int color) {
		setColor(Color.red(color)/255f, Color.green(color)/255f, Color.blue(color)/255f, Color.alpha(color)/255f);
	}

	public void setColor(float red, float green, float blue, float alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	public void draw(GL10 gl) {
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glColor4f(red, green, blue, alpha);
		if(texture != null) {
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, texture.textureId);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texture.textureCoordinates);
		}
		gl.glDrawElements(GL10.GL_TRIANGLES, indexBuffer.capacity(), GL10.GL_UNSIGNED_SHORT, indexBuffer);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
