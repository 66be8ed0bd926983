/*
 * Stand-in for AndEngine's RectangularShape (GLES2 branch): an entity with a size that can be a
 * scene's touch area. Its bounds are its scene position and size, scaled about its centre.
 */
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class RectangularShape extends Entity implements IAreaShape, Scene.ITouchArea {

	private float mWidth;
	private float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	protected void setSize(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	/** Blending only matters to a renderer. */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float centerX = this.getSceneX() + this.mWidth / 2;
		final float centerY = this.getSceneY() + this.mHeight / 2;
		return Math.abs(pX - centerX) <= this.mWidth * this.getScaleX() / 2 && Math.abs(pY - centerY) <= this.mHeight * this.getScaleY() / 2;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
