/*
 * Settings screen for the lake wallpaper: it chooses LakeSideEngine as the engine class and keeps
 * a typed reference to the engine once it is created. Three seek bars edit wave size, balloon
 * count and distance. Each bar shows its value while it is dragged. On release it copies the value
 * into both this activity's settings and the engine's settings, then saves. Wave size and balloon
 * count take effect only when settings are unlocked; otherwise a notice is shown and setValues
 * resets the bars.
 */
package com.fenrovo.forestpond;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrovo.landscapewallpaper.LandscapeActivity;

public class GLActivity extends LandscapeActivity
{
	public CustomSettings cs;
	
	public LakeSideEngine lse;
	
	public SeekBar sbWaveSize;
	public TextView txtWaveSize;	
	public SeekBar sbDistance;
	public TextView txtDistance;	
	public SeekBar sbBalloonCount;
	public TextView txtBalloonCount;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// This is assigned before super.onCreate runs, so the base setup already sees this engine
		// class.
		engineClass = LakeSideEngine.class;
		
	    super.onCreate(savedInstanceState);
	}
	
	@Override
	public void initRenderer()
	{
		super.initRenderer();
		// The listeners below write to lse.cs, so this cast must happen before any bar is
		// released.
		lse = (LakeSideEngine) le;
	}
	
	@Override
	public void populateSpinners()
	{
		super.populateSpinners();
		
	    txtWaveSize = (TextView)findViewById(R.id.txtWaveSize);
	    // Repeated calls only look up the text views again; each bar and its listener are created
	    // once.
	    if (sbWaveSize == null)
	    {
		    sbWaveSize = (SeekBar)findViewById(R.id.sbWaveSize);
		    sbWaveSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		    {
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
				{
					txtWaveSize.setText(getString(R.string.waveSize) + ": " + progress);
				}
				
				public void onStartTrackingTouch(SeekBar seekBar){}
				public void onStopTrackingTouch(SeekBar seekBar)
				{
		        	if (settings.unlockSettings)
		        	{
						cs.waveSize = seekBar.getProgress();
						// This is copied into the engine's settings as well, so the engine sees
						// the new value and not only the saved copy.
						lse.cs.waveSize = cs.waveSize;
						cs.save();
		        	}
		        	else
		        	{
		    			Toast.makeText(GLActivity.this, getString(R.string.lockedSettings), Toast.LENGTH_LONG).show();
		    			// This moves the bar back to the stored value, undoing the user's drag.
		    			setValues();
		        	}
				}
			});
	    }
	    
	    txtBalloonCount = (TextView)findViewById(R.id.txtBalloonCount);
	    if (sbBalloonCount == null)
	    {
	    	sbBalloonCount = (SeekBar)findViewById(R.id.sbBalloonCount);    
		    sbBalloonCount.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		    {
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
				{
					txtBalloonCount.setText(getString(R.string.balloonCount) + ": " + progress);
				}
				
				public void onStartTrackingTouch(SeekBar seekBar){}
				public void onStopTrackingTouch(SeekBar seekBar)
				{
		        	if (settings.unlockSettings)
		        	{
						cs.balloonCount = seekBar.getProgress();
						lse.cs.balloonCount = cs.balloonCount;
						// Unlike wave size, a count change is also passed to the engine through
						// setBalloonCount.
						lse.setBalloonCount(cs.balloonCount);
						cs.save();
		        	}
		        	else
		        	{
		    			Toast.makeText(GLActivity.this, getString(R.string.lockedSettings), Toast.LENGTH_LONG).show();
		    			setValues();
		        	}
				}
			});
	    }
	    
	    txtDistance = (TextView)findViewById(R.id.txtDistance);
	    if (sbDistance == null)
	    {
	    	sbDistance = (SeekBar)findViewById(R.id.sbDistance);
		    sbDistance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		    {
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
				{
					txtDistance.setText(getString(R.string.distance) + ": " + progress);
				}
				
				public void onStartTrackingTouch(SeekBar seekBar){}
				public void onStopTrackingTouch(SeekBar seekBar)
				{
				    // Distance has no unlock check, so it is always applied and saved.
				    cs.distance = seekBar.getProgress();
				    lse.cs.distance = cs.distance;
				    cs.save();
				}
			});
	    }
	}
	
	@Override
	public void setValues()
	{
		super.setValues();
		
		// This needs populateSpinners to have run first; otherwise these bars are still null.
		sbWaveSize.setProgress(cs.waveSize);
		sbDistance.setProgress(cs.distance);
		sbBalloonCount.setProgress(cs.balloonCount);
	}	
}
