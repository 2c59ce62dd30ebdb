/*
 * Keeps int and string settings in one private SharedPreferences file. Each put commits before it
 * returns, so another ConfigStore opened on the same name reads the new value at once.
 */
package com.solvefen.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigStore {
	private final SharedPreferences preferences;

	public ConfigStore(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public int getInt(String key) {
		// A key that was never written reads as 0.
		return preferences.getInt(key, 0);
	}

	public void putInt(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}

	public String getString(String key) {
		return preferences.getString(key, "");
	}

	public void putString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}
}
