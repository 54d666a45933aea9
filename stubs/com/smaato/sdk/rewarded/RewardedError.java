package com.smaato.sdk.rewarded;

/** Stands in for the Smaato SDK: what went wrong with a rewarded ad. */
public enum RewardedError {
	INVALID_REQUEST
}
