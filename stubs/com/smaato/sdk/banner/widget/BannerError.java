package com.smaato.sdk.banner.widget;

/** Stands in for the Smaato SDK: why a banner did not load. */
public enum BannerError {
	INVALID_REQUEST
}
