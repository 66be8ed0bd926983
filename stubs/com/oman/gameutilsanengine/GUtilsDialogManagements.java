/*
 * Plain stand-in for GUtilsDialogManagements of the maker's utility library: its version checks
 * need the maker's server, which is not rebuilt, so they do nothing here.
 */
package com.oman.gameutilsanengine;

import android.app.Activity;
import android.content.Context;

public class GUtilsDialogManagements {

	public GUtilsDialogManagements(final Context pContext, final String pAppName, final Activity pActivity) {
	}

	public void doChecks() {
	}
}
