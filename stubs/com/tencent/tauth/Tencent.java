/*
 * Stand-in for the QQ SDK's Tencent (a sign-in and share service, not rebuilt):
 * it holds no session, so it has nothing to release.
 */
package com.tencent.tauth;

import android.content.Context;

public class Tencent {

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public void releaseResource() {
	}
}
