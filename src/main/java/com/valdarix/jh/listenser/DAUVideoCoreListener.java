/*
 * Adds the four notices DAUVideoAdapter sends during playback (started, completed, rewarded with a
 * reward string, and closed) to the shared load and click ones.
 */
package com.valdarix.jh.listenser;

import com.valdarix.jh.adapters.DAUVideoAdapter;

public interface DAUVideoCoreListener extends DAUCoreListener {

	void onVideoStarted(DAUVideoAdapter adapter);

	void onVideoCompleted(DAUVideoAdapter adapter);

	void onVideoRewarded(DAUVideoAdapter adapter, String reward);

	void onCloseVideoAd(DAUVideoAdapter adapter);
}
