package com.smaato.sdk.interstitial;

import android.os.Handler;
import android.os.Looper;

/** Stands in for the Smaato SDK: loads interstitials. */
public final class Interstitial {

	/**
	 * Answers later on the main thread: an ad, or an invalid request when the adspace id is not a
	 * number.
	 */
	public static void loadAd(String adSpaceId, EventListener listener) {
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			if (adSpaceId.matches("\\d+")) {
				listener.onAdLoaded(new InterstitialAd(listener));
			} else {
				listener.onAdFailedToLoad(new InterstitialRequestError(InterstitialError.INVALID_REQUEST));
			}
		}, 300);
	}
}
