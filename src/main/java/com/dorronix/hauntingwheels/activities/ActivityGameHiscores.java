/*
 * Shows a high-score table over a scrolling background. onCreateResources builds thirteen empty
 * rows of rank-and-name text and score text plus a title, and onCreateScene attaches them.
 * onPopulateScene then starts loadHiscores, which registers a listener on UtilHiscores from a
 * background thread. When that listener fires, it clears every row, fills one row per loaded entry
 * and makes the top row pulse. Until then, row 3 shows a loading message.
 */
package com.dorronix.hauntingwheels.activities;

import android.graphics.Color;

import com.dorronix.hauntingwheels.R;
import com.dorronix.hauntingwheels.constants.ConstantsGeneric;
import com.dorronix.hauntingwheels.util.UtilHiscores;
import com.dorronix.hauntingwheels.util.UtilHiscoresData;
import com.oman.gameutilsandengine.andengineextensions.AutoVerticalParallaxBackground;
import com.oman.gameutilsandengine.andengineextensions.VerticalParallaxBackground;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;
import com.oman.gameutilsanengine.GUtilsGraphicsTrueType;

import java.text.DecimalFormat;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;

public class ActivityGameHiscores extends ActivityGameBasic{

	private GUtilsGraphicsSpriteAndEngine fondo;
	private GUtilsGraphicsSpriteAndEngine hiscore;
	
	private Text textoHiscore;	
	private Text[] texto;
	private Text[] puntos;

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {

		super.onCreateResources(pOnCreateResourcesCallback);		

		GUtilsGraphicsTrueType fuenteSmall = new GUtilsGraphicsTrueType(this,"grf/fonts/kids.ttf",ConstantsGeneric.FONT_SMALL_SIZE,Color.rgb(228,218, 127),1024,128);
		GUtilsGraphicsTrueType fuenteH1 = new GUtilsGraphicsTrueType(this,"grf/fonts/grunge.ttf",ConstantsGeneric.FONT_H1_SIZE,Color.rgb(228,218, 127),1024,128);
				
		fondo = new GUtilsGraphicsSpriteAndEngine(this,listaBuildable.getTexture("asfalto_parallax"));		
		
        texto = new Text[13];
		puntos = new Text[13];		
		
		// Rows start at y=145 and each later row sits one text height lower, so the spacing
		// follows the font size rather than a fixed step.
		float y = 145;
		float xOrig = 90;
		
		for(int i = 0 ; i < texto.length ; i++){
			
			// The 30 and 10 are the character capacities of each Text, and later setText calls
			// must stay within them. Names sit at x=90 and scores at x=340.
			texto[i] = new Text(xOrig, y, fuenteSmall.getFont(), "", 30, getVertexBufferObjectManager());
			puntos[i] = new Text(250+xOrig, y, fuenteSmall.getFont(), "", 10, getVertexBufferObjectManager());
			
			texto[i].setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);									
			puntos[i].setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			// Each score text gets the z index of its name text, so sortChildren keeps the pair on
			// one layer.
			puntos[i].setZIndex(texto[i].getZIndex());
			
			y+=texto[i].getHeight();			
		}
		
		//Texto provisional mientras se cargan las puntuaciones
		texto[3].setText("   Loading........");
		
		
		textoHiscore = new Text(0,0, fuenteH1.getFont(), getString(R.string.menu_hiscores), getVertexBufferObjectManager());
    	// Centres the title horizontally on x=240 by subtracting half its measured width.
    	textoHiscore.setPosition(240-textoHiscore.getWidth()/2,20);
    	
		pOnCreateResourcesCallback.onCreateResourcesFinished();
		
	}
	
	private void loadHiscores(){
		
		
		
		final UtilHiscores hiscores = new UtilHiscores(this);
		
		// Uses the same pattern as checkVersiones: a one-thread pool runs an immediate task,
		// shutdown still lets it run, and exceptions during setup are dropped.
		ScheduledExecutorService pool1 = Executors.newScheduledThreadPool(1);
		
		pool1.schedule(new Runnable() {
	         public void run() {
	        	 
	        	
		        try{	
		        	
		        	hiscores.setHiscoreListener(new UtilHiscores.HiscoreListener(){
						@Override
						public void onHiscoreLoaded() {
							
							UtilHiscoresData[] loadedData = hiscores.getDataFinal();							
							
							// All thirteen rows are blanked first, so the loading message and any
							// rows past the loaded entries stay empty.
							for(int i = 0 ; i < texto.length ; i++){			
								texto[i].setText("");
								puntos[i].setText("");
							}
							
							for(int i = 0 ; i < loadedData.length ; i++){
							
								String user = loadedData[i].getUser();							
								// Names are cut to 10 characters so that the padded name column
								// keeps the scores aligned.
								if(user.length()>10)
									user = user.substring(0, 10);
								
								// Example: ranking 7 and user "ghost" give "007  ghost" followed
								// by spaces up to 17 name characters, 22 characters in all.
								texto[i].setText(new StringBuilder(new DecimalFormat("000").format(loadedData[i].getRanking())).append("  ").append(String.format("%1$-17s",user)).toString());															
								// Scores are zero-padded to five digits, so 42 shows as "00042".
								puntos[i].setText(new DecimalFormat("00000").format(loadedData[i].getScore()));			
							}
							
							texto[0].setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);									
							puntos[0].setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
							
							// Together these fade the top row from full alpha to 0.4 and back,
							// half a second each way, repeated without end.
							AlphaModifier modifier1 = new AlphaModifier(0.5f, 1.0f, 0.4f);
							AlphaModifier modifier2 = new AlphaModifier(0.5f, 0.4f, 1.0f);
							
				            SequenceEntityModifier itemSequenceModifier = new SequenceEntityModifier(modifier1, modifier2);
				            LoopEntityModifier loopModifier = new LoopEntityModifier(itemSequenceModifier);
				 
				            texto[0].registerEntityModifier(loopModifier);					
				            // The score text gets its own new modifier chain rather than reusing
				            // loopModifier, because a modifier keeps its own elapsed-time state.
				            puntos[0].registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.5f, 1.0f, 0.4f), new AlphaModifier(0.5f, 0.4f, 1.0f))));
							
							
						}
		        	});
			        
		        }catch(Exception e){}
		    
	         }
		}, 0, TimeUnit.SECONDS);
		pool1.shutdown();
		
	}
	
	
	@Override
	public void onCreateScene( OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {

		super.onCreateScene(pOnCreateSceneCallback);
		
				
		for(int i = 0 ; i < texto.length ; i++){
			
			mGameScene.attachChild(texto[i]);
			mGameScene.attachChild(puntos[i]);
						
		}
		
		mGameScene.attachChild(textoHiscore);
		// fondo must already exist from onCreateResources; it becomes the single vertical parallax
		// layer.
		AutoVerticalParallaxBackground autoParallaxBackground = new AutoVerticalParallaxBackground(0, 0, 0, 5);
		autoParallaxBackground.attachVerticalParallaxEntity(new VerticalParallaxBackground.VerticalParallaxEntity(20, fondo));	
		mGameScene.setBackground(autoParallaxBackground);

		mGameScene.sortChildren();
		
		pOnCreateSceneCallback.onCreateSceneFinished(mGameScene);
		
	}

	

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {	
		pOnPopulateSceneCallback.onPopulateSceneFinished();
		// Loading starts only after the populate callback, so the scene with the loading text is
		// already in place when the request begins.
		loadHiscores();
	}

	@Override
	protected void creaBuildableTextures(){
		
		setSize(1024,1024);
			
		// Builds one 1024x1024 atlas holding only this background. Its base name asfalto_parallax
		// is the key looked up in onCreateResources, and the folder comes from
		// paquete.getRutaImagenes().
		texturePaths = new String[] {"grf/backgrounds/"+paquete.getRutaImagenes()+"/asfalto_parallax.jpg"};
			
		super.creaBuildableTextures();
		
	}
	
	
	
	 
}
