/*
 * Adds nothing to the core listener, so banners report only load results and clicks.
 */
package com.valdarix.jh.listenser;

public interface DAUBannerCoreListener extends DAUCoreListener {
}
