/*
 * Drives a translucent tutorial panel that slides in from the left while a hand sprite moves to a
 * target point and bobs there, then slides out when the player releases a touch on it. The caller
 * sets the step index with setActual and then calls doEntrar; touches are accepted only after the
 * entry move finishes. For the "inicial" type, leaving asks the activity's helps for the next
 * step, and after the last step the hand slides away and the menu activity starts. The hand is
 * owned here, but the caller must attach it to the scene through getMano.
 */
package com.dorronix.hauntingwheels.util;

import android.content.Intent;

import com.dorronix.hauntingwheels.activities.ActivityGameTutorial;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackInOut;

/**
 * Clase que gestiona la ventana de ayuda
 * Uso interno de UtilHelps
 * 
 *
 */
class BackgroundHelp extends GUtilsGraphicsSpriteAndEngine
{
	private final ActivityGameTutorial activity;
	private final GUtilsGraphicsSpriteAndEngine mano;
	/**
	 * Index of the step now shown; it decides whether another step follows.
	 */
	private int actual;
	private String type;
	/**
	 * False until the entry move ends, and reset on the first release, so taps during the exit do
	 * not queue more moves.
	 */
	private boolean activo = false;

	
	
	public BackgroundHelp(ActivityGameTutorial activity, int zIndex, String type)
	{
		super(activity, activity.getTexture("help_background"), zIndex);
		this.activity = activity;
		this.type = type;
		// Starts fully off screen to the left, 100 px past its own width, at y 200.
		this.setPosition(-this.getWidth()-100, 200);
		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.setAlpha(0.6f);
		
		mano = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("mano"), zIndex+1);
		mano.setPosition(-100,0);
		mano.setAlpha(0.7f);
		
		
	}
	
	public void setActual(int actual)
	{
		this.actual=actual;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float pX, float pY)
	{
		// Only a release while the panel is active starts the exit; the method returns true in
		// every case, so touches are consumed even when ignored.
		if (activo && touchEvent.getAction() == TouchEvent.ACTION_UP)
		{
			activo = false;
			// Slides the panel to 40 px beyond the left edge in 0.6 s.
			MoveModifier mover = new MoveModifier(0.6f,this.getX(), -this.getWidth()-40, this.getY(), this.getY(),EaseBackInOut.getInstance()) {
				
				
				@Override
			    protected void onModifierFinished(IEntity pItem) 
			    {
			        super.onModifierFinished(pItem);
			        if (type.equals("inicial"))
			        {
				        // With four steps, indices 0 to 2 show the next one and index 3 ends the
				        // tutorial.
				        if (actual<activity.getHelps().getHelpListInicial().size()-1)
				        {
				        	activity.getHelps().showHelpInitials(actual+1);
				        }
				        else sacarMano(true);
			        }
			        else sacarMano(false);
			    }
			
			};
			
			this.registerEntityModifier(mover);
		}
		return true;
	}
	
	private void sacarMano(boolean fin)
	{
    
		// Stops the looping bob so it does not fight the exit move.
		this.mano.clearEntityModifiers();
	
			
    	MoveModifier sacar;
    	
    	if (fin)
    	{
   		 	// Moves the hand just off the left edge over two seconds, and only then opens the
   		 	// menu.
   		 	sacar = new MoveModifier(2, mano.getX(), -mano.getWidth(), mano.getY(), mano.getY(),EaseBackInOut.getInstance()) {
			    @Override
			    protected void onModifierFinished(IEntity pItem) 
			    {
			        super.onModifierFinished(pItem);
			
			        Intent myIntent = new Intent();
					// The target class is built from the app package name; the new-task flag is
					// needed because the start comes from the application context, not an
					// activity.
					myIntent.setClassName(activity.getApplicationContext().getPackageName(), activity.getApplicationContext().getPackageName()+".activities.ActivityGameMenu");
					myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					activity.getApplicationContext().startActivity(myIntent);
			    }
			};
    	}
    	else
    	{
   		 	sacar = new MoveModifier(2, mano.getX(), -mano.getWidth(), mano.getY(), mano.getY(),EaseBackInOut.getInstance());

    	}
    		this.mano.registerEntityModifier(sacar);

	}
	
	
	public void doEntrar(float xObjeto, float yObjeto, float pause)
	{
		final float py = this.getY();
		// Centres the panel horizontally on x = 240.
		final float px = 240-this.getWidth()/2;
		final float yObjetoFinal = yObjeto;
		final float xObjetoFinal = xObjeto;
		final BackgroundHelp background = this;
		
		// The entry always starts from just off the left edge, whatever the current X.
		MoveModifier entrar = new MoveModifier(1.2f,-this.getWidth(),px, py,py,EaseBackInOut.getInstance()) {
		    @Override
		    protected void onModifierStarted(IEntity pItem) 
		    {
		        super.onModifierStarted(pItem);
		        
		        // The target Y is offset by half the hand's width: a target y of 20 with a 64 px
		        // hand gives 52.
		        float yFinal = yObjetoFinal+mano.getWidth()/2;
		        float xFinal = xObjetoFinal;
		        
		        mano.clearEntityModifiers();
		        // Each bob goes 10 px up and back in 0.2 s each way and loops until the modifiers
		        // are cleared.
		        MoveModifier manoArriba = new MoveModifier(0.2f,xFinal, xFinal,yFinal, yFinal-10);
		        MoveModifier manoAbajo = new MoveModifier(0.2f,xFinal, xFinal,yFinal-10, yFinal);
		        
		        	
		      
		        SequenceEntityModifier secuencia = new SequenceEntityModifier(
		        		 new MoveModifier(1,mano.getX(), xFinal,mano.getY(), yFinal,EaseBackInOut.getInstance()),
		        		 new LoopEntityModifier(new SequenceEntityModifier(manoArriba, manoAbajo))
		        			);
	
		        mano.registerEntityModifier(secuencia);
		    }
		    @Override
		    protected void onModifierFinished(IEntity pItem) 
		    {
		        super.onModifierFinished(pItem);
		        // Touches take effect only from this point on.
		        activo = true;
		    }
		};
		
		// A move that keeps the same position, used purely as a delay; a pause of 0 lets the panel
		// enter at once, and UtilHelps passes 2 for the first step.
		MoveModifier pauseMod = new MoveModifier(pause, background.getX(), background.getX(), background.getY(), background.getY());
	
		SequenceEntityModifier related = new SequenceEntityModifier(pauseMod,entrar);
		
		background.registerEntityModifier(related);

	}
	
	public GUtilsGraphicsSpriteAndEngine getMano()
	{
		return this.mano;
	}
	
}
