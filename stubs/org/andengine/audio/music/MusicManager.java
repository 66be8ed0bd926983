/*
 * Stand-in for AndEngine's MusicManager (GLES2 branch): no audio device.
 */
package org.andengine.audio.music;

public class MusicManager {
}
