/*
 * Shows a life counter, starting at 32, as text beside a small icon at the top right of the
 * screen. The constructor lays both out, doAttachs makes the text a child of the icon and adds the
 * icon to the scene, and substractMuela lowers the count and refreshes the text.
 */
package com.dorronix.hauntingwheels.resources;

import com.dorronix.hauntingwheels.activities.ActivityGamePlaying;
import com.dorronix.hauntingwheels.constants.ConstantsGeneric;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.text.Text;

public class ResourcesVidas
{
	private int vidas = 32;
	private ActivityGamePlaying activity;
	private GUtilsGraphicsSpriteAndEngine muela;
	private Text textoVidas;
	
	
	public ResourcesVidas(ActivityGamePlaying activity)
	{
		this.activity = activity;
		
		muela = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("muela_small"));
		
		
		textoVidas = new Text(0,0,activity.getFuenteSmall().getFont(), this.vidas+"", activity.getVertexBufferObjectManager());
		// Leaves room for the icon, the text and a 20 px margin from the right edge of the camera.
		this.muela.setPosition(ConstantsGeneric.CAMERA_WIDTH-muela.getWidth()-20-textoVidas.getWidth(), 20);
		// These coordinates are relative to the icon, because doAttachs attaches the text as its
		// child.
		textoVidas.setPosition(muela.getWidth()+5, muela.getHeight()/2-textoVidas.getHeight()/2);
		
		
	}
	
	public void substractMuela()
	{
		// The count has no lower bound here and keeps dropping below zero if called again.
		this.vidas--;
		textoVidas.setText(this.vidas+"");
	}
	
	/**
	 * Listo tod para anyadir a la pantalla
	 */
	public void doAttachs()
	{
		muela.attachChild(textoVidas);
		activity.getScene().attachChild(muela);
	}
	
	

}
