/*
 * Builds the main menu options from parallel arrays of string ids and x positions, then attaches
 * and starts them all together.
 */
package com.dorronix.hauntingwheels.resources;

import com.dorronix.hauntingwheels.R;
import com.dorronix.hauntingwheels.activities.ActivityGameMenu;
import com.dorronix.hauntingwheels.graphics.GraphicMenuOption;

public class ResourcesMenuBotones {

	private int[] textos = {
			R.string.menu_start, 
			R.string.menu_hiscores, 
			R.string.menu_donate,
			R.string.menu_facebook
	};
	
	/**
	 * Indexed alongside textos, so it needs at least as many entries as textos.
	 */
	private int[] coordsX = {
			130, 
			160, 
			185,
			210
	};
	
	private ActivityGameMenu activity;
	
	private GraphicMenuOption[] opciones;
	
	public ResourcesMenuBotones(ActivityGameMenu activity) {
		
		this.activity = activity;
		this.opciones = new GraphicMenuOption[textos.length];
		
		for (int i=0; i<textos.length; i++) {
			opciones[i] = new GraphicMenuOption(activity, i, activity.getString(textos[i]));
			// Rows step down by the first option's height plus 60. With a height of 40, option 2
			// gets y = 200 + 2*40 + 2*60 = 400.
			opciones[i].setPositionFinal(coordsX[i], 200+i*opciones[0].getHeight()+i*60);
		}
		
	}
	
	public void doAttachs() {
		for (int i=0; i<textos.length; i++) {
			opciones[i].doAttachs();
		}
	}
	
	public void init() {
		for (int i=0; i<textos.length; i++) {
			opciones[i].init();
		}
	}
	
	
}
