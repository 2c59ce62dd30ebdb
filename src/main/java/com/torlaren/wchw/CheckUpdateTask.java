/*
 * Checks the update server in the background. doInBackground posts an empty form to
 * UpdateUtils.serverUrl, parses the JSON reply into MainActivity's updateInfo and saves the
 * download base URL in the "dawanconfig" store. onPostExecute then runs on the UI thread and shows
 * a PaidUpdateDialog when payUse is set. StartClickListener reads the same updateInfo object
 * later.
 */
package com.torlaren.wchw;

import android.os.AsyncTask;

import com.solvefen.core.ConfigStore;
import com.solvefen.core.PaidUpdateDialog;
import com.solvefen.core.UpdateUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

final class CheckUpdateTask extends AsyncTask {
	final MainActivity activity;

	public CheckUpdateTask(MainActivity mainactivity) {
		activity = mainactivity;
	}

	/**
	 * 获取更新信息
	 */
	private Void fetchVersionInfo() {
		HttpPost httpPost = new HttpPost(UpdateUtils.serverUrl);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse httpResponse = httpClient.execute(httpPost);
			// Only an HTTP 200 reply is parsed; any other status leaves updateInfo untouched.
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String result = EntityUtils.toString(httpResponse.getEntity());
				JSONObject jsonObject = new JSONObject(result.trim());
				// A missing key or a wrong type makes the JSON getter throw, which stops parsing
				// at that field; the setters that ran before it keep their values.
				this.activity.updateInfo.setDownloadUrl(jsonObject
						.getString("DownLoadUrl") + "/" + UpdateUtils.updateApkName);
				this.activity.updateInfo.setVersionText(jsonObject
						.getString("versionstr"));
				this.activity.updateInfo.setMinVersion(jsonObject
						.getInt("minversion"));
				this.activity.updateInfo.setShowAd(jsonObject
						.getString("isshowad"));
				this.activity.updateInfo.mustUpdate = jsonObject
						.getBoolean("mustupdate");
				this.activity.updateInfo.payUse = jsonObject
						.getBoolean("ispayuse");
				ConfigStore configStore = new ConfigStore(this.activity,
						"dawanconfig");
				// Only the base URL is stored, without an apk name, so readmeActivity can append
				// ebookApkName to it.
				configStore.putString(UpdateUtils.urlKey,
						jsonObject.getString("DownLoadUrl"));

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Shutting down in finally releases the client's connections whether the request
			// succeeded or threw.
			httpClient.getConnectionManager().shutdown();
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchVersionInfo();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// payUse is read here whether or not the fetch succeeded.
		if (activity.updateInfo.payUse){
			new PaidUpdateDialog(activity, activity.updateInfo).show();			
		}

	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
	}

}
