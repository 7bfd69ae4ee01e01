package com.fenrovo.landscapewallpaper;

import android.graphics.Color;

import com.kaleghis.game.Util;

/**
 * A colour that follows the time of day: the colours given are spread evenly over the day from
 * midnight, and the colour between two of them is blended.
 */
public class DayFader {
	public static final int DAY = 24*60*60*1000;
	public Interval interval = new Interval();
	private int[] colors;

	public DayFader(int... colors) {
		this.colors = colors;
	}

	/** timer: milliseconds since midnight. */
	public void setValue(long timer) {
		float position = (float)timer*colors.length/DAY;
		int i = (int)position%colors.length;
		int color = Util.colorTransition(colors[i], colors[(i+1)%colors.length], position-(int)position);
		interval.red = Color.red(color)/255f;
		interval.green = Color.green(color)/255f;
		interval.blue = Color.blue(color)/255f;
		interval.alpha = Color.alpha(color)/255f;
	}

	/** The colour for the time last set. */
	public static class Interval {
		public float red;
		public float green;
		public float blue;
		public float alpha;

		public int getColor() {
			return Color.argb(Math.round(alpha*255), Math.round(red*255), Math.round(green*255), Math.round(blue*255));
		}
	}
}
