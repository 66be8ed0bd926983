/*
 * Builds the main menu screen from a background image, two title lines and the button set from
 * ResourcesMenuBotones. Each title line is drawn as a text with an offset copy attached as its
 * child. onCreateResources loads the resources, onCreateScene attaches them and initializes the
 * buttons, and onResume runs the button init again on later resumes. Fonts and sounds are exposed
 * through getters for helper objects.
 */
package com.dorronix.hauntingwheels.activities;

import android.graphics.Color;

import com.dorronix.hauntingwheels.constants.ConstantsGeneric;
import com.dorronix.hauntingwheels.resources.ResourcesMenuBotones;
import com.dorronix.hauntingwheels.resources.ResourcesSounds;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;
import com.oman.gameutilsanengine.GUtilsGraphicsTrueType;
import com.oman.gameutilsanengine.ads.GUtilsAdsAdmob;

import org.andengine.entity.text.Text;

public class ActivityGameMenu extends ActivityGameBasic{

	private Text titulo;
	private Text tituloS;
	private Text titulo1;
	private Text titulo1S;
	private GUtilsGraphicsSpriteAndEngine background;
	
	private GUtilsGraphicsTrueType fuente;
		
	private ResourcesMenuBotones botones;
	private ResourcesSounds sonidos;
	
	private GUtilsAdsAdmob utilAds;
		
	
	

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {

		super.onCreateResources(pOnCreateResourcesCallback);
		
		sonidos = new ResourcesSounds(this);
		sonidos.load("sound_slide", 1);
		
		GUtilsGraphicsTrueType fuentePuntos = new GUtilsGraphicsTrueType(this,"grf/fonts/grunge.ttf",ConstantsGeneric.FONT_PUNTOS_ENTREFASES,paquete.getFontColor(),256,128 );
		GUtilsGraphicsTrueType fuentePuntosSombra = new GUtilsGraphicsTrueType(this,"grf/fonts/grunge.ttf",ConstantsGeneric.FONT_PUNTOS_ENTREFASES,Color.rgb(218,200, 127),256,128 );
		
		fuente = new GUtilsGraphicsTrueType(this, "grf/fonts/grunge.ttf", ConstantsGeneric.FONT_MENU_SIZE, paquete.getFontColor(), 256, 128);
		botones = new ResourcesMenuBotones(this);	    
	    
		titulo = new Text(0,0, fuentePuntosSombra.getFont(), paquete.getTitulo1(this), getVertexBufferObjectManager());
    	// Title line one is centred on x=240 and then shifted 20 left. The second line is shifted
    	// 40 right and placed 60 lower, which staggers the two lines.
    	titulo.setPosition(240-titulo.getWidth()/2-20, 10);   
    	
    	// This text is attached later as a child of titulo, so (5,5) is relative to it. The copy
    	// in paquete's font colour is drawn offset over the fixed-colour text.
    	tituloS = new Text(5,5, fuentePuntos.getFont(), paquete.getTitulo1(this), getVertexBufferObjectManager());
    	    	
    	titulo1 = new Text(0,0, fuentePuntosSombra.getFont(), paquete.getTitulo2(this), getVertexBufferObjectManager());
    	titulo1.setPosition(240-titulo1.getWidth()/2+40, titulo.getY()+60);    	
    	
    	titulo1S = new Text(5,5, fuentePuntos.getFont(), paquete.getTitulo2(this), getVertexBufferObjectManager());
    	
		background = new GUtilsGraphicsSpriteAndEngine(this, getTexture("asfalto_0"));

		pOnCreateResourcesCallback.onCreateResourcesFinished();

	}

	@Override
	public void onCreateScene( OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {

		super.onCreateScene(pOnCreateSceneCallback);	
		
		mGameScene.attachChild(background);
		
		titulo.attachChild(tituloS);
		titulo1.attachChild(titulo1S);
		mGameScene.attachChild(titulo);
		mGameScene.attachChild(titulo1);
		
		botones.doAttachs();
		// Runs after the buttons are attached; onResume calls init again on later resumes.
		botones.init();
		mGameScene.sortChildren();
				
		pOnCreateSceneCallback.onCreateSceneFinished(mGameScene);
		
	}

		
	
	@Override
	protected void creaBuildableTextures(){
			
		setSize(512,1024);	
		
		// The background goes into a 512x1024 atlas, and the rueda_1 image is then added as a
		// separate 512x512 atlas.
		texturePaths = new String[] {"grf/backgrounds/"+paquete.getRutaImagenes()+"/asfalto_0.jpg"};	
	    
		super.creaBuildableTextures();
		
		listaBuildable.addTexture(this, new String[]{"grf/game/"+paquete.getRutaImagenes()+"/ruedas/rueda_1.png"}, 512, 512);		
	    		
	}
		
	public GUtilsGraphicsTrueType getFuente(){
		return fuente;
	}

		
	public ResourcesSounds getSounds(){
		return sonidos;
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		
		// botones is null until onCreateResources has run, so a resume that comes before it skips
		// init.
		if(botones!=null){
			botones.init();
		}
	}
}
