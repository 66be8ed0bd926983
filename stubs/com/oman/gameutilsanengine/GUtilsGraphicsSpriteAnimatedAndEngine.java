/*
 * Replacement for GUtilsGraphicsSpriteAnimatedAndEngine of the maker's utility library (not
 * served): an animated sprite of a tiled texture region at 0,0.
 */
package com.oman.gameutilsanengine;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class GUtilsGraphicsSpriteAnimatedAndEngine extends AnimatedSprite {

	public GUtilsGraphicsSpriteAnimatedAndEngine(final BaseGameActivity pActivity, final TiledTextureRegion pTiledTextureRegion) {
		super(0, 0, pTiledTextureRegion, pActivity.getVertexBufferObjectManager());
	}
}
