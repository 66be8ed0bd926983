/*
 * Shows a tutorial scene. It loads sprites for a background, a mouth, a brush and a spinning
 * candy, plus an animated germ and a UtilHelps helper, then attaches them and shows the first help
 * page. The sprites are fetched by name with getTexture, and the names match the file names
 * registered in creaBuildableTextures, so the two must be kept in step. Scene touches are routed
 * to this activity, whose handler returns false.
 */
package com.dorronix.hauntingwheels.activities;

import com.dorronix.hauntingwheels.util.UtilHelps;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAnimatedAndEngine;
import com.oman.gameutilsanengine.GUtilsGraphicsTrueType;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.IGameInterface;

public class ActivityGameTutorial extends ActivityGameBasic implements IOnSceneTouchListener {
	
	private GUtilsGraphicsSpriteAndEngine 						logo,boca,cepillo,caramelo;
	private GUtilsGraphicsSpriteAnimatedAndEngine 				germen;
	private GUtilsGraphicsSpriteAndEngine 						background;
	private UtilHelps											helps;
	private int 												level =0;
	private GUtilsGraphicsTrueType 	fuenteSmall;
	
		
	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		super.onCreateResources(pOnCreateResourcesCallback);
		
		background = new GUtilsGraphicsSpriteAndEngine(this, this.getTexture("fondo"));		
		boca = new GUtilsGraphicsSpriteAndEngine(this, this.getTexture("boca_completa"));
		// Centers the mouth on x 240; a width w gives x = 240 - w/2.
		boca.setPosition(240f-boca.getWidth()/2, 10);
		cepillo = new GUtilsGraphicsSpriteAndEngine(this, this.getTexture("cepillo")); 	
		// Puts the brush's right edge at x 240.
		cepillo.setPosition(240f-cepillo.getWidth(), 20);
		caramelo = new GUtilsGraphicsSpriteAndEngine(this, this.getTexture("caramelo"));	
		caramelo.setPosition(118, 650);		
		// Turns 0 to 359 degrees in one second, and the loop repeats that forever.
		RotationModifier rotate = new RotationModifier(1f, 0, 359);
		LoopEntityModifier loop = new LoopEntityModifier(rotate); 
		caramelo.registerEntityModifier(loop);
		
		helps = new UtilHelps(this);
		
		germen = new  GUtilsGraphicsSpriteAnimatedAndEngine(this,this.getTiledTexture("germen_animado"));
		germen.setPosition(360, 530);
		// Nine frames of 70 ms each, about 630 ms per cycle, looping. On the 4x6 sheet (24 tiles,
		// indices 0 to 23), frames 15 to 23 are the last nine tiles.
		long[] tiempos = {70,70,70,70,70,70,70,70,70};
		germen.setFlippedHorizontal(true);
		germen.animate(tiempos, new int[]{15	,16,17,18,19,20,21,22,23}, true);
		
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {		
		super.onCreateScene(pOnCreateSceneCallback);
		//Fondo
		this.mGameScene.setBackground(new SpriteBackground(background));
		//boca
		this.mGameScene.attachChild(boca);		
		//helps
		helps.initialize();
		helps.attachChilds();
		// Shows help page 0 once the helper's children are attached.
		helps.showHelpInitials(0);		
		// Attached after the help children, so the brush, germ and candy draw above them.
		this.mGameScene.attachChild(cepillo);
		this.mGameScene.attachChild(germen);	
		this.mGameScene.attachChild(caramelo);
		this.mGameScene.setOnSceneTouchListener(this);		
		this.mGameScene.setTouchAreaBindingOnActionDownEnabled(true);		
		pOnCreateSceneCallback.onCreateSceneFinished(this.mGameScene);
	}
	
	

	protected void creaBuildableTextures() {
		this.setSize(512,1024);
		this.texturePaths = new String []{				
				"grf/game/boca_completa.png"
		};
		
		super.creaBuildableTextures();			
			
		//ayuda inicial
		
		this.listaBuildable.addTexture(this,
				new String[]{
						"grf/game/cepillo.png",
						"grf/game/caramelo.png",						
						"grf/help/help_background.png",
						"grf/help/mano.png"
							
				}, 512, 1024);
		
		this.listaBuildable.addTexture(this,new String[]{						
				"grf/backgrounds/fondo.png"				
		}, 512, 1024);	
		
		//otros
		this.listaBuildable.addTiledTexture(this, "grf/game/germen_animado.png", 256, 512, 4, 6);
		
	}
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Returning false leaves the touch unconsumed.
		return false;
	}

	public int getLevel() {
		return level;
	}
	public UtilHelps getHelps() {
		return helps;
	}

}
