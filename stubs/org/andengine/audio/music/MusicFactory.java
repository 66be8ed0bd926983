/*
 * Stand-in for AndEngine's MusicFactory (GLES2 branch): opens the asset, which must exist.
 */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public final class MusicFactory {

	private MusicFactory() {
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		return new Music();
	}
}
