package com.dorronix.hauntingwheels.util;

import android.graphics.Color;

import com.dorronix.hauntingwheels.R;
import com.dorronix.hauntingwheels.activities.ActivityGameTutorial;
import com.dorronix.hauntingwheels.constants.ConstantsGeneric;
import com.oman.gameutilsanengine.GUtilsGraphicsTrueType;

import java.util.ArrayList;

import org.andengine.entity.text.Text;

/**
 * Clase que gestiona las ayudas de la pantalla del tutorial
 * 
 *
 */
public class UtilHelps 
{
	private final ActivityGameTutorial activity;
	private ArrayList<UtilHelpsBeanData> helpsListInicial;
	private BackgroundHelp backgroundInicial;
	private String[] textosTutorialInicial;
	private int characters = 20;
	private float[][] positions;
	private Text helpText;

	private Text helpTextInitial;

	
	public UtilHelps(ActivityGameTutorial activity)
	{
		this.activity = activity;
			
		this.textosTutorialInicial = new String[]{
				activity.getString(R.string.help_ini_0),
				activity.getString(R.string.help_ini_1),
				activity.getString(R.string.help_ini_2),
				activity.getString(R.string.help_ini_3)
				};
		
		this.positions = new float[][]{
				{ConstantsGeneric.CAMERA_WIDTH/2, ConstantsGeneric.CAMERA_HEIGHT-180-50},
				{160,20},
				{330,ConstantsGeneric.CAMERA_HEIGHT-220-30},
				{76, ConstantsGeneric.CAMERA_HEIGHT-120-40}
				};
	
		
		helpsListInicial = new ArrayList<UtilHelpsBeanData>(textosTutorialInicial.length);
		
		for (int i=0; i<textosTutorialInicial.length; i++)
		{
			helpsListInicial.add(new UtilHelpsBeanData(i, textosTutorialInicial[i]));

		}
		
		GUtilsGraphicsTrueType fuenteSmall =  new GUtilsGraphicsTrueType(activity, "grf/fonts/kids.ttf",  ConstantsGeneric.FONT_SMALL_SIZE, Color.rgb(55, 55, 55), 1024, 128);
			
		
		this.helpText = new Text(10,20,fuenteSmall.getFont(),"",200, activity.getVertexBufferObjectManager());
		this.helpText.setZIndex(500);
			
		this.helpTextInitial = new Text(10,60,fuenteSmall.getFont(),"",350, activity.getVertexBufferObjectManager());
		this.helpTextInitial.setZIndex(500);
	
		
	}
	
	
	public void initialize()
	{
		this.backgroundInicial = new BackgroundHelp(activity, this.helpTextInitial.getZIndex()-1, "inicial");
		activity.getScene().registerTouchArea(this.backgroundInicial);
	}
	
	public void showHelpInitials(int actual)
	{
		this.helpTextInitial.setText(UtilHelps.wrap(this.helpsListInicial.get(actual).getText(),this.characters));
		this.backgroundInicial.setActual(actual);
		
		float pause = 0;
		/** Si esla primera doy valor de pausa inicial estatica **/
		if (actual==0) pause=2;
		
	
		this.backgroundInicial.doEntrar(this.positions[actual][0],this.positions[actual][1],pause);
	}
	

	public void attachChilds()
	{
		this.backgroundInicial.attachChild(this.helpTextInitial);
		activity.getScene().attachChild(this.backgroundInicial);
		activity.getScene().attachChild(this.backgroundInicial.getMano());
		
	}
	
	/**
	 * Funcion que formatea un string para que no pase de un numero maximo de caracteres por linea
	 * @param in String de entrada
	 * @param len Numero de caratcteres max por linea
	 * @return String de salida tratado con saltos de linea para cumplir lo especificado
	 */
	public static String wrap(String in, int len)
	{
	  String eol = "\n";
	
	  String text= in.trim();
	   
	  
	  if (text.length()< len) return text;
	  
	  String wrap = "";
	    
	  /** Vamos a comprobar si tenemos saltos de linea propios en cuanto lleguemos a len-eol **/
		  if (text.substring(0,len).contains("\n"))
		  {
			 
			  wrap = text.substring(0,text.indexOf("\n")).trim()+eol+eol+wrap(text.substring(text.indexOf("\n")+1), len);
			 
		  }
		  else
		  {
			
			  
			  /** hayq ue salto en base a los espacios **/
			  int lastSpace = Math.max(text.lastIndexOf(" ", len),text.lastIndexOf("\t", len));
			  lastSpace = Math.max(lastSpace,text.lastIndexOf("-", len-1));
			  
			  if (text.charAt(lastSpace) == '-') lastSpace++;
			  wrap = text.substring(0,lastSpace).trim()+eol+wrap(text.substring(lastSpace), len);
		  }	  
	

	  return wrap;
	}

	public ArrayList<UtilHelpsBeanData> getHelpListInicial() {
		return helpsListInicial;
	}


}
