package com.kaleghis.game;

import android.graphics.Color;

public class Util {
	/** The colour amount of the way from one colour to another, channel by channel, alpha included. */
	public static int colorTransition(int from, int to, float amount) {
		return Color.argb(
				(int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * amount),
				(int) (Color.red(from) + (Color.red(to) - Color.red(from)) * amount),
				(int) (Color.green(from) + (Color.green(to) - Color.green(from)) * amount),
				(int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * amount));
	}
}
