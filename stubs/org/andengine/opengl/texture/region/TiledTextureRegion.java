/*
 * Stand-in for AndEngine's TiledTextureRegion (GLES2 branch): an image cut into columns x rows
 * tiles; its width and height are those of one tile.
 */
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {

	private final int mTileCount;

	public TiledTextureRegion(final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		super(pWidth / pTileColumns, pHeight / pTileRows);
		this.mTileCount = pTileColumns * pTileRows;
	}

	public int getTileCount() {
		return this.mTileCount;
	}
}
