package com.smaato.sdk.interstitial;

/** Stands in for the Smaato SDK: what went wrong with an interstitial. */
public enum InterstitialError {
	INVALID_REQUEST
}
