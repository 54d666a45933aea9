/*
 * Video adapter base: it adds showing, readiness and pause/resume to the shared request, and
 * forwards four playback notices (started, completed, rewarded, closed) to the video core
 * listener.
 */
package com.valdarix.jh.adapters;

import android.content.Context;

import com.valdarix.jh.config.DAUAdPlatDistribConfig;
import com.valdarix.jh.config.DAUVideoConfig;
import com.valdarix.jh.listenser.DAUVideoCoreListener;

public abstract class DAUVideoAdapter extends DAUAdapter {

	/**
	 * The constructor's listener, held with its video type; the base holds the same object for
	 * load and click notices.
	 */
	private final DAUVideoCoreListener coreListener;

	public DAUVideoAdapter(Context context, DAUVideoConfig config, DAUAdPlatDistribConfig adPlatConfig, DAUVideoCoreListener listener) {
		super(context, adPlatConfig, listener);
		this.coreListener = listener;
	}

	public abstract void startShowAd();

	public abstract boolean isLoaded();

	public abstract void onResume();

	public abstract void onPause();

	public void notifyVideoStarted() {
		coreListener.onVideoStarted(this);
	}

	public void notifyVideoCompleted() {
		coreListener.onVideoCompleted(this);
	}

	/**
	 * The reward string goes to the listener as given.
	 */
	public void notifyVideoRewarded(String reward) {
		coreListener.onVideoRewarded(this, reward);
	}

	public void notifyCloseVideoAd() {
		coreListener.onCloseVideoAd(this);
	}
}
