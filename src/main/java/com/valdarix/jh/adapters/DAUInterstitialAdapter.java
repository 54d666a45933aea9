/*
 * Interstitial adapter base: a concrete adapter loads through requestAd, reports readiness through
 * isLoaded, shows on startShowAd, and passes show and close notices to the interstitial core
 * listener.
 */
package com.valdarix.jh.adapters;

import android.content.Context;

import com.valdarix.jh.config.DAUAdPlatDistribConfig;
import com.valdarix.jh.config.DAUInterstitialConfig;
import com.valdarix.jh.listenser.DAUInterstitialCoreListener;

public abstract class DAUInterstitialAdapter extends DAUAdapter {

	/**
	 * The same object the base class keeps, held with its interstitial type so onShowAd and
	 * onCloseAd can be reached.
	 */
	private final DAUInterstitialCoreListener coreListener;

	public DAUInterstitialAdapter(Context context, DAUInterstitialConfig config, DAUAdPlatDistribConfig adPlatConfig, DAUInterstitialCoreListener listener) {
		super(context, adPlatConfig, listener);
		this.coreListener = listener;
	}

	public abstract void startShowAd();

	public abstract boolean isLoaded();

	public void notifyShowAd() {
		coreListener.onShowAd(this);
	}

	public void notifyCloseAd() {
		coreListener.onCloseAd(this);
	}
}
