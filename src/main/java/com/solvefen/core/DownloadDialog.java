/*
 * Offers a download in an alert dialog that shows the title field as its title and the update's
 * version text as its message. The positive button runs a DownloadTask on the update's download
 * URL. The negative button gets an EmptyClickListener.
 */
package com.solvefen.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 下载对话框：显示版本说明，点击下载后下载安装包并安装
 * 
 */
public class DownloadDialog implements DialogInterface.OnClickListener {
	final Activity activity;
	final UpdateInfo updateInfo;
	/**
	 * Only show() reads this, so a subclass has to set it in its constructor.
	 */
	String title = "下载";

	public DownloadDialog(Activity activity, UpdateInfo updateInfo) {
		this.activity = activity;
		this.updateInfo = updateInfo;
	}

	public final void show() {
		new AlertDialog.Builder(activity).setTitle(title)
				.setMessage(updateInfo.getVersionText())
				.setPositiveButton("下载", this)
				.setNegativeButton("取消", new EmptyClickListener()).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new DownloadTask(activity).execute(updateInfo.getDownloadUrl());
	}
}
