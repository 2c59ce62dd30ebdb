/*
 * Readme screen that picks one of two layouts. After more than 3 runs, and once CheckUpdateTask
 * has stored a download base URL, it fills updateInfo with that URL plus ebookApkName and a fixed
 * description, and shows a layout with a download button. Otherwise it shows the plain layout.
 * Both layouts have a return button that finishes the activity.
 */
package com.torlaren.wchw;

import android.app.Activity;
import android.os.Bundle;

import com.solvefen.core.ConfigStore;
import com.solvefen.core.UpdateInfo;
import com.solvefen.core.UpdateUtils;
import com.torlaren.wchw.eng52.R;

public class readmeActivity extends Activity {
	UpdateInfo updateInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			if (!this.getPackageName().equals("com.torlaren.wchw.eng52")) {
				System.exit(-1);
			}
		} catch (Exception e) {
		}
		updateInfo = new UpdateInfo();  
		ConfigStore configStore = new ConfigStore(this, "dawanconfig");
		int times = configStore.getInt("times");
		String url = configStore.getString(UpdateUtils.urlKey);
		// For example, times 5 with a stored URL shows readme_act2; times 2, or an empty stored
		// URL, shows readme_act.
		if (times > 3 && !url.equals("")) {
			this.updateInfo.setDownloadUrl(url + "/" + UpdateUtils.ebookApkName);
			this.updateInfo
					.setVersionText("郎朗点读机是所有书本的汇集版本，里面丰富的资源更能满足您的点读需求；赶快下载吧！");
			this.updateInfo.setMinVersion(100);
			this.updateInfo.setShowAd("50");
			setContentView(R.layout.readme_act2);
			findViewById(R.id.downBn)
					.setOnClickListener(new DownloadClickListener(this));
		} else
			setContentView(R.layout.readme_act);
		findViewById(R.id.returnButton)
				.setOnClickListener(new FinishClickListener(this));
	}

}
