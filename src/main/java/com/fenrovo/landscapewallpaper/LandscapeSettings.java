/*
 * Adds the moon's size and placement, the silhouette and the two cloud layers to the speed and
 * particle count that the base class already loads and saves. Each key must be spelled the same in
 * loadCustom and saveCustom, or saved values are lost.
 */
package com.fenrovo.landscapewallpaper;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrovo.opengl.Settings;

public class LandscapeSettings extends Settings
{
	public int moonSize;
	public int moonHorizontal;
	public int moonVertical;
	public boolean silhouette;
	public boolean highClouds;
	public boolean lowClouds;

	public LandscapeSettings(Context context)
	{
		super(context);
	}

	@Override
	public void loadCustom(SharedPreferences prefs)
	{
		super.loadCustom(prefs);
		// Defaults for a first run: moon size 30 at 140 across and 220 up, no silhouette, both
		// cloud layers on.
		moonSize = prefs.getInt("moon_size", 30);
		moonHorizontal = prefs.getInt("moon_horizontal", 140);
		moonVertical = prefs.getInt("moon_vertical", 220);
		silhouette = prefs.getBoolean("silhouette", false);
		highClouds = prefs.getBoolean("high_clouds", true);
		lowClouds = prefs.getBoolean("low_clouds", true);
	}

	@Override
	public void saveCustom(SharedPreferences.Editor editor)
	{
		super.saveCustom(editor);
		editor.putInt("moon_size", moonSize);
		editor.putInt("moon_horizontal", moonHorizontal);
		editor.putInt("moon_vertical", moonVertical);
		editor.putBoolean("silhouette", silhouette);
		editor.putBoolean("high_clouds", highClouds);
		editor.putBoolean("low_clouds", lowClouds);
	}
}
