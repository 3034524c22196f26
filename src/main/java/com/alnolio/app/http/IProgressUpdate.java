/*
 * Receives bytes transferred so far and the total size.
 */
package com.alnolio.app.http;

public interface IProgressUpdate {
	void onProgress(long current,long count);
}
