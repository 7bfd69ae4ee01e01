/*
 * Wallpaper service whose init() chooses LakeSideEngine as the engine class.
 */
package com.fenrovo.forestpondfull;

import com.fenrovo.forestpond.LakeSideEngine;
import com.fenrovo.glwallpaper.GLLWPService;

public class LWPService extends GLLWPService {
	@Override
	public void init() {
		engineClass = LakeSideEngine.class;
	}
}
