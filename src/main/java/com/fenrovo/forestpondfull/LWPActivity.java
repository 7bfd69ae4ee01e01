/*
 * Sets up the unlocked variant of the GL settings activity before the base onCreate runs.
 */
package com.fenrovo.forestpondfull;

import android.os.Bundle;

import com.fenrovo.forestpond.CustomSettings;
import com.fenrovo.forestpond.GLActivity;

public class LWPActivity extends GLActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		fullVersionURL = "market://details?id=com.fenrovo.forestpondfull";
		serviceName = "com.fenrovo.forestpondfull.LWPService";
		settings = new CustomSettings(this);
		// cs refers to the same object as settings, typed as CustomSettings.
		cs = (CustomSettings) settings;
		cs.unlockSettings = true;
		// Called last so every field above is assigned before the base setup runs.
		super.onCreate(savedInstanceState);
	}
}
