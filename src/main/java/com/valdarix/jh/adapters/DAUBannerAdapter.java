/*
 * Banner adapter base: it keeps the host's container so that a concrete adapter can place its
 * banner there through addAdView, and it leaves onResume and onPause to each platform.
 */
package com.valdarix.jh.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valdarix.jh.config.DAUAdPlatDistribConfig;
import com.valdarix.jh.config.DAUBannerConfig;
import com.valdarix.jh.listenser.DAUBannerCoreListener;

public abstract class DAUBannerAdapter extends DAUAdapter {

	private final ViewGroup container;

	public DAUBannerAdapter(ViewGroup viewGroup, Context context, DAUBannerConfig config, DAUAdPlatDistribConfig adPlatConfig, DAUBannerCoreListener listener) {
		super(context, adPlatConfig, listener);
		this.container = viewGroup;
	}

	/**
	 * Shows the banner in the host's container, in place of the one before.
	 */
	public void addAdView(View view) {
		// Emptying the container first makes the new view its only child, so ad views never pile
		// up across loads.
		container.removeAllViews();
		container.addView(view);
	}

	public abstract void onResume();

	public abstract void onPause();
}
