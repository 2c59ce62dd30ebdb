/*
 * Downloads one file off the main thread and hands it to the system installer. A GET that answers
 * 200 is saved in the app's external files folder under the URL's last path segment. The
 * main-thread step then opens that file with the package installer, or shows a failure alert when
 * no file came back.
 */
package com.solvefen.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 下载安装包，完成后交给系统安装
 * 
 */
final class DownloadTask extends AsyncTask {
	final Activity activity;

	DownloadTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// The single argument given to execute() must be the URL string.
		String url = (String) params[0];
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			HttpResponse httpResponse = httpClient.execute(new HttpGet(url));
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				File file = new File(activity.getExternalFilesDir(null),
						url.substring(url.lastIndexOf('/') + 1));
				try (FileOutputStream out = new FileOutputStream(file)) {
					httpResponse.getEntity().writeTo(out);
				}
				return file;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// This runs on every path, including the successful return.
			httpClient.getConnectionManager().shutdown();
		}
		// Any status other than 200 and any exception both end here, and onPostExecute treats null
		// as failure.
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (result == null) {
			UpdateUtils.showAlertDialog(activity, "下载失败", "下载失败，请稍后重试！", "确定");
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile((File) result),
				"application/vnd.android.package-archive");
		activity.startActivity(intent);
	}
}
