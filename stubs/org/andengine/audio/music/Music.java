/*
 * Stand-in for AndEngine's Music (GLES2 branch): keeps the state of a track; no audio device plays
 * it.
 */
package org.andengine.audio.music;

public class Music {

	private float mVolume = 1;
	private boolean mLooping;
	private boolean mPlaying;

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void play() {
		this.mPlaying = true;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}
}
