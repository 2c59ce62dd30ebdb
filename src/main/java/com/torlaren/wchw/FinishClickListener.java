/*
 * Click handler that closes the readmeActivity it was built with by calling that activity's finish
 * method.
 */
package com.torlaren.wchw;

import android.view.View;

/**
 * 退出按钮单击监听器
 * 
 */
final class FinishClickListener implements View.OnClickListener {

	final readmeActivity activity;

	FinishClickListener(readmeActivity readmeactivity) {
		activity = readmeactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
