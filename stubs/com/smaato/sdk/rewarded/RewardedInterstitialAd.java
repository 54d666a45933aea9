package com.smaato.sdk.rewarded;

/** Stands in for the Smaato SDK: a loaded rewarded ad, shown once. */
public class RewardedInterstitialAd {

	private final EventListener listener;
	private boolean available = true;

	RewardedInterstitialAd(EventListener listener) {
		this.listener = listener;
	}

	public boolean isAvailableForPresentation() {
		return available;
	}

	/**
	 * Starts the ad, rewards it and closes it.
	 */
	public void showAd() {
		available = false;
		listener.onAdStarted(this);
		listener.onAdReward(this);
		listener.onAdClosed(this);
	}
}
