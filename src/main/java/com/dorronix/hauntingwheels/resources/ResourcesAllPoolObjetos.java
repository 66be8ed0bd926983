/*
 * Holds one object pool per object type, indexed by type, and passes pool calls on to each of
 * them. obtainObjeto draws a random type from 0 to 5 and takes an item from that type's pool.
 */
package com.dorronix.hauntingwheels.resources;

import com.dorronix.hauntingwheels.activities.ActivityGamePlaying;
import com.dorronix.hauntingwheels.constants.ConstantsObjects;
import com.dorronix.hauntingwheels.graphics.GraphicObjetos;

import java.util.ArrayList;

import org.andengine.util.math.MathUtils;

public class ResourcesAllPoolObjetos {

	private ResourcesPoolObjetos[] objetos = new ResourcesPoolObjetos[ConstantsObjects.NUM_OBJETOS];
	
	public ResourcesAllPoolObjetos(ActivityGamePlaying activity) {
		
		for (int i=0; i<ConstantsObjects.NUM_OBJETOS; i++) {
			objetos[i] = new ResourcesPoolObjetos(activity, i);
		}
	}
	
	public GraphicObjetos obtainObjeto() {
		int type = MathUtils.random(0, 5);
		return objetos[type].obtainPoolItem();
	}
	
	public ArrayList<GraphicObjetos> getlistaObjetos(int type) {
		return objetos[type].getlistaObjetos();
	}
	
	public void jumpObjetos() {
		for (int i=0; i<ConstantsObjects.NUM_OBJETOS; i++) {
			objetos[i].jumpObjetos();
		}
	}
	
	/**
	 * The type must match the one the object was obtained with, so that it goes back to its own
	 * pool.
	 */
	public void recycleObject(GraphicObjetos objeto, int type) {
		objetos[type].recyclePoolItem(objeto);
	}

}
