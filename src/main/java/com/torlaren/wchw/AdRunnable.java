/*
 * Task that schedules itself: each run logs, then posts the activity's own adRunnable on that
 * activity's handler again 200000 ms later, so it repeats until its callbacks are removed.
 */
package com.torlaren.wchw;

import android.util.Log;

final class AdRunnable implements Runnable {

	final demo activity;

	AdRunnable(demo demoActivity) {
		activity = demoActivity;
	}

	@Override
	public final void run() {
		Log.i("aaaaaaa", "show ad---------------------------");
		activity.handler.postDelayed(activity.adRunnable, 200000L);
	}

}
