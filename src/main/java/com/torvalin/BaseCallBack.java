/*
 * Success and failure callback pair; each receives arbitrary varargs result data.
 */
package com.torvalin;

public interface BaseCallBack {
	void onSuccess(Object... info);
	void onFailed(Object... info);
}
