/*
 * Holds one wheel pool per wheel type, indexed by type, and sends jump and pause calls to every
 * pool. obtainObjeto picks a random type from 0 to 3.
 */
package com.dorronix.hauntingwheels.resources;

import com.dorronix.hauntingwheels.activities.ActivityGamePlaying;
import com.dorronix.hauntingwheels.constants.ConstantsGeneric;
import com.dorronix.hauntingwheels.graphics.GraphicWheel;

import java.util.ArrayList;

import org.andengine.util.math.MathUtils;

public class ResourcesAllPoolWheels {

	private ResourcesPoolWheels[] wheels = new ResourcesPoolWheels[ConstantsGeneric.NUM_WHEELS];
	
	public ResourcesAllPoolWheels(ActivityGamePlaying activity) {
		for (int i=0; i<ConstantsGeneric.NUM_WHEELS; i++) {
			wheels[i] = new ResourcesPoolWheels(activity, i);
		}
	}

	public GraphicWheel obtainObjeto() {
		int type = MathUtils.random(0, 3);
		return wheels[type].obtainPoolItem();
	}
	
	public ArrayList<GraphicWheel> getlistawheels(int type) {
		return wheels[type].getListaBalls();
	}
	
	public void jumpBalls() {
		for (int i=0; i<ConstantsGeneric.NUM_WHEELS; i++) {
			wheels[i].jumpBalls();
		}
	}

	public void recycle(GraphicWheel objeto, int type) {
		wheels[type].recyclePoolItem(objeto);
	}
	
	/**
	 * sleepAll and doPauseMagia end in the same call, since GraphicWheel.sleep delegates to
	 * duermeMagia.
	 */
	public void sleepAll() {
		for (int i=0; i<ConstantsGeneric.NUM_WHEELS; i++) {
			wheels[i].sleepAll();
		}
	}
	
	public void doPauseMagia() {
		for (int i=0; i<ConstantsGeneric.NUM_WHEELS; i++) {
			wheels[i].doPauseMagia();
		}
	}
	
	/**
	 * Counts active wheels across all pools. The pool lists keep every wheel ever allocated,
	 * recycled ones included, but recycling clears the active flag, so recycled wheels are not
	 * counted.
	 */
	public int getNumBalls() {
		int dev = 0;
		for (int i=0; i<ConstantsGeneric.NUM_WHEELS; i++) {
			for (int j=0; j<wheels[i].getListaBalls().size(); j++) {
				if (wheels[i].getListaBalls().get(j).isActive()) {
					dev++;
				}
			}
		}
		return dev;
	}
	
}
