/*
 * Stand-in for AndEngine's Sound (GLES2 branch): no audio device plays it.
 */
package org.andengine.audio.sound;

public class Sound {

	private float mVolume = 1;

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public void play() {
	}
}
