/*
 * Derives per-build settings from the app's package name: image folder, ad unit ids, title
 * strings, font colour and whether ads show. The activity constructor runs initializeComplet,
 * which also reads display metrics; the Context constructor runs only initialize. Both paths then
 * turn ads off when isPremium is true. The getters just return what these steps stored.
 */
package com.dorronix.hauntingwheels.util;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;

import com.dorronix.hauntingwheels.R;
import com.dorronix.hauntingwheels.activities.ActivityGameBasic;
import com.google.android.gms.ads.AdSize;

import org.andengine.ui.activity.BaseGameActivity;

public class UtilPackage {

	/**
	 * Set only by the activity constructor; initializeComplet needs it for the window manager, so
	 * the Context constructor must not reach that method.
	 */
	private BaseGameActivity activity;
	private Context context;
	
	private String paquete;
	private String flurry;
	private String idAd;
	private String idAdInterstitial;
	private String rutaImagenes;
	private String appName;
	private Boolean premium; //true o false
	private int numLevels;
	private int naveY;
	private AdSize banner_size;
	private Boolean showAd;
	private Boolean isClassic;
	private Boolean unlockedAllLevels;
	
	/**
	 * Constructor
	 * 
	 */
	public UtilPackage(BaseGameActivity activity){
		// Defaults are set before initialize runs, so its assignments win over them.
		premium=false;
		showAd=true;
		isClassic=false;
		unlockedAllLevels=false;
		banner_size=AdSize.BANNER;
		this.activity=activity;
		this.context=activity.getApplicationContext();
		initializeComplet();
	}
	
	public UtilPackage(Context context){
		premium=false;
		showAd=true;
		isClassic=false;
		unlockedAllLevels=false;
		banner_size=AdSize.BANNER;
		this.context=context;
		initialize();
		if (isPremium())
			showAd=false;
	}
	
	/**
	 * inicializamos
	 * 
	 */
	private void initializeComplet(){
		
		initialize();
		//estudiamos a ver que tamaño de display tenemos
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		if (!this.isPremium()){
			banner_size=AdSize.BANNER;
		}
		else{
			showAd=false;
		}
		
	}
	
	public int getFontColor(){
		// Light text for the hauntingwheels package, dark text for any other.
		int color=Color.rgb(250, 250, 250);
		if (!this.isHauntingwheels())
			color=Color.rgb(30, 30, 30);
		return color;
	}
	
	/**
	 * inicializamos
	 * 
	 */
	private void initialize(){

		// paquete must be set before isHauntingwheels runs, because that method calls equals on
		// it.
		this.paquete=context.getPackageName();
		
		this.idAd="AD_UNIT_ID_PLACEHOLDER_1";
		this.idAdInterstitial="AD_UNIT_ID_PLACEHOLDER_2";
		
		// The hauntingwheels package gets the wheels folder and the first ad id pair; any other
		// package switches to globos and the second pair.
		if (this.isHauntingwheels()){
			this.rutaImagenes="wheels";
			this.premium=false;
		}
		else{
			this.rutaImagenes="globos";
			this.idAd="AD_UNIT_ID_PLACEHOLDER_3";
			this.idAdInterstitial="AD_UNIT_ID_PLACEHOLDER_4";
		}		
	}

	public boolean isHauntingwheels(){
		boolean flag=false;

		// Exact match only: a package such as com.dorronix.hauntingwheels.free counts as the other
		// game.
		if (this.paquete.equals("com.dorronix.hauntingwheels"))
			flag=true;
		return flag;
	}
	
	public String getTitulo1(ActivityGameBasic activity){
		String titulo;
		// Titles 0 and 1 belong to hauntingwheels, titles 2 and 3 to any other package; getTitulo2
		// follows the same split.
		if (this.isHauntingwheels())
			titulo=activity.getString(R.string.titulo_0);
		else
			titulo=activity.getString(R.string.titulo_2);
		return titulo;
	}
	
	public String getTitulo2(ActivityGameBasic activity){
		String titulo;
		if (this.isHauntingwheels())
			titulo=activity.getString(R.string.titulo_1);
		else
			titulo=activity.getString(R.string.titulo_3);
		return titulo;
	}

	public String getIdAd(){
		return this.idAd;
	}

	public String getIdAdInterstitial(){
		return this.idAdInterstitial;
	}

	
	public String getRutaImagenes(){
		return this.rutaImagenes;
	}
	
	public String getFlurry(){
		return this.flurry;
	}

	public String getAppName(){
		return this.appName;
	}

	public boolean isPremium(){
		return this.premium;
	}
	
	public int getNumLevels(){
		return numLevels;
	}
	
	public int getNaveY(){
		return naveY;
	}
	
	public AdSize getBannerSize(){
		return banner_size;
	}

	public boolean getShowAd(){
		return this.showAd;
	}

	public boolean isClassic(){
		return this.isClassic;
	}

	public boolean isUnlockedAllLevels(){
		return this.unlockedAllLevels;
	}
	
}
