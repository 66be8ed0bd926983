/*
 * Draws a row of energy bars and tracks how many are lit. Losing or gaining energy swaps the on
 * and off sprites of one slot.
 */
package com.dorronix.hauntingwheels.resources;

import com.dorronix.hauntingwheels.activities.ActivityGamePlaying;
import com.dorronix.hauntingwheels.constants.ConstantsGeneric;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

public class ResourcesEnergy {

	private ActivityGamePlaying activity;
	private GUtilsGraphicsSpriteAndEngine[] barrasOn;
	private GUtilsGraphicsSpriteAndEngine[] barrasOff;
	/**
	 * Number of lit bars: slots below this index show the on sprite, and the rest show the off
	 * sprite.
	 */
	private int energia = ConstantsGeneric.ENERGY_NUM_BARS;
	
	public ResourcesEnergy(ActivityGamePlaying activity) {
		
		this.activity = activity;
		float pX = 360;
		float pY = 20;
		barrasOn = new GUtilsGraphicsSpriteAndEngine[ConstantsGeneric.ENERGY_NUM_BARS];
		barrasOff = new GUtilsGraphicsSpriteAndEngine[ConstantsGeneric.ENERGY_NUM_BARS];
		for (int i=0; i<ConstantsGeneric.ENERGY_NUM_BARS; i++) {
			barrasOn[i] = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("energy_on"));
			barrasOff[i] = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("energy_off"));
			barrasOff[i].setVisible(false);
			barrasOn[i].setPosition(pX, pY);
			barrasOff[i].setPosition(pX, pY);
			// Bars run left to right from (360,20), each one placed 5 pixels past the previous
			// bar's width.
			pX += barrasOn[i].getWidth() + 5;
		}
		
	}

	public void doAttachs() {
		for (int i=0; i<ConstantsGeneric.ENERGY_NUM_BARS; i++) {
			activity.getScene().attachChild(barrasOn[i]);
			activity.getScene().attachChild(barrasOff[i]);
		}
	}
	
	/**
	 * Turns off the rightmost lit bar; for example, with 3 bars and energia 3, slot 2 goes off.
	 * Game over is reached only by a call made when no bar is lit.
	 */
	public void doRestaEnergia() {
		if (energia > 0) {
			energia--;
			barrasOn[energia].setVisible(false);
			barrasOff[energia].setVisible(true);
		
		}
		else {			
			activity.doGameOver();
		}
	}
	
	
	/**
	 * Lights slot energia before counting it, up to the total number of bars.
	 */
	public void doSumaEnergia() {
		if (energia < ConstantsGeneric.ENERGY_NUM_BARS) {
			barrasOn[energia].setVisible(true);
			barrasOff[energia].setVisible(false);
			energia++;
		}
	}
	
}
