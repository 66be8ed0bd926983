/*
 * Fetches the leaderboard from a scores server with an HTTP GET that sends a device id and the
 * saved local hiscore, and keeps at most seven entries in data_final. The device id is made once
 * and stored in the shared variables, so later runs send the same one. setHiscoreListener stores
 * the listener and then calls loadHiscores, which runs in the caller's thread and calls the
 * listener when it ends. On any failure the list becomes one entry holding the player's own score,
 * labelled "You". getDataFinal returns null until a load has run.
 */
package com.dorronix.hauntingwheels.util;

import android.util.Log;

import com.dorronix.hauntingwheels.activities.ActivityGameHiscores;
import com.dorronix.hauntingwheels.constants.ConstantsGeneric;
import com.oman.gameutilsanengine.GUtils;
import com.oman.gameutilsanengine.GUtilsSharedVariables;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

public class UtilHiscores
{

	private ActivityGameHiscores activity;
	private UtilHiscoresData[] data_final;
	private final GUtilsSharedVariables shared;
	private HiscoreListener mListener;  
	private String deviceId;


	
	public UtilHiscores(ActivityGameHiscores activity)
	{
		this.activity = activity;
		mListener = null;  
	
		this.shared = this.activity.getShared();
		
		this.deviceId = this.shared.getVariable("deviceId");
		
		if (this.deviceId.equals(""))
		{
			// The id is the MD5 of the current time plus a random offset, saved so it stays fixed
			// across runs.
			this.deviceId = GUtils.md5((System.currentTimeMillis()+Math.random()*100000)+"");
			shared.setVariable("deviceId", this.deviceId);
		}
	}
	
	
	/**
	 * The listener is stored before loading, so its callback fires during this call.
	 */
	public void setHiscoreListener(HiscoreListener listener){
	    mListener = listener;  
	    loadHiscores();
	}  
	
	public static interface HiscoreListener{
	    void onHiscoreLoaded();  
	}  
	
	/**
	 * Funcion para obtener los hiscores del servidor
	 */
	public void loadHiscores() 
   {           
			/** Obtengo mi puntuacion **/
		   int points = this.shared.getVariableInt("hiscore");
	               
	            HttpResponse response;
	            HttpParams httpParameters = new BasicHttpParams();
	            // Two seconds to connect and three to read; a timeout throws and lands in the
	            // fallback below.
	            HttpConnectionParams.setConnectionTimeout(httpParameters, 2000);
	            HttpConnectionParams.setSoTimeout(httpParameters, 3000);
	            HttpClient httpClient = new DefaultHttpClient(httpParameters); 
	            	            
	            // Sends the app id, the device id, the local points and type=user as query
	            // parameters.
	            String url = "http://scores.example/android/scores/listScores.php?portal="+ConstantsGeneric.ID_APP_SCORES+"&i="+this.deviceId+"&p="+points+"&type=user";
	            HttpGet request = new HttpGet(url);
	            
	            Log.d("HISCORES", "La url "+url);
	            try 
	            {
	                response = httpClient.execute(request);
	                int status = response.getStatusLine().getStatusCode();
	                String s_json;
	                if(status==200)
	                {
	                    //Compruebo que me de algo la respuesta, sino casco
	                    String line = "";
	                    s_json = "";
	
	                    BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
	                    while ((line = reader.readLine()) != null) 
	                    {
	                        s_json += line + "\n";
	                    }
	                    reader.close();
	                }
	                else
	                {
	                    // A non-200 body is still read and parsed below; if it is not JSON with a
	                    // "data" array, the parse throws into the fallback.
	                    ByteArrayOutputStream ostream = new ByteArrayOutputStream ();
	                    response.getEntity().writeTo(ostream);
	                    s_json = ostream.toString();
	                }
	                JSONObject json = new JSONObject(s_json); 
	                JSONArray data = json.getJSONArray("data");
	                
	                
	                int total = data.length();
	                
	                /** Maximo 7 **/
	                if (total>7) total = 7;
	                // Twelve returned entries are cut to seven; three stay three.
	                this.data_final = new UtilHiscoresData[total];
	                
	                for (int i=0;i<total; i++)
	                {
	                	JSONObject e = data.getJSONObject(i);
	                	this.data_final[i] = new UtilHiscoresData();
	                	
	                	this.data_final[i].setRanking(e.getInt("sc_ranking"));
	                	// sc_points must arrive as a JSON string, because it is cast to String and
	                	// then parsed to an int.
	                	this.data_final[i].setScore(Integer.parseInt((String)e.get("sc_points")));
	                	this.data_final[i].setUser((String)e.get("sc_idUsuario"));
	                
	                }
	             	
	                if (this.mListener!=null)
	                {
	                	Log.d("HISCORES", "entro en llamar listener");
	                	// The listener fires only after the whole array is filled.
	                	this.mListener.onHiscoreLoaded();
	                }
	            } 
	            catch(Exception e) 
	            {
	                //Si falla, dejo solo mi puntuacion
	                
	                this.data_final = new UtilHiscoresData[1];
	                // The fallback entry is ranked 1 and uses the locally saved hiscore.
	                this.data_final[0] = new UtilHiscoresData();
	                
	                this.data_final[0].setRanking(1);
	                this.data_final[0].setScore(points);
	                this.data_final[0].setUser("You");
	                
	                if (this.mListener!=null)
	                {
	                	this.mListener.onHiscoreLoaded();
	                }
	             
	            }
	        }
	
	/**
	 * Returns the stored array, which stays null until loadHiscores has run.
	 */
	public UtilHiscoresData[] getDataFinal()
	{
		return this.data_final;
	}
	
	
}
