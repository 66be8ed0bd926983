package com.dorronix.hauntingwheels.constants;

import com.dorronix.hauntingwheels.activities.ActivityGamePlaying;

import org.andengine.util.math.MathUtils;

/**
 * Per-phase lookups from the FASES table. Phases past the last row return MAX (-1), which
 * esFinNivel treats as game over.
 */
public class ConstantsFunctions {
	
	
	//Valores para cada fase: Número de globos iniciales, número máximo de globos, tiempo entre globos, "saltos" y fin de nivel
	public static final String[][] FASES = {
		{"1", "2", "4", "30", "40"}, //Fase 0
		{"1", "3", "4", "20", "45"}, //Fase 1
		{"1", "3", "6", "15", "50"}, //Fase 2 
		{"1", "3", "6", "20", "55"},
		{"1", "4", "6", "22", "60"},
		{"2", "4", "7", "25", "65"},
		{"3", "4", "7", "15", "70"},
		{"1", "5", "7", "20", "75"},
		{"2", "5", "8", "15", "80"},
		{"3", "5", "8", "20", "85"},
		{"2", "6", "8", "50", "90"},
		{"3", "6", "8", "50", "95"},
		{"4", "7", "5", "50", "105"},
		{"4", "7", "5", "50", "105"},
		{"4", "7", "5", "50", "105"},
		{"1", "8", "2", "30", "105"},
		{"2", "14", "7", "10", "5050"}
	};
	

	//////////////////////////////////////////////
	// Devuelve los globos iniciales para un nivel
	///////////////////////////////////////////////
	public static final int MAX = -1;
	
	public static final int getInitialBalls(int fase) {
		// fase must be 0 or more, since a negative value would throw. A fase at or past
		// FASES.length returns MAX. Example: fase 0 gives 1.
		return fase<FASES.length?Integer.parseInt(FASES[fase][0]):MAX;
	}

	//Devuelve posición inicial de una rueda
	public static final int[] getInitialCoords() {
		int[] posIni = {50, 50};
		// AndEngine's MathUtils.random(int, int) includes both ends, so each of the four corners
		// is possible.
		int esquina = MathUtils.random(0, 3);
		// Corners sit 50 px in from the 480x800 camera edges (430 = 480-50, 750 = 800-50). They
		// are written out, not derived from ConstantsGeneric.
		if(esquina==0 ) posIni = new int[]{50, 50};
		else if(esquina==1) posIni = new int[]{430, 50};
		else if(esquina==2) posIni = new int[]{430, 750};
		else if(esquina==3) posIni = new int[]{50, 750};
		return posIni;
	}
	
	//Posición inicial del objeto
	public static final int[] getInitialCoordsObjeto() {
		// Keeps objects 100 px from every edge: x 100..380, y 100..700.
		int x = MathUtils.random(100, ConstantsGeneric.CAMERA_WIDTH-100);
		int y = MathUtils.random(100, ConstantsGeneric.CAMERA_HEIGHT-100);
		return new int[]{x, y};
	}

	///////////////////////////////////////////////
	// Devuelve los globos máximos para un nivel
	///////////////////////////////////////////////
	public static final int getMaxBalls(int fase) {
		return fase<FASES.length?Integer.parseInt(FASES[fase][1]):MAX;
	}

	//////////////////////////////////////
	// Devuelve el tiempo entre globos
	//////////////////////////////////////
	public static final int getTimeInterBalls(int fase) {
		return fase<FASES.length?Integer.parseInt(FASES[fase][2]):MAX;
	}

	//////////////////////////////////////
	// Devuelve el tiempo entre "saltos"
	//////////////////////////////////////
	public static final int getTimeSaltaBalls(int fase) {
		return fase<FASES.length?Integer.parseInt(FASES[fase][3]):MAX;
	}

	//////////////////////////////////////////
	// Devuelve el tiempo máximo de un nivel
	//////////////////////////////////////////
	public static final int getTimeEndLevel(int fase) {
		return fase<FASES.length?Integer.parseInt(FASES[fase][4]):MAX;
	}
	
	
	
	//Esta función comprueba si toca sacar objetos
	public static final boolean puedoSacarObjetos(float timeSacarObjetos) {
		boolean puedo = false;
		if(timeSacarObjetos>ConstantsObjects.OBJECT_TIME_SACAR) {
			// After OBJECT_TIME_SACAR (4 s), each call has a 1-in-5 chance (random 0..4 == 0). The
			// caller resets the timer only on success, so the roll repeats every frame.
			if(MathUtils.random(0, ConstantsObjects.OBJECT_RANDOM)==0) puedo = true;
		}
		return puedo;
	}
	
	

	//Comprueba si ha llegado al final del nivel
	public static final boolean[] esFinNivel(float timeEndLevel, ActivityGamePlaying activity) {
		boolean[] fin = new boolean[2];
		float time = ConstantsFunctions.getTimeEndLevel(activity.getLevel());
		// fin[0] is "level finished", and the time>-1 test keeps the sentinel from counting.
		// Example: phase 0 ends once more than 40 s have passed.
		fin[0] = timeEndLevel>time && time>MAX;
		// fin[1] is "no more phases": the level is past the table.
		fin[1] = time==MAX;
		return fin;
	}

	//Comprueba si puede sacar una nueva bola
	public static final boolean puedoSacarWheel(float timeSacarBola, ActivityGamePlaying activity) {
		float time = ConstantsFunctions.getTimeInterBalls(activity.getLevel());
		// Example: phase 0 allows a new wheel once more than 4 s have passed. Past the table the
		// -1 sentinel never allows one.
		return (timeSacarBola>time && time>MAX);
	}

	//Comprueba si es momento de un terremoto
	public static final boolean esTerremoto(float timeTerremoto, ActivityGamePlaying activity) {
		float time = ConstantsFunctions.getTimeSaltaBalls(activity.getLevel());
		// Example: phase 0 shakes once more than 30 s have passed.
		return (timeTerremoto>time && time>MAX);
	}
	
	//Comprueba si el tiempo que lleva el objeto es suficiente
	public static final boolean esFinObjeto(float timeObjeto, ActivityGamePlaying activity) {
		// The lifetime is a fixed 10 s and does not depend on the level.
		return (timeObjeto>ConstantsObjects.OBJECT_LIFE_TIME);
	}

}
