/*
 * Opens readmeActivity when the help button is clicked, with the main activity as both the context
 * and the starter.
 */
package com.torlaren.wchw;

import android.content.Intent;
import android.view.View;

/**
 * 帮助按钮单击监听器
 * 
 */
final class ReadmeClickListener implements View.OnClickListener {
	final MainActivity activity;

	ReadmeClickListener(MainActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.startActivity(new Intent(activity, readmeActivity.class));
	}
}
