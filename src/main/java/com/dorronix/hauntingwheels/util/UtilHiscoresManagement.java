/*
 * Keeps the player's best score in shared variables and submits it to a remote score service by
 * HTTP GET. The constructor loads or creates a persistent device id. saveHiscore sends that id
 * with the score and a hash from cifra. The hiscoreGrabado flag records whether the stored best
 * was reported: saveHiscore sets it before the request and clears it on any failure, so a later
 * call resends the score.
 */
package com.dorronix.hauntingwheels.util;

import android.util.Log;

import com.dorronix.hauntingwheels.activities.ActivityGamePlaying;
import com.dorronix.hauntingwheels.constants.ConstantsGeneric;
import com.oman.gameutilsanengine.GUtils;
import com.oman.gameutilsanengine.GUtilsSharedVariables;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class UtilHiscoresManagement {

	private ActivityGamePlaying activity;
	private final GUtilsSharedVariables shared;
	private String deviceId;
	
	
	/**
	 * Constructor
	 * 
	 */
	public UtilHiscoresManagement(ActivityGamePlaying activity){
		this.activity=activity;
		
		
		/* miramos el deviceId*/
		shared=activity.getShared();
		deviceId=shared.getVariable("deviceId");
		
		// When the stored id is empty, a new one is made from the md5 of the current time plus a
		// random number and stored, so later instances reuse it.
		if (deviceId.equals("")) {
			deviceId = GUtils.md5(""+ (System.currentTimeMillis() + (Math.random() * 100000)));
			shared.setVariable("deviceId", deviceId);
			
		}			

		
	}
	
	/**
	 * devuelve el hiscore grabado
	 * @return
	 */
	public int getHiscore(){
		return shared.getVariableInt("hiscore");
	}
	
	
	/**
	 * Graba el hiscore si procede
	 * 
	 * @param hiscore
	 * @return true si fue ok la grabacion
	 */
	@SuppressWarnings("deprecation")
	public boolean saveHiscore(int hiscore){
		boolean correcto=false;
		
		
		//comprobamos si el hisocre grabado es menor al actual
		int hiscoreAntiguo=shared.getVariableInt("hiscore");
		boolean grabado=shared.getVariableBoolean("hiscoreGrabado");
		
		// A lower score never replaces the stored one. With 500 stored, a new 300 resends 500 only
		// if the flag is false; a new 700 clears the flag and sends 700.
		if (hiscoreAntiguo<hiscore)
			grabado=false;
		else
			hiscore=hiscoreAntiguo;

		// False here means nothing was sent, not that sending failed.
		if (grabado) return correcto;
		
		
		//actualizamos los preferences grabados con el nuevo hiscore, y lo marcamos como grabado
		shared.setVariableInt("hiscore", hiscore);
		shared.setVariableBoolean("hiscoreGrabado", true);
		String cifrado=cifra(deviceId, hiscore);
		

		//grabamos el hiscore
		HttpClient httpclient = new DefaultHttpClient();		
		String url = "http://www.scores.example/android/scores/score.php?portal="+ConstantsGeneric.ID_APP_SCORES+"&i="+deviceId+"&p="+hiscore+"&k="+cifrado;
		
		Log.d("HISCORES","Grabo usando url "+url);
		
	 	HttpGet request = new HttpGet(url);
	 	
		try{
		 	HttpResponse response = httpclient.execute(request);
			
			
		 	String resultado="";
		 	int responseCode = response.getStatusLine().getStatusCode();
		 	// Either branch reads the body into resultado, so a non-200 body is still parsed as
		 	// JSON below.
		 	if (responseCode == HttpStatus.SC_OK){ //recuperamos
		 		
				String line = "";	
				BufferedReader buffreader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				while ((line = buffreader.readLine()) != null) {
					resultado += line+"\n";
				}
				buffreader.close();
		 	}
		 	else{ //leemos la respuesta
				ByteArrayOutputStream ostream = new ByteArrayOutputStream();
				response.getEntity().writeTo(ostream);
				resultado=ostream.toString();
		 	}
		 	
		 	//formateamos JSON para saber si se grabo
		 	JSONObject json = new JSONObject(resultado);
		 	JSONArray jsonArray=json.getJSONArray("data");

		 	// Success needs some entry of the data array to equal ok; an empty array leaves
		 	// correcto false.
		 	for(int i = 0; i < jsonArray.length(); i++){ 
		 		String respuesta=jsonArray.getString(i);
		 		if (respuesta.equals("ok"))
		 			correcto=true;

		 	}
		 	if (!correcto) shared.setVariableBoolean("hiscoreGrabado", false);

		}
		catch (Exception e){
			// Network errors, a non-JSON body or a missing data key all end here, returning false
			// with the flag cleared.
			shared.setVariableBoolean("hiscoreGrabado", false);
		}
				
		return correcto;
		
		
	}

	
	/**
	 * Cifra una cadena md5(md5(deviceId+salt+hiscore))
	 * 
	 */
	private String cifra(String deviceId, int hiscore){
		// Double md5 of deviceId, a fixed string and the score, sent as the k parameter next to
		// the plain id and score.
		String cad=GUtils.md5(deviceId+"SALT_PLACEHOLDER"+hiscore);
		cad=GUtils.md5(cad);
		return cad;
	}
	
}
