/*
 * Empty banner settings type; DAUBannerAdapter's constructor takes one but does not store it.
 */
package com.valdarix.jh.config;

public class DAUBannerConfig {
}
