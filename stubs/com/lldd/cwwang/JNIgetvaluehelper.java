/*
 * Stand-in for the Java side of the cocos2d-x engine's native library (not rebuilt):
 * it keeps the handler and package name that it is given, for the engine to read.
 */
package com.lldd.cwwang;

import android.os.Handler;

public class JNIgetvaluehelper {
	public static Handler handler;
	public static String packageName;

	public static void setHandler(Handler handler) {
		JNIgetvaluehelper.handler = handler;
	}

	public static void setPackageName(String packageName) {
		JNIgetvaluehelper.packageName = packageName;
	}
}
