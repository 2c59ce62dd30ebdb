/*
 * Holds one update answer: the download URL and version text used by dialogs, plus two flags that
 * callers read and write directly.
 */
package com.solvefen.core;

public final class UpdateInfo {
	/**
	 * Starting at "" means the getters give an empty string, not null, until an update answer sets
	 * them.
	 */
	private String downloadUrl = "";
	private String versionText = "";
	private int minVersion;
	private String showAd = "";
	public boolean mustUpdate;
	public boolean payUse;

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getVersionText() {
		return versionText;
	}

	public void setVersionText(String versionText) {
		this.versionText = versionText;
	}

	public void setMinVersion(int minVersion) {
		this.minVersion = minVersion;
	}

	public void setShowAd(String showAd) {
		this.showAd = showAd;
	}
}
