/*
 * A DownloadDialog that only swaps in the paid-version title, before show() can read it.
 */
package com.solvefen.core;

import android.app.Activity;

/**
 * 升级到付费版本的下载对话框
 * 
 */
public final class PaidUpdateDialog extends DownloadDialog {

	public PaidUpdateDialog(Activity activity, UpdateInfo updateInfo) {
		super(activity, updateInfo);
		title = "需要升级到付费版本";
	}
}
