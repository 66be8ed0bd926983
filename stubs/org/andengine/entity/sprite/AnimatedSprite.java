/*
 * Stand-in for AndEngine's AnimatedSprite (GLES2 branch): a sprite of one tile whose current tile
 * steps through the animation's frames as it is updated.
 */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Extends Sprite rather than AndEngine's TiledSprite, so it has no setCurrentTileIndex, and the
 * horizontal flip is only stored and changes nothing here.
 */
public class AnimatedSprite extends Sprite {

	private long[] mFrameDurations;
	private int[] mFrames;
	private boolean mLoop;
	private int mFrame;
	private float mFrameMilliseconds;
	private int mCurrentTileIndex;
	private boolean mFlippedHorizontal;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void setFlippedHorizontal(final boolean pFlippedHorizontal) {
		this.mFlippedHorizontal = pFlippedHorizontal;
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop) {
		this.mFrameDurations = pFrameDurations;
		this.mFrames = pFrames;
		this.mLoop = pLoop;
		this.mFrame = 0;
		this.mFrameMilliseconds = 0;
		this.mCurrentTileIndex = pFrames[0];
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if(this.mFrames == null) {
			return;
		}
		this.mFrameMilliseconds += pSecondsElapsed * 1000;
		while(this.mFrameMilliseconds >= this.mFrameDurations[this.mFrame]) {
			this.mFrameMilliseconds -= this.mFrameDurations[this.mFrame];
			if(this.mFrame + 1 < this.mFrames.length) {
				this.mFrame++;
			} else if(this.mLoop) {
				this.mFrame = 0;
			} else {
				break;
			}
		}
		this.mCurrentTileIndex = this.mFrames[this.mFrame];
	}
}
