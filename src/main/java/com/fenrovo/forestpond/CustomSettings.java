/*
 * Extends the landscape settings with three integers, which are read from and written to shared
 * preferences under the same keys, so a save followed by a load returns the same values.
 */
package com.fenrovo.forestpond;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrovo.landscapewallpaper.LandscapeSettings;

public class CustomSettings extends LandscapeSettings
{
	public int waveSize;
	public int distance;
	public int balloonCount;
	
	public CustomSettings(Context context)
	{
		super(context);
	}

	@Override
	public void loadCustom(SharedPreferences prefs)
	{
		super.loadCustom(prefs);
		// Defaults apply when a key is absent: wave size 30, distance 100 and three balloons.
		waveSize = prefs.getInt("wave_size", 30);
		distance = prefs.getInt("distance", 100);
		balloonCount = prefs.getInt("balloon_count", 3);
	}

	@Override
	public void saveCustom(SharedPreferences.Editor editor)
	{
		super.saveCustom(editor);
		editor.putInt("wave_size", waveSize);
		editor.putInt("distance", distance);
		editor.putInt("balloon_count", balloonCount);
	}
}
