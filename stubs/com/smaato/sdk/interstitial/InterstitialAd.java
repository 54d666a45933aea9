package com.smaato.sdk.interstitial;

import android.app.Activity;

/** Stands in for the Smaato SDK: a loaded interstitial, shown once. */
public class InterstitialAd {

	private final EventListener listener;
	private boolean available = true;

	InterstitialAd(EventListener listener) {
		this.listener = listener;
	}

	public boolean isAvailableForPresentation() {
		return available;
	}

	/**
	 * Opens the ad, counts an impression and closes it.
	 */
	public void showAd(Activity activity) {
		available = false;
		listener.onAdOpened(this);
		listener.onAdImpression(this);
		listener.onAdClosed(this);
	}
}
