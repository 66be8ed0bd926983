/*
 * Stand-in for AndEngine's SoundManager (GLES2 branch): no audio device.
 */
package org.andengine.audio.sound;

public class SoundManager {
}
