/*
 * Declares a single callback taking an integer type and a string.
 */
package com.aldalia.asisacup;

public interface TokenListener {
	void onTaskCompleteString(int type, String fromWhere);
}
