/*
 * Dialog button listener whose click does nothing, so pressing the button only closes the dialog.
 */
package com.solvefen.core;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}
}
