/*
 * Listener for the pub button whose click does nothing; MainActivity also hides that button on
 * every resume.
 */
package com.torlaren.wchw;

import android.view.View;

final class PubClickListener implements View.OnClickListener {
	final MainActivity activity;

	PubClickListener(MainActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onClick(View view) {
	}

}
