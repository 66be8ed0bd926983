/*
 * Stand-in for AndEngine's Background (GLES2 branch): a plain colour behind the scene, updated
 * with the scene.
 */
package org.andengine.entity.scene.background;

public class Background {

	/** The colour only matters to a renderer. */
	public Background(final float pRed, final float pGreen, final float pBlue) {
	}

	public void onUpdate(final float pSecondsElapsed) {
	}
}
