/*
 * Stand-in for AndEngine's TextureRegion (GLES2 branch): the size of one image in a texture atlas.
 * No texture is uploaded.
 */
package org.andengine.opengl.texture.region;

public class TextureRegion {

	private final float mWidth;
	private final float mHeight;

	public TextureRegion(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}
}
