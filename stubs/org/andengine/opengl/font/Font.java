/*
 * Stand-in for AndEngine's Font (GLES2 branch), made from a TrueType asset, which must exist. No
 * glyphs are drawn: a string is measured at 0.55 of the font size a character, a line at 1.2.
 */
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;

public class Font {

	private final float mSize;
	private final int mColor;

	public Font(final AssetManager pAssetManager, final String pAssetPath, final float pSize, final int pColor) {
		try {
			pAssetManager.open(pAssetPath).close();
		} catch(final IOException e) {
			throw new IllegalArgumentException("No font asset " + pAssetPath, e);
		}
		this.mSize = pSize;
		this.mColor = pColor;
	}

	public float getStringWidth(final String pText) {
		return pText.length() * this.mSize * 0.55f;
	}

	public float getLineHeight() {
		return this.mSize * 1.2f;
	}
}
