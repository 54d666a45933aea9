package com.smaato.sdk.banner.ad;

/** Stands in for the Smaato SDK: a banner's size in dp. */
public enum BannerAdSize {
	XX_LARGE_320x50(320, 50);

	public final int width;
	public final int height;

	BannerAdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
