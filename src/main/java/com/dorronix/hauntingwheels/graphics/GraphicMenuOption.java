/*
 * A menu entry made of a spinning wheel sprite and a text label, which slide in from the right and
 * slide out to the left when tapped, then open the chosen screen. The caller sets the target with
 * setPositionFinal, attaches with doAttachs and starts the entry with init. The label forwards its
 * touches to the wheel, so both act as one button. After the exit, initPositions moves both back
 * to the right so that init can play the entry again.
 */
package com.dorronix.hauntingwheels.graphics;

import android.content.Intent;
import android.net.Uri;

import com.dorronix.hauntingwheels.R;
import com.dorronix.hauntingwheels.activities.ActivityGameMenu;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class GraphicMenuOption extends GUtilsGraphicsSpriteAndEngine{
	
	private ActivityGameMenu activity;
	private float fx, fy;
	private int numero;
	private String txt;
	private Text texto;
	
	public GraphicMenuOption(ActivityGameMenu activity, int numero, final String txt) {
		super(activity, activity.getTexture("rueda_1"));
		
		this.activity = activity;
		this.numero = numero;
		this.txt = txt;
		
		setScale(1.5f);
		
		final GraphicMenuOption option = this;
		
		// The label is also a touch area, and its override passes the touch to the wheel so that
		// tapping the text acts like tapping the wheel.
		texto = new Text(0, 0, activity.getFuente().getFont(), txt, activity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent e, float pX, float pY) {
				return option.onAreaTouched(e, pX, pY);
			}
		};
		
	}

	/**
	 * Stores the target position for init, but places the wheel at x = 490. The label goes 40 px
	 * to the right of the wheel and is vertically centred on it: y + h/2 - th/2.
	 */
	public void setPositionFinal(float fx, float fy){
		this.fx = fx;
		this.fy = fy;
		
		setPosition(490, fy);
		texto.setPosition(480 + getWidth() + 40, getY() + getHeight() / 2 - texto.getHeight()/2);
	}

	public void doAttachs() {
		activity.getScene().attachChild(texto);
		activity.getScene().attachChild(this);
		activity.getScene().registerTouchArea(this);
		activity.getScene().registerTouchArea(texto);
	}

	/**
	 * Resets the start to x = 580, further right than setPositionFinal, so the next init slides
	 * the option in from there.
	 */
	public void initPositions() {
		setPosition(580, fy);
		texto.setPosition(580 + getWidth() + 40, getY() + getHeight() / 2 - texto.getHeight()/2);
	}

	public void init() {
	
		// Removes any earlier looping rotation or exit animation before new ones are added.
		clearEntityModifiers();
		
		// The duration grows with numero, which staggers the options: option 0 takes 1.0 s, option
		// 2 takes 1.4 s.
		MoveModifier entrar = new MoveModifier(numero * 0.2f + 1, getX(), fx, getY(), fy, EaseBackInOut.getInstance()){
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				activity.getSounds().play("sound_slide");
			}
		};
		
		RotationModifier rotate = new RotationModifier(2.2f, 359, 0);
		// Loops without end, so the parallel modifier never finishes; the next
		// clearEntityModifiers is what stops it.
		LoopEntityModifier loop = new LoopEntityModifier(rotate);
		
		ParallelEntityModifier paralelo = new ParallelEntityModifier(entrar, loop);
		
		// Moves the label horizontally only, to 20 px right of the wheel's final x.
		MoveModifier entrarTexto = new MoveModifier(numero * 0.2f + 1, texto.getX(), fx + getWidth() + 20, texto.getY(), texto.getY(), EaseBackInOut.getInstance());
		
		texto.registerEntityModifier(entrarTexto);
		
		registerEntityModifier(paralelo);
		
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent e, float pX, float pY) {
		
		if(e.isActionDown()){
			
			Intent myIntent;
			
			// The action is chosen by comparing the label with localized strings, so a label
			// matching none of them falls through to the last branch.
			if(txt.equals(activity.getString(R.string.menu_start))){
				myIntent = new Intent();
				myIntent.setClassName(activity.getApplicationContext().getPackageName(), activity.getApplicationContext().getPackageName() + ".activities.ActivityGamePlaying");
			}
			else if(txt.equals(activity.getString(R.string.menu_hiscores))){
				myIntent = new Intent();
				myIntent.setClassName(activity.getApplicationContext().getPackageName(), activity.getApplicationContext().getPackageName() + ".activities.ActivityGameHiscores");
			}
			else if(txt.equals(activity.getString(R.string.menu_donate))){
				myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.premiumapp"));
			}
			else if(txt.equals(activity.getString(R.string.menu_facebook))){
				myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleStudio"));
			}
			else{
				myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleStudio"));
			}
				
			// Needed because the intent is started from the application context rather than from
			// an Activity.
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			final Intent intent1 = myIntent;
			
			// The exit target x = -100 - label width takes the wheel fully off the left edge.
			MoveModifier sacar = new MoveModifier(1.0f, getX(), -100 - texto.getWidth(), getY(), getY(), EaseBackInOut.getInstance()){
				
				@Override
				protected void onModifierStarted(IEntity pItem) {
					super.onModifierStarted(pItem);
					activity.getSounds().play("sound_slide");
				}
				
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					// The screen opens only after the 1.0 s exit ends, and the option is then
					// moved back to its right-hand start for a later init.
					activity.getApplicationContext().startActivity(intent1);
					initPositions();
				}
			};
			
			RotationModifier rotate = new RotationModifier(0.3f, 359, 0);
			LoopEntityModifier loop = new LoopEntityModifier(rotate);
			
			ParallelEntityModifier paralelo = new ParallelEntityModifier(sacar, loop);
			
			MoveModifier sacarTexto = new MoveModifier(1.0f, texto.getX(), -100 - texto.getWidth(), texto.getY(), texto.getY(), EaseBackInOut.getInstance());
			
			texto.registerEntityModifier(sacarTexto);
			
			// Drops the slow entry spin so that the faster 0.3 s spin and the exit move replace
			// it.
			clearEntityModifiers();
			registerEntityModifier(paralelo);
			
		}
		
		return true;
	}
}
