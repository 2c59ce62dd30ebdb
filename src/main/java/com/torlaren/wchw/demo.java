/*
 * Cocos2d-x game screen backed by the native cocos2dcpp library. Each resume increments the stored
 * times counter that MainActivity and readmeActivity read. Once UpdateUtils.isAdTimeReached
 * returns true, a resume also starts the self-reposting AdRunnable loop on this activity's
 * handler.
 */
package com.torlaren.wchw;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.solvefen.core.ConfigStore;
import com.solvefen.core.UpdateUtils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class demo extends Cocos2dxActivity {
	static {
		// Loading happens in the static initializer, so the native code is present before any
		// instance is created.
		System.loadLibrary("cocos2dcpp");
	}

	final Handler handler = new Handler();
	final Runnable adRunnable = new AdRunnable(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		try {
			if (!this.getPackageName().equals("com.torlaren.wchw.eng52")) {
				System.exit(-1);
			}
		} catch (Exception e) {
		}
		Log.i("aaaaaaa", "in oncreate---------------------------");
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		
		return glSurfaceView;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME )
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

			Log.i("aaaaaaa", "back-------------------------");
			// A Back or Home key press ends the whole process, not just this activity.
			System.exit(0);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		ConfigStore configStore = new ConfigStore(this, "dawanconfig");
		int times = configStore.getInt("times");
		Log.i("aaaaaaa", "in  times1111111111111 is---------------------------"+times);
		configStore.putInt("times", ++times);
		configStore.getInt("payvalue");
		if (UpdateUtils.isAdTimeReached()) {
			// Removing pending callbacks first keeps repeated resumes from stacking several ad
			// loops on the same handler.
			handler.removeCallbacks(adRunnable);
			handler.post(adRunnable);
		}
	}
}
