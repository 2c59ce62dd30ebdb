/*
 * Shared static settings and helpers for the update and sharing flow: preference keys, apk file
 * names, the update server address and share texts, plus a dialog helper, a time gate and a
 * connectivity check. The fields are mutable statics that other classes read, so any change to
 * them is visible across the whole process.
 */
package com.solvefen.core;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public final class UpdateUtils {

	public static String pointKey = "point";
	public static String urlKey = "updateurl";
	public static String updateApkName = "1210.apk";
	public static String ebookApkName = "ebook.apk";
	public static String serverUrl = "https://update.example/UpdateForm.aspx";
	public static String promptMessage = "朗朗点读机；小伙伴们，快点击链接下载使用吧！";
	public static String shareMessage = "我正在用朗朗点读机，在手机和平板也可以点读的安卓点读机；哪里不会点哪里！爸爸再也不用担心俺的学习喽！";
	public static String pendingUrl = "";
	public static String pendingName = "";
	public static String qqAppId = "YOUR_QQ_APP_ID";
	public static boolean shareRewarded = false;
	public static String shareSuccessMessage = "成功分享到qq空间，就能升级为高品质点读；和你的小伙伴一起分享吧！(分享成功后请返回本应用才能升级成功)";

	public static String downloadUrl = "";

	public static String versionText = "";

	public static String adText = "";
	public static String statusText = "";

	public static void showAlertDialog(Context context, String title,
			String message, String btnText) {
		// The positive button gets a listener that does nothing, so pressing it only dismisses the
		// dialog.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(btnText, new EmptyClickListener()).show();
	}

	public static boolean isAdTimeReached() {
		long nowTime = System.currentTimeMillis();
		Log.i("canshowdawanvie", "nowTime is -----------------------------------------------"+nowTime);
		// Returns true once the current time in milliseconds reaches this fixed constant; before
		// then, callers skip the work they gate on it.
		return nowTime >= Long.parseLong("1427123619865");

	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager conn = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conn != null) {
			NetworkInfo[] networkInfo = conn.getAllNetworkInfo();
			if (networkInfo != null) {
				// One network in the CONNECTED state is enough to return true; a null service or a
				// null array gives false.
				for (int i = 0; i < networkInfo.length; i++) {
					if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
