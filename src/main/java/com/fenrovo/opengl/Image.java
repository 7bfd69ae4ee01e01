package com.fenrovo.opengl;

/** A picture from the resources placed in the scene: its position and its size relative to a plane's. */
public class Image {
	public float x;
	public float y;
	public int resourceId;
	public float width;
	public float height;

	public Image(int x, int y, int resourceId, float width, float height) {
		this.x = x;
		this.y = y;
		this.resourceId = resourceId;
		this.width = width;
		this.height = height;
	}
}
