/*
 * Runnable that calls the MainActivity's showPendingDialog and then logs; it sets no delay and
 * does not post itself again.
 */
package com.torlaren.wchw;

import android.util.Log;

final class DialogRunnable implements Runnable {
	  final MainActivity activity;

	  DialogRunnable(MainActivity mainactivity)
	  {
	    activity = mainactivity;
	  }

	  @Override
	  public final void run()
	  {
		  activity.showPendingDialog();
		  Log.i("aaaaaaa", "show dialoag--------------------------");
	  }

}
