/*
 * Writes each message to the Android log at debug level under the tag DAU.
 */
package com.valdarix.jh.utils;

import android.util.Log;

public class DAULogger {

	public static void LogDByDebug(String msg) {
		Log.d("DAU", msg);
	}
}
