/*
 * Background sprite for the game scene that can shake sideways for the earthquake effect. It is
 * built from a texture name, added to the scene by doAttachs, and shaken by doEarthQuake.
 */
package com.dorronix.hauntingwheels.graphics;

import com.dorronix.hauntingwheels.activities.ActivityGamePlaying;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;

public class GraphicBackgroundGame extends GUtilsGraphicsSpriteAndEngine {

	//Desplazamiento horizontal del fondo en el terremoto
	private float desplX = 22;
	
	private ActivityGamePlaying activity;
	
	/////////////////////
	// CONSTRUCTOR
	/////////////////////
	public GraphicBackgroundGame(ActivityGamePlaying activity, String file) {
		//Este es el gráfico principal, directamente utiliza la textura que quieras de fondo
		super(activity, activity.getTexture(file));
		this.activity = activity;
		// Starting half a shake to the left puts the shake's rightward leg at x = 0: with desplX
		// 22 the sprite rests at -11 and moves to 0.
		setPosition(-desplX/2, 0);
		setScale(1.1f);
		setZIndex(0);
	}

	//Acoplando hijos y controls
	public void doAttachs() {
		activity.getScene().attachChild(this);
	}

	public void doEarthQuake() {
		float time = 0.1f;
		// Each leg takes 0.1 s, so five loops last 1 s and finish back at the x read when the call
		// began.
		MoveModifier der = new MoveModifier(time, getX(), getX()+desplX/2, getY(), getY());
		MoveModifier izq = new MoveModifier(time, getX()+desplX/2, getX(), getY(), getY());
		SequenceEntityModifier seq = new SequenceEntityModifier(der, izq);
		LoopEntityModifier loop = new LoopEntityModifier(seq, 5);
		registerEntityModifier(loop);
	}


}
