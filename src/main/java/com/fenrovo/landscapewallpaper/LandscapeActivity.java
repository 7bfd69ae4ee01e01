/*
 * Builds its own engine from engineClass as the live preview, then ties the controls to the
 * settings: setValues copies settings into the bars and boxes, and a finished drag or a box click
 * runs saveValues, which writes the preferences and has the preview engine reload them. The
 * preview engine keeps its own settings object, so the two meet only through the shared
 * preferences. onCreate's order matters: settings load before the controls are filled, and the
 * controls are looked up before setValues reads them.
 */
package com.fenrovo.landscapewallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrovo.forestpond.R;

/**
 * The settings screen: a live preview of the engine above the controls for the settings that the
 * landscape reads. Subclasses set engineClass, and may set settings, before onCreate.
 */
public class LandscapeActivity extends Activity
{
	public Class<? extends LandscapeEngine> engineClass;
	public LandscapeSettings settings;
	public LandscapeEngine le;
	public Handler handler;
	public String fullVersionURL;
	public String serviceName;

	public SeekBar sbParticleCount;
	public SeekBar sbSpeed;
	public SeekBar sbMoonSize;
	public SeekBar sbMoonHorizontal;
	public SeekBar sbMoonVertical;
	public CheckBox cbSilhouette;
	public CheckBox cbHighClouds;
	public CheckBox cbLowClouds;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		handler = new Handler(Looper.getMainLooper());
		// A subclass may supply settings of its own type before this runs; otherwise the base set
		// is used.
		if (settings == null)
		{
			settings = new LandscapeSettings(this);
		}
		settings.load();
		setContentView(R.layout.main);
		initRenderer();
		populateSpinners();
		setValues();
	}

	public void initRenderer()
	{
		try
		{
			// engineClass needs a no-argument constructor; a missing or inaccessible one becomes
			// an IllegalStateException.
			le = engineClass.getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
		// start loads the engine's settings before setRenderer lets frames draw with them.
		le.start(this);
		((GLSurfaceView)findViewById(R.id.glview)).setRenderer(le);
	}

	public void populateSpinners()
	{
		sbParticleCount = setUpBar(R.id.sbParticleCount, R.id.txtParticleCount, R.string.particleCount);
		sbSpeed = setUpBar(R.id.sbSpeed, R.id.txtSpeed, R.string.speed);
		sbMoonSize = setUpBar(R.id.sbMoonSize, R.id.txtMoonSize, R.string.moonSize);
		sbMoonHorizontal = setUpBar(R.id.sbMoonHorizontal, R.id.txtMoonHorizontal, R.string.horizontalPlacement);
		sbMoonVertical = setUpBar(R.id.sbMoonVertical, R.id.txtMoonVertical, R.string.verticalPlacement);
		// One listener serves all three boxes.
		View.OnClickListener save = new View.OnClickListener()
		{
			public void onClick(View v)
			{
				saveValues();
			}
		};
		cbSilhouette = (CheckBox)findViewById(R.id.cbSilhouette);
		cbSilhouette.setOnClickListener(save);
		cbHighClouds = (CheckBox)findViewById(R.id.cbHighClouds);
		cbHighClouds.setOnClickListener(save);
		cbLowClouds = (CheckBox)findViewById(R.id.cbLowClouds);
		cbLowClouds.setOnClickListener(save);

		findViewById(R.id.btnSetWallpaper).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				// This ComponentName takes its package from this activity and its class from
				// serviceName.
				intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(LandscapeActivity.this, serviceName));
				startActivity(intent);
			}
		});
		findViewById(R.id.btnUnlockSettings).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fullVersionURL)));
			}
		});
	}

	// The label follows the bar; letting go of the bar saves the settings.
	private SeekBar setUpBar(int barId, final int labelId, final int nameId)
	{
		SeekBar bar = (SeekBar)findViewById(barId);
		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			// This also fires for setProgress in setValues, so each label matches the loaded
			// value, e.g. "Speed: 150".
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				((TextView)findViewById(labelId)).setText(getString(nameId) + ": " + progress);
			}

			public void onStartTrackingTouch(SeekBar seekBar){}
			// Saving waits for the end of a drag rather than following every step.
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				saveValues();
			}
		});
		return bar;
	}

	// Saves what the controls show and hands it to the preview engine, unless settings are locked.
	private void saveValues()
	{
		// While locked, setValues puts the unchanged settings back into the controls, so a moved
		// bar or a clicked box snaps back.
		if (!settings.unlockSettings)
		{
			Toast.makeText(this, getString(R.string.lockedSettings), Toast.LENGTH_LONG).show();
			setValues();
			return;
		}
		settings.particleCount = sbParticleCount.getProgress();
		settings.speed = sbSpeed.getProgress();
		settings.moonSize = sbMoonSize.getProgress();
		settings.moonHorizontal = sbMoonHorizontal.getProgress();
		settings.moonVertical = sbMoonVertical.getProgress();
		settings.silhouette = cbSilhouette.isChecked();
		settings.highClouds = cbHighClouds.isChecked();
		settings.lowClouds = cbLowClouds.isChecked();
		settings.save();
		// The engine reloads from the preferences because its settings object is not this one;
		// applySettings then hands on what it does not read each frame.
		le.loadSettings();
		le.applySettings();
	}

	public void setValues()
	{
		sbParticleCount.setProgress(settings.particleCount);
		sbSpeed.setProgress(settings.speed);
		sbMoonSize.setProgress(settings.moonSize);
		sbMoonHorizontal.setProgress(settings.moonHorizontal);
		sbMoonVertical.setProgress(settings.moonVertical);
		cbSilhouette.setChecked(settings.silhouette);
		cbHighClouds.setChecked(settings.highClouds);
		cbLowClouds.setChecked(settings.lowClouds);
		((TextView)findViewById(R.id.txtUnlockSettings)).setText(settings.unlockSettings ? R.string.settingsUnlockedText : R.string.settingsLockedText);
	}
}
