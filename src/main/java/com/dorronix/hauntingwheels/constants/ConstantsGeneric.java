package com.dorronix.hauntingwheels.constants;

public class ConstantsGeneric {
	
	// ===========================================================
	public static final int ID_APP_SCORES = 7;
	public static final int NUM_WHEELS = 4;

	public static final int ENERGY_NUM_BARS = 7;
	public static final int POOL_INITIAL_BALLS = 10;
	

	// ===========================================================
	// Constants
	public static final int CAMERA_WIDTH = 480;
	/**
	 * CAMERA_WIDTH/HEIGHT bound the object spawn box in ConstantsFunctions. The wheels' start
	 * corners there are written as 430 and 750, not derived from these.
	 */
	public static final int CAMERA_HEIGHT = 800;
	/**
	 * Frame rate the per-frame rolls in ConstantsFunctions.puedoSacarObjetos run at.
	 */
	public static final int FPS = 60;


	/* FUENTES Y TEXTOS */
	public static final float MARGEN_PUNTOS = 20;
	public static final String FONT_POINTS = "grf/fonts/kids.ttf";
	
	public static final String FONT_MENU = "grf/fonts/grunge.ttf";
	public static final float FONT_MENU_SIZE = 70;
	public static final float FONT_SMALL_SIZE = 25;
	public static final float FONT_BIG_SIZE = 50;
	public static final float FONT_RECORDS = 35;
	public static final float FONT_H1_SIZE = 110;
	public static final float FONT_PUNTOS_ENTREFASES = 90;

	//ID DE ADMOB PARA LOS BANNERS Y LOS INTERLINEADOS
	public static final String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	public static final String MY_AD_UNIT_ID_INTERSTITIAL = "ca-app-pub-0000000000000000/0000000001";

	//ID DE ADMOB PARA LOS BANNERS Y LOS INTERLINEADOS (BALLOONS)
	public static final String MY_AD_UNIT_ID_BALLOONS = "ca-app-pub-0000000000000000/0000000002";
	public static final String MY_AD_UNIT_ID_INTERSTITIAL_BALLOONS = "ca-app-pub-0000000000000000/0000000003";
	
}
