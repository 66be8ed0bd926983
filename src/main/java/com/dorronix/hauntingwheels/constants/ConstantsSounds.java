/*
 * Sound names kept as string constants, one each for a crash, points, game over, a slide and a
 * picked-up object.
 */
package com.dorronix.hauntingwheels.constants;

public class ConstantsSounds {

	//Nombres sonidos
	public static final String SONIDO_CHOQUE = "sound_crash";
	public static final String SONIDO_PUNTOS = "sound_star";
	public static final String SONIDO_GAMEOVER = "sound_slide_1";
	public static final String SONIDO_SLIDE = "sound_slide";
	public static final String SONIDO_OBJETOCOGIDO = "sound_good";

	
}
