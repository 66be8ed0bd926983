/*
 * Replacement for GUtilsGraphicsSpriteAndEngine of the maker's utility library (not served): a
 * sprite of a texture region at 0,0.
 */
package com.oman.gameutilsanengine;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class GUtilsGraphicsSpriteAndEngine extends Sprite {

	public GUtilsGraphicsSpriteAndEngine(final BaseGameActivity pActivity, final TextureRegion pTextureRegion) {
		super(0, 0, pTextureRegion, pActivity.getVertexBufferObjectManager());
	}

	public GUtilsGraphicsSpriteAndEngine(final BaseGameActivity pActivity, final TextureRegion pTextureRegion, final int pZIndex) {
		this(pActivity, pTextureRegion);
		this.setZIndex(pZIndex);
	}
}
