/*
 * Start button handler with three outcomes: a no-network alert, a forced paid-update dialog, or
 * launching demo after it sets up JNIgetvaluehelper.
 */
package com.torlaren.wchw;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.solvefen.core.PaidUpdateDialog;
import com.solvefen.core.UpdateUtils;
import com.lldd.cwwang.JNIgetvaluehelper;

/**
 * 开始按钮单击监听器
 * 
 */
final class StartClickListener implements View.OnClickListener {
	final MainActivity activity;

	StartClickListener(MainActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onClick(View view) {
			// The offline alert needs all three conditions: no connection, more than 3 runs, and
			// payValue not 100. For example, offline with times 2 skips the alert and moves on to
			// the update check.
			if (!UpdateUtils.isNetworkConnected(activity)
					&& activity.times > 3 && activity.payValue != 100) {
				UpdateUtils.showAlertDialog(activity, "未连接网络", "您未联网，请连接网络使用！",
						"确定");
			} else if(activity.updateInfo.payUse && activity.updateInfo.mustUpdate){
				new PaidUpdateDialog(activity, activity.updateInfo).show();
			} else {
				JNIgetvaluehelper.setHandler(activity.handler);
				JNIgetvaluehelper.setPackageName("lldd_ver10");
				Log.i("main", " --yesyes----------------------lldd_ver10");
				Intent intent = new Intent(activity, demo.class);
				activity.startActivity(intent);
			}
	}
}
