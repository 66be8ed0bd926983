package com.dorronix.hauntingwheels.resources;

import android.util.Log;

import com.dorronix.hauntingwheels.activities.ActivityGameBasic;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

/**
 * Clase que nos ayuda a generar y gestionar los sonidos cargados;
 * con esto gestionamos nuestra propia caché de sonidos
 * 
 *
 */
public class ResourcesSounds
{
	private final ActivityGameBasic activity;
	private Map<String, Sound> hashSonidos;
	
	private boolean on=true;
	public ResourcesSounds(ActivityGameBasic activity)
	{
		this.activity = activity;
		this.hashSonidos = new HashMap<String, Sound>();
			
		
	}
	
	
	/**
	 * Cargo un sonido deteminado con un volumen predefinido
	 * @param name Nombre del sonido, pero sin la extension
	 * @param volumen Entre 0 y 1
	 */
	public void load(String name, float volumen)
	{
		if (!this.hashSonidos.containsKey(name))
		{
			Sound sonido;
			try {
				sonido = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "sonidos/"+name+".ogg");
				sonido.setVolume(volumen);
				this.hashSonidos.put(name, sonido);

				
			} catch (IOException e) {
				Log.e("SONIDO", "Cargo mal el sonido");
				e.printStackTrace();
			}
		
			
		}
	}
	
	/**
	 * Para especificar si se puede reproducir sonidos en general o no
	 * @param on true si se permiten los sonidos
	 */
	public void setOn(boolean on)
	{
		this.on=on;
	}
	
	public void play(String name)
	{
		try{
			if (this.on) this.hashSonidos.get(name).play();
		}catch (Exception e)
		{
			Log.e("SONIDO", "Error al hacer play en "+name);
		}
	}
	
	

	
	

	
}
