package com.dorronix.hauntingwheels.constants;

/**
 * An enum despite the class-like name; each value labels one action.
 */
public enum ConstantsVarious {

	ACTION_NONE,                 //Cuando no se está ejecutando ninguna acción
	ACTION_LEVEL_UP,             //Construir nivel nuevo
	ACTION_EARTHQUAKE,           //Efecto terremoto
	ACTION_EXPLOSION;            //Explosión
	
}
