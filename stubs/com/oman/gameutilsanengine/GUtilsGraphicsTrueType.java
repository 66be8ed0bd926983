/*
 * Replacement for GUtilsGraphicsTrueType of the maker's utility library (not served): a font made
 * from a TrueType asset with a size and a colour.
 */
package com.oman.gameutilsanengine;

import org.andengine.opengl.font.Font;
import org.andengine.ui.activity.BaseGameActivity;

public class GUtilsGraphicsTrueType {

	private final Font mFont;

	public GUtilsGraphicsTrueType(final BaseGameActivity pActivity, final String pAssetPath, final float pSize, final int pColor, final int pAtlasWidth, final int pAtlasHeight) {
		this.mFont = new Font(pActivity.getAssets(), pAssetPath, pSize, pColor);
	}

	public Font getFont() {
		return this.mFont;
	}
}
