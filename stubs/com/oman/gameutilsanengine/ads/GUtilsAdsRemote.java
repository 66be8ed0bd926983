/*
 * Plain stand-in for GUtilsAdsRemote of the maker's utility library: ad services are not rebuilt,
 * so it shows no ad.
 */
package com.oman.gameutilsanengine.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

public class GUtilsAdsRemote {

	public GUtilsAdsRemote(final Context pContext, final String pPackageName) {
	}

	public void checkPubli(final Activity pActivity, final FrameLayout pFrameLayout, final String pIdAd, final String pIdAdInterstitial, final AdSize pAdSize) {
	}
}
