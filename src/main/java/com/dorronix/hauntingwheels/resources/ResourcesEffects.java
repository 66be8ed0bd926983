/*
 * Shows a one-line announcement with a drop shadow that rises while fading in and out, and ties
 * game actions to it. Earthquake and explosion effects start when the text appears, and a level up
 * fires once the text stops moving. doAttachs must run before the first show so the text is part
 * of the scene.
 */
package com.dorronix.hauntingwheels.resources;

import com.dorronix.hauntingwheels.R;
import com.dorronix.hauntingwheels.activities.ActivityGamePlaying;
import com.dorronix.hauntingwheels.constants.ConstantsVarious;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.text.Text;

public class ResourcesEffects {

	private Text texto;
	private Text textoSombra;
	private ActivityGamePlaying activity;
	
	public ResourcesEffects(ActivityGamePlaying activity) {
		
		this.activity = activity;
		
		// Sized for at most 30 characters, and parked offscreen until a show moves it into view.
		this.texto = new Text(0, 0, activity.getFuenteMensajes().getFont(), "", 30, activity.getVertexBufferObjectManager());
		texto.setVisible(false);
		texto.setZIndex(1100);
		texto.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		texto.setPosition(-1500,100);
		
		// The shadow becomes a child of the main text, so its (5,5) offset moves along with it.
		this.textoSombra = new Text(5, 5, activity.getFuenteMensajesSombra().getFont(), "", 30, activity.getVertexBufferObjectManager());
		textoSombra.setVisible(false);
		textoSombra.setZIndex(1099);
		textoSombra.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}
	
	public void doAttachs() {
		this.texto.attachChild(textoSombra);
		this.activity.getScene().attachChild(texto);
		// Re-sorting lets the z-index set above take effect.
		this.activity.getScene().sortChildren();
	}
	
	public void showEarthquake() {
		showText(activity.getString(R.string.earthquake), ConstantsVarious.ACTION_EARTHQUAKE, ConstantsVarious.ACTION_NONE);
	}
	
	public void showExplosion() {
		showText(activity.getString(R.string.explosion), ConstantsVarious.ACTION_EXPLOSION, ConstantsVarious.ACTION_NONE);
	}
	
	public void showLevelUp() {
		showText(activity.getString(R.string.level_up), ConstantsVarious.ACTION_NONE, ConstantsVarious.ACTION_LEVEL_UP);
	}
	
	private void showText(final String text, final ConstantsVarious actionStart, final ConstantsVarious actionFinish) {
		
		texto.setText(text);
		textoSombra.setText(text);
		// The previous show faded the shadow to 0, so its alpha is restored here.
		textoSombra.setAlpha(1);
		
		final AlphaModifier alphaMenosSombra = new AlphaModifier(0.2f,1,0); 
		// Width and height are read after setText, so the new string is centred on x=240. It rises
		// 100 pixels over 2 s, from 400 minus half its height to 300 minus half its height.
		MoveModifier entrar = new MoveModifier(2, 240-texto.getWidth()/2, 240-texto.getWidth()/2, 400-texto.getHeight()/2, 400-texto.getHeight()/2-100){
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				texto.setVisible(true);
				textoSombra.setVisible(true);
				// Earthquake and explosion trigger the same effects as soon as the text appears.
				if ((actionStart == ConstantsVarious.ACTION_EARTHQUAKE)||(actionStart == ConstantsVarious.ACTION_EXPLOSION)) {
					activity.getBackground().doEarthQuake();
					activity.getWheels().jumpBalls();
					activity.getObjetos().jumpObjetos();
				}
			}
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				// creaInitialBalls runs only when the 2 s move ends, not when the text first
				// appears.
				if (actionFinish == ConstantsVarious.ACTION_LEVEL_UP) {
					activity.creaInitialBalls();
				}
			}
		};
		
		AlphaModifier alphaMas = new AlphaModifier(0.5f,0,1);
		
		AlphaModifier alphaMenos = new AlphaModifier(0.5f,1,0){
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				// The shadow has its own 0.2 s fade, which starts together with the main text's
				// fade-out.
				textoSombra.registerEntityModifier(alphaMenosSombra);
			}
			
		};
		
		DelayModifier delay = new DelayModifier(1);
		
		// The 0.5 s fade-in, 1 s hold and 0.5 s fade-out add up to the 2 s of the move, so both
		// parallel branches end together.
		SequenceEntityModifier seq = new SequenceEntityModifier(alphaMas, delay, alphaMenos);
		ParallelEntityModifier par = new ParallelEntityModifier(entrar, seq);
		
		texto.registerEntityModifier(par);
		
	}
}
