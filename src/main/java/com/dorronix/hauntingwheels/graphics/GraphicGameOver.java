/*
 * Shows an animated end-of-game panel and closes the playing activity when the panel is tapped
 * after its animation ends. The constructor builds a wheel sprite, a full-screen dimming sprite
 * and four labels, each with an offset shadow copy, and parks them off-screen to the left.
 * doAttachs must run before show, because show sorts the scene by z-index and moves entities that
 * need to be in the scene. show fills in the score texts and starts a chain of modifiers in which
 * each one's finish callback starts the next. The shared activo flag lets the exit animation in
 * onAreaTouched start only once the entry chain has finished.
 */
package com.dorronix.hauntingwheels.graphics;

import android.graphics.Color;

import com.dorronix.hauntingwheels.R;
import com.dorronix.hauntingwheels.activities.ActivityGamePlaying;
import com.dorronix.hauntingwheels.constants.ConstantsGeneric;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;
import com.oman.gameutilsanengine.GUtilsGraphicsTrueType;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class GraphicGameOver extends GUtilsGraphicsSpriteAndEngine {
	
	private ActivityGamePlaying activity;
	/**
	 * Becomes true only when the last entry modifier finishes, and goes back to false on the first
	 * accepted tap.
	 */
	private boolean activo = false;
	/**
	 * A single pixel texture scaled to the camera size that dims the game behind the panel; its
	 * z-index 11199 keeps it below the wheel (11200) and the labels (11201).
	 */
	private GUtilsGraphicsSpriteAndEngine fondoAlpha;
	private Text puntos;
	private Text puntosS;
	private Text hiscore;
	private Text hiscoreS;
	private Text puntosActuales;
	private Text puntosActualesS;
	private Text puntosHiscore;
	private Text puntosHiscoreS;
	
	public GraphicGameOver(ActivityGamePlaying activity){
		super(activity, activity.getTexture("rueda_menu"));
		
		// Both fonts use the same file and size and differ only in colour, so each shadow text has
		// the same size as its main text.
		GUtilsGraphicsTrueType fuentePuntos = new GUtilsGraphicsTrueType(activity, "grf/fonts/grunge.ttf", ConstantsGeneric.FONT_PUNTOS_ENTREFASES, Color.rgb(50, 50, 50), 512, 256);
		GUtilsGraphicsTrueType fuentePuntosSombra = new GUtilsGraphicsTrueType(activity, "grf/fonts/grunge.ttf", ConstantsGeneric.FONT_PUNTOS_ENTREFASES, Color.rgb(218, 200, 127), 512, 256);
		
		fondoAlpha = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("pixel_alpha"));
		fondoAlpha.setScale(ConstantsGeneric.CAMERA_WIDTH, ConstantsGeneric.CAMERA_HEIGHT);
		fondoAlpha.setVisible(false);
		fondoAlpha.setZIndex(11199);
		
		// Each shadow text is placed at (desp, desp) and later attached as a child of its main
		// text, so it stays 5 px right and below and moves along with it.
		final float desp = 5;
		this.activity = activity;
		
		setScale(1.7f);
		
		// Starts two widths to the left of x = 0, so the wheel is off-screen, and vertically
		// centred on y = 400.
		setPosition(-getWidth() * 2, 400-getHeight()/2);
		
		puntos = new Text(0, 0, fuentePuntos.getFont(), activity.getString(R.string.points), activity.getVertexBufferObjectManager());
		puntosS = new Text(desp, desp, fuentePuntosSombra.getFont(), activity.getString(R.string.points), activity.getVertexBufferObjectManager());
		hiscore = new Text(0, 0, fuentePuntos.getFont(), activity.getString(R.string.hiscore), activity.getVertexBufferObjectManager());
		hiscoreS = new Text(desp, desp, fuentePuntosSombra.getFont(), activity.getString(R.string.hiscore), activity.getVertexBufferObjectManager());
		// The "0000" with capacity 10 reserves room for ten glyphs; texts set later must fit that
		// length.
		puntosActuales = new Text(0, 0, fuentePuntos.getFont(), "0000", 10, activity.getVertexBufferObjectManager());
		puntosActualesS = new Text(desp, desp, fuentePuntosSombra.getFont(), "0000", 10, activity.getVertexBufferObjectManager());
		puntosHiscore = new Text(0, 0, fuentePuntos.getFont(), "0000", 10, activity.getVertexBufferObjectManager());
		puntosHiscoreS = new Text(desp, desp, fuentePuntosSombra.getFont(), "0000", 10, activity.getVertexBufferObjectManager());
		
		// Every label starts just past the left edge (x = -width - 20), with rows spaced from 40
		// above to 160 below the wheel's top.
		puntos.setPosition(-puntos.getWidth() - 20, 400-getHeight()/2-40);
		puntosActuales.setPosition(-puntosActuales.getWidth() - 20, 400-getHeight()/2+20);
		hiscore.setPosition(-hiscore.getWidth() - 20, 400-getHeight()/2+100);
		puntosHiscore.setPosition(-puntosHiscore.getWidth() - 20, 400-getHeight()/2+160);
		
		setZIndex(11200);
		puntosHiscore.setZIndex(11201);
		hiscore.setZIndex(11201);
		puntos.setZIndex(11201);
		puntosActuales.setZIndex(11201);
	}

		/**
		 * The shadows become children of their labels, but fondoAlpha, the wheel and the labels
		 * are added to the scene itself. Registering the wheel as a touch area is what lets
		 * onAreaTouched receive taps.
		 */
		public void doAttachs() {
		puntos.attachChild(puntosS);
		hiscore.attachChild(hiscoreS);
		puntosActuales.attachChild(puntosActualesS);
		puntosHiscore.attachChild(puntosHiscoreS);
		activity.getScene().attachChild(fondoAlpha);
		activity.getScene().attachChild(this);
		activity.getScene().attachChild(puntos);
		activity.getScene().attachChild(hiscore);
		activity.getScene().attachChild(puntosHiscore);
		activity.getScene().attachChild(puntosActuales);
		activity.getScene().registerTouchArea(this);
	}

	public void show() {
		
		// Applies the z-indices set in the constructor so that the dimming sprite is drawn below
		// the panel.
		activity.getScene().sortChildren();
		
		// The score strings must stay within the 10-glyph capacity reserved in the constructor.
		puntosActuales.setText(activity.getPuntos().getPoints() + "");
		puntosHiscore.setText(activity.getHiscores().getHiscore() + "");
		
		puntosActualesS.setText(activity.getPuntos().getPoints() + "");
		puntosHiscoreS.setText(activity.getHiscores().getHiscore() + "");
		
		fondoAlpha.setVisible(true);
		
		// The modifiers are built in reverse order of playing, because each finish callback
		// registers the next one, which must already exist as a final local. Actual order: wheel
		// slides in while rotating, "points" label slides in, score shrinks in, "hiscore" label
		// slides in, hiscore value shrinks in.
		final ScaleModifier reducirHiscore = new ScaleModifier(0.6f,6,1){
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				// The value text is still off-screen at this point, so it jumps to a horizontal
				// centre at x = 240 and then shrinks from 6x to normal size; for a width of 80 it
				// lands at x = 200.
				puntosHiscore.setPosition(240-puntosHiscore.getWidth()/2, puntosHiscore.getY());
			}
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				// Only here, at the end of the whole chain, does a tap start the exit.
				activo = true;
				activity.getSounds().play("sound_star");
			}
		};
			
		// Moves horizontally only, ending centred on x = 240 (for example 240 - 120/2 = 180 for a
		// width of 120).
		final MoveModifier entrarHiscore = new MoveModifier(0.9f, hiscore.getX(), 240-hiscore.getWidth()/2, hiscore.getY(), hiscore.getY(), EaseBackInOut.getInstance()){
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				activity.getSounds().play("sound_star");
				puntosHiscore.registerEntityModifier(reducirHiscore);
			};
		}; 
		
		final ScaleModifier reducirPuntos = new ScaleModifier(0.3f,6,1){
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				puntosActuales.setPosition(240-puntosActuales.getWidth()/2, puntosActuales.getY());
			}
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				activity.getSounds().play("sound_star");
				hiscore.registerEntityModifier(entrarHiscore);
			}
		};
			
		final MoveModifier entrarPuntos = new MoveModifier(0.9f, puntos.getX(), 240-puntos.getWidth()/2, puntos.getY(), puntos.getY(), EaseBackInOut.getInstance()){
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				activity.getSounds().play("sound_star");
				puntosActuales.registerEntityModifier(reducirPuntos);
			};
		}; 
		
		// The wheel slides from its parked x to centre on x = 240 while rotating one full turn
		// over the same 0.9 s.
		final MoveModifier entrar = new MoveModifier(0.9f, -getWidth() * 2, 240-getWidth()/2, getY(), getY(), EaseBackInOut.getInstance()){
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				puntos.registerEntityModifier(entrarPuntos);
			};
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				activity.getSounds().play("sound_slide_1");
			}
		}; 
		
		final RotationModifier rotate = new RotationModifier(0.9f, 0, 359, EaseBackInOut.getInstance());
		
		ParallelEntityModifier paralelo = new ParallelEntityModifier(rotate, entrar);
		registerEntityModifier(paralelo);
		
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		// Only the press part of a touch counts, and only after the entry chain ends; clearing
		// activo right away keeps further taps from stacking exit animations.
		if (pSceneTouchEvent.isActionDown()) { 
			if (activo) {
				activo = false;
				final MoveModifier sacarPuntosActuales = new MoveModifier(1.0f, puntosActuales.getX(), -puntosActuales.getWidth() - 20, puntosActuales.getY(), puntosActuales.getY(), EaseBackInOut.getInstance());
				final MoveModifier sacarHiscores = new MoveModifier(1.0f, hiscore.getX(), -hiscore.getWidth() - 20, hiscore.getY(), hiscore.getY(), EaseBackInOut.getInstance());
				final MoveModifier sacarPuntosHiscores = new MoveModifier(1.0f, puntosHiscore.getX(), -puntosHiscore.getWidth() - 20, puntosHiscore.getY(), puntosHiscore.getY(), EaseBackInOut.getInstance());
				
				// Starts 0.7 s after the tap, once the wheel has left. Its start callback sends
				// the other three texts off to the left over 1.0 s, and its finish closes the
				// activity.
				final MoveModifier sacarPuntos = new MoveModifier(0.7f, puntos.getX(), -puntos.getWidth() - 20, puntos.getY(), puntos.getY(), EaseBackInOut.getInstance()){
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						activity.finish();
					}
					
					@Override
					protected void onModifierStarted(IEntity pItem) {
						super.onModifierStarted(pItem);
						puntosActuales.registerEntityModifier(sacarPuntosActuales);
						puntosHiscore.registerEntityModifier(sacarPuntosHiscores);
						hiscore.registerEntityModifier(sacarHiscores);
					}
				};
				
				final MoveModifier sacar = new MoveModifier(0.7f, getX(), -2 * getWidth(), getY(), getY(), EaseBackInOut.getInstance()){
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						activity.getSounds().play("sound_slide");
						puntos.registerEntityModifier(sacarPuntos);
					}
				};
				
				registerEntityModifier(sacar);
					
			}
		}
		
		// Every touch on the wheel is consumed, including taps ignored while the panel is not
		// active.
		return true;
	}

}
