package com.smaato.sdk.banner.ad;

/** Stands in for the Smaato SDK: how often a banner reloads by itself. */
public enum AutoReloadInterval {
	DISABLED
}
