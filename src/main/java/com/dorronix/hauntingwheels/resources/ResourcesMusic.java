/*
 * Loads the background music to loop at volume 0.1. If the asset fails to load, the stack trace is
 * printed and getMusic returns null.
 */
package com.dorronix.hauntingwheels.resources;

import com.dorronix.hauntingwheels.activities.ActivityGameBasic;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;

public class ResourcesMusic {

	private Music music;
	
	public ResourcesMusic(ActivityGameBasic activity) {
		try {
            this.music = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "sonidos/musica.ogg");
            music.setVolume(0.1f);
            music.setLooping(true);
		} catch (final IOException e) {
            e.printStackTrace();
		}
	}

	public Music getMusic() {
		return music;
	}
	
	
}
