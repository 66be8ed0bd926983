/*
 * Plain stand-in for GUtilsAdsAdmob of the maker's utility library: ad services are not rebuilt.
 */
package com.oman.gameutilsanengine.ads;

public class GUtilsAdsAdmob {
}
