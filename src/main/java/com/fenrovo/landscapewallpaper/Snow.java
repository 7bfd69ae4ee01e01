package com.fenrovo.landscapewallpaper;

/** A layer of snow flakes; it follows the wallpaper's horizontal scroll offset. */
public class Snow {
	public float xOffset;

	public void offset(float xOffset) {
		this.xOffset = xOffset;
	}
}
