package com.smaato.sdk.interstitial;

/** Stands in for the Smaato SDK: a load that failed. */
public class InterstitialRequestError {

	private final InterstitialError error;

	InterstitialRequestError(InterstitialError error) {
		this.error = error;
	}

	public InterstitialError getInterstitialError() {
		return error;
	}
}
