/*
 * Replacement for GUtilsBuildableTextureList of the maker's utility library (not served): reads
 * each image asset for its size and keeps its region under the file's name without folder or
 * extension. No atlas is built: nothing is uploaded without a renderer.
 */
package com.oman.gameutilsanengine;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class GUtilsBuildableTextureList {

	private final Map<String, TextureRegion> mRegions = new HashMap<String, TextureRegion>();

	public void addTexture(final BaseGameActivity pActivity, final String[] pAssetPaths, final int pAtlasWidth, final int pAtlasHeight) {
		for(final String assetPath : pAssetPaths) {
			final BitmapFactory.Options size = GUtilsBuildableTextureList.readSize(pActivity, assetPath);
			this.mRegions.put(GUtilsBuildableTextureList.getName(assetPath), new TextureRegion(size.outWidth, size.outHeight));
		}
	}

	public void addTiledTexture(final BaseGameActivity pActivity, final String pAssetPath, final int pAtlasWidth, final int pAtlasHeight, final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options size = GUtilsBuildableTextureList.readSize(pActivity, pAssetPath);
		this.mRegions.put(GUtilsBuildableTextureList.getName(pAssetPath), new TiledTextureRegion(size.outWidth, size.outHeight, pTileColumns, pTileRows));
	}

	public TextureRegion getTexture(final String pName) {
		return this.mRegions.get(pName);
	}

	public TiledTextureRegion getTiledTexture(final String pName) {
		return (TiledTextureRegion) this.mRegions.get(pName);
	}

	private static String getName(final String pAssetPath) {
		final String file = pAssetPath.substring(pAssetPath.lastIndexOf('/') + 1);
		return file.substring(0, file.lastIndexOf('.'));
	}

	private static BitmapFactory.Options readSize(final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try(InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch(final IOException e) {
			throw new IllegalArgumentException("No image asset " + pAssetPath, e);
		}
		return options;
	}
}
