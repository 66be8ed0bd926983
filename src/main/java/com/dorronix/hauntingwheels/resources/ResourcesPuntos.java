/*
 * Keeps the player's score, shows it as a five-digit counter beside a small car icon at the top
 * left, and can float a short label upward and fade it out where points were earned. The
 * constructor builds and lays out the three entities, and doAttachs must then add them to the
 * activity's scene. Every score change goes through addPoints(int), which clamps at zero,
 * refreshes the counter and asks the activity to save the high score. Both texts start with
 * updates ignored, and the four-argument addPoints switches updates on so its modifiers can run.
 */
package com.dorronix.hauntingwheels.resources;

import com.dorronix.hauntingwheels.activities.ActivityGamePlaying;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import java.text.DecimalFormat;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.text.Text;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class ResourcesPuntos
{
	private int points = 0;
	private ActivityGamePlaying activity;
	private Text textoPuntos, textoSubiendo;
	private DecimalFormat formato;
	private GUtilsGraphicsSpriteAndEngine cocheSmall;
	
	public ResourcesPuntos(ActivityGamePlaying activity)
	{
		this.activity = activity;
		// Pads to five digits, so 42 shows as "00042"; a value such as 123456 still prints all six
		// digits.
		formato = new DecimalFormat("00000");
		
		cocheSmall = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("coche_small"));
		cocheSmall.setPosition(20, 20);
		
		// The counter is created with room for ten characters, which covers any formatted score up
		// to ten digits.
		textoPuntos = new Text(0,0,activity.getFuenteSmall().getFont(), formato.format(points), 10, activity.getVertexBufferObjectManager());
		// Sits 5 px right of the icon and is centred on it vertically: an icon at y 20 with height
		// 40 and a text of height 20 gives y = 20 + 20 - 10 = 30.
		textoPuntos.setPosition(cocheSmall.getX()+cocheSmall.getWidth()+5, cocheSmall.getY()+cocheSmall.getHeight()/2-textoPuntos.getHeight()/2);

		// The floating label also holds at most ten characters, so any txt passed to addPoints
		// must fit in that.
		textoSubiendo = new Text(0,0,activity.getFuenteSmall().getFont(), "", 10, activity.getVertexBufferObjectManager());
		textoSubiendo.setVisible(false);
		// Alpha blending lets the alpha modifiers below visibly fade the label.
		textoSubiendo.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		/** Ponemos los puntos arriba del todo en cuanto a drawing **/
		textoPuntos.setZIndex(1000);
		textoSubiendo.setZIndex(1000);
		cocheSmall.setZIndex(1000);

	
		// While updates are ignored, modifiers registered on these texts are not advanced;
		// addPoints(int, String, int, int) turns updates back on first.
		this.textoPuntos.setIgnoreUpdate(true);
		this.textoSubiendo.setIgnoreUpdate(true);

	}
	
	public void addPoints()
	{
		addPoints(1);
	}
	
	public void addPoints(int puntos, String txt, int x, int y)
	{
		this.textoPuntos.setIgnoreUpdate(false);
		this.textoSubiendo.setIgnoreUpdate(false);

		// The text is set before the width is read below, so the centring uses the new label's
		// width.
		textoSubiendo.setText(txt);
		addPoints(puntos);

		textoSubiendo.setPosition(x, y);
			
		// Over one second X stays at x minus half the label width, which centres it, while Y eases
		// from y-50 to y-150; with x 200 and width 60 the label sits at X 170 and rises 100 px.
		MoveModifier sube = new MoveModifier(1, x-textoSubiendo.getWidth()/2, x-textoSubiendo.getWidth()/2, y-50,y-150,EaseBackInOut.getInstance())
		{
		    @Override
		    protected void onModifierStarted(IEntity pItem) 
		    {
		        super.onModifierStarted(pItem);
		        // The label is shown only once the move starts, since the constructor leaves it
		        // hidden.
		        textoSubiendo.setVisible(true);
		       
		    }
		};
		
		// A 0.8 s fade in followed by a 0.2 s fade out lasts exactly as long as the one-second
		// move.
		AlphaModifier alphaMas = new AlphaModifier(0.8f, 0f, 1f);
		AlphaModifier alphaMenos = new AlphaModifier(0.2f, 1f, 0f);
		SequenceEntityModifier seq = new SequenceEntityModifier(alphaMas, alphaMenos);
		
		ParallelEntityModifier paral = new ParallelEntityModifier(sube, seq);
	
		
		textoSubiendo.registerEntityModifier(paral);
		
	}
	
	
	public void addPoints(int puntos)
	{
		this.points += puntos;
		
		// A negative award cannot push the score below zero: 3 plus -5 gives 0.
		if (this.points<0) this.points=0;
		
		this.textoPuntos.setText(formato.format(this.points));
		// The high score is saved on every change, including plain one-point awards.
		activity.saveHiscore();
	}
	
	/**
	 * Listo tod para anyadir a la pantalla
	 */
	public void doAttachs()
	{
		activity.getScene().attachChild(this.textoSubiendo);
		activity.getScene().attachChild(this.cocheSmall);
		activity.getScene().attachChild(this.textoPuntos);
	}
	
	public int getPoints()
	{
		return this.points;
	}
	
	
	
}
