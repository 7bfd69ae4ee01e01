package com.fenrovo.glwallpaper;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.fenrovo.landscapewallpaper.LandscapeEngine;

/**
 * A live wallpaper that renders an engine of engineClass on the wallpaper's surface through a
 * GLSurfaceView. Subclasses set engineClass in init.
 */
public class GLLWPService extends WallpaperService {
	public Class<? extends LandscapeEngine> engineClass;

	@Override
	public void onCreate() {
		super.onCreate();
		init();
	}

	public void init() {
		engineClass = LandscapeEngine.class;
	}

	@Override
	public Engine onCreateEngine() {
		return new GLEngine();
	}

	public class GLEngine extends Engine {
		public LandscapeEngine le;
		public WallpaperGLSurfaceView view;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			try {
				le = engineClass.getDeclaredConstructor().newInstance();
			} catch(ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			le.start(GLLWPService.this);
			view = new WallpaperGLSurfaceView();
			view.setRenderer(le);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if(visible) {
				// Settings may have changed on the settings screen while the wallpaper was hidden.
				le.loadSettings();
				le.applySettings();
				view.onResume();
			} else {
				view.onPause();
			}
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			le.setOffset(xOffset, yOffset);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			view.onDestroy();
		}

		/** A GLSurfaceView on the wallpaper's surface instead of a window's. */
		public class WallpaperGLSurfaceView extends GLSurfaceView {
			public WallpaperGLSurfaceView() {
				super(GLLWPService.this);
			}

			@Override
			public SurfaceHolder getHolder() {
				return getSurfaceHolder();
			}

			public void onDestroy() {
				onDetachedFromWindow();
			}
		}
	}
}
