package com.fenrovo.opengl;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrovo.forestpond.R;

/**
 * Settings kept in the one SharedPreferences file named by R.string.sharedPrefs, which the
 * settings screen writes and the wallpaper reads. Subclasses add their keys in loadCustom and
 * saveCustom.
 */
public class Settings
{
	private Context context;
	// Not saved: the activity sets it on each start.
	public boolean unlockSettings;
	public int speed;
	public int particleCount;

	public Settings(Context context)
	{
		this.context = context;
	}

	private SharedPreferences getPreferences()
	{
		return context.getSharedPreferences(context.getString(R.string.sharedPrefs), Context.MODE_PRIVATE);
	}

	public void load()
	{
		loadCustom(getPreferences());
	}

	public void save()
	{
		SharedPreferences.Editor editor = getPreferences().edit();
		saveCustom(editor);
		editor.commit();
	}

	public void loadCustom(SharedPreferences prefs)
	{
		speed = prefs.getInt("speed", 100);
		particleCount = prefs.getInt("particle_count", 20);
	}

	public void saveCustom(SharedPreferences.Editor editor)
	{
		editor.putInt("speed", speed);
		editor.putInt("particle_count", particleCount);
	}
}
