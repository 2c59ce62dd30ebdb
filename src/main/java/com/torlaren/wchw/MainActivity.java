/*
 * Start screen. onCreate reads the pay and run-count values from the "dawanconfig" store,
 * sometimes starts a CheckUpdateTask, and wires the start, readme and pub buttons to their
 * listeners. Those listeners read times, payValue, updateInfo and handler directly, so onCreate
 * must set these fields before any click arrives.
 */
package com.torlaren.wchw;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.solvefen.core.ConfigStore;
import com.solvefen.core.UpdateInfo;
import com.solvefen.core.UpdateUtils;
import com.torlaren.wchw.eng52.R;
import com.tencent.tauth.Tencent;

public class MainActivity extends Activity {
	private Button pubButton;
	private int maxPoint = 0;
	/**
	 * Run count loaded from the store; demo's onResume increments it, and the start button and the
	 * update check gate on it.
	 */
	int times = 0;
	int payValue = 0;
	private int qqZone = 0;
	private long lastBackPressTime = 0;
	private boolean hasShownDialog = false;
	private int lastCode = -1;
	final Handler handler = new Handler();
	
	final Runnable dialogRunnable = new DialogRunnable(this);
	UpdateInfo updateInfo;
	private Tencent tencent;
	
	protected final void showPendingDialog() {
		if(times == -1) return;
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.login_act);
		tencent = Tencent.createInstance(UpdateUtils.qqAppId, this);
		ConfigStore configStore = new ConfigStore(this, "dawanconfig");
		payValue = configStore.getInt("payvalue");
		qqZone = configStore.getInt("qqzone");
		times = configStore.getInt("times");
		Log.i("aaaaaaa", "pay value  is --------------------------"+payValue+"-times---"+times);
		updateInfo = new UpdateInfo();
		// The update check runs only when times modulo 3 is 1, for example at 1, 4 or 7; at 0, 2
		// or 3 no request is made.
		if(times % 3 == 1)
			new CheckUpdateTask(this).execute("");
		try {
			// Ends the process when the package name differs from the expected one; the empty
			// catch ignores any exception from the check.
			if (!this.getPackageName().equals("com.torlaren.wchw.eng52")) {
				System.exit(-1);
			}
		} catch (Exception e) {
		}
		findViewById(R.id.startBn)
				.setOnClickListener(new StartClickListener(this));
		findViewById(R.id.readmeBn)
				.setOnClickListener(new ReadmeClickListener(this));
		pubButton = findViewById(R.id.getpubBn);
		pubButton.setOnClickListener(new PubClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		tencent.releaseResource();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// A first press, or one more than 2500 ms after the previous press, only shows a toast
			// and records the time; a second press within 2500 ms exits the process.
			if ((System.currentTimeMillis() - lastBackPressTime) > 2500) {
				Toast.makeText(getApplicationContext(), "再按一次后退键退出程序",
						Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				System.exit(0);
			}
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		ConfigStore configStore = new ConfigStore(this, "dawanconfig");
		payValue = configStore.getInt("payvalue");
		times = configStore.getInt("times");
		int point = configStore.getInt(UpdateUtils.pointKey);
		// maxPoint only grows: a stored point below the current maximum is ignored.
		if (point >= maxPoint)
			maxPoint = point;
		pubButton.setVisibility(View.INVISIBLE);
	}
}
