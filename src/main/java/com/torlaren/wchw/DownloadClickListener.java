/*
 * Click handler for the readme screen's download button: it opens a DownloadDialog built from that
 * activity's updateInfo, which readmeActivity fills before it attaches this listener.
 */
package com.torlaren.wchw;

import android.view.View;

import com.solvefen.core.DownloadDialog;

/**
 * DownloadButton单击监听器
 * 
 */
final class DownloadClickListener implements View.OnClickListener {
	final readmeActivity activity;

	DownloadClickListener(readmeActivity readmeactivity) {
		activity = readmeactivity;
	}

	@Override
	public final void onClick(View view) {
		new DownloadDialog(activity, activity.updateInfo).show();
	}

}
