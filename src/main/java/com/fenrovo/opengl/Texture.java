/*
 * Generates one texture name, binds it, sets linear filtering and edge clamping, then uploads the
 * bitmap as level 0; the plane that owns it attaches coordinates afterwards.
 */
package com.fenrovo.opengl;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/** A bitmap uploaded as a GL texture, with the texture coordinates of the plane that shows it. */
public class Texture {
	public int textureId;
	public FloatBuffer textureCoordinates;

	public Texture(GL10 gl, Bitmap bmp) {
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		textureId = ids[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		// This fills whichever texture is bound, so it must follow the bind above; without
		// mipmaps, the non-mipmap minification filter is required.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
	}

	public void setTextureCoordinates(FloatBuffer textureCoordinates) {
		this.textureCoordinates = textureCoordinates;
	}
}
