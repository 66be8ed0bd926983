/*
 * Replacement for GUtilsSharedVariables of the maker's utility library (not served): values kept
 * in the app's SharedPreferences of the given name. Unset values read as "", 0 and false.
 */
package com.oman.gameutilsanengine;

import android.content.Context;
import android.content.SharedPreferences;

public class GUtilsSharedVariables {

	private final SharedPreferences mPreferences;

	public GUtilsSharedVariables(final Context pContext, final String pName) {
		this.mPreferences = pContext.getSharedPreferences(pName, Context.MODE_PRIVATE);
	}

	public String getVariable(final String pKey) {
		return this.mPreferences.getString(pKey, "");
	}

	public void setVariable(final String pKey, final String pValue) {
		this.mPreferences.edit().putString(pKey, pValue).commit();
	}

	public int getVariableInt(final String pKey) {
		return this.mPreferences.getInt(pKey, 0);
	}

	public void setVariableInt(final String pKey, final int pValue) {
		this.mPreferences.edit().putInt(pKey, pValue).commit();
	}

	public boolean getVariableBoolean(final String pKey) {
		return this.mPreferences.getBoolean(pKey, false);
	}

	public void setVariableBoolean(final String pKey, final boolean pValue) {
		this.mPreferences.edit().putBoolean(pKey, pValue).commit();
	}
}
