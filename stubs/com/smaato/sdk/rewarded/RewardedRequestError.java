package com.smaato.sdk.rewarded;

/** Stands in for the Smaato SDK: a load that failed. */
public class RewardedRequestError {

	private final RewardedError error;

	RewardedRequestError(RewardedError error) {
		this.error = error;
	}

	public RewardedError getRewardedError() {
		return error;
	}
}
