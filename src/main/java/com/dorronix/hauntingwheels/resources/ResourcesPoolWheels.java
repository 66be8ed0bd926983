/*
 * Pools the wheels of one type. Each new wheel is attached to the scene and recorded, each obtain
 * fades it in through initialize, and each recycle parks and disables it.
 */
package com.dorronix.hauntingwheels.resources;

import com.dorronix.hauntingwheels.activities.ActivityGamePlaying;
import com.dorronix.hauntingwheels.constants.ConstantsGeneric;
import com.dorronix.hauntingwheels.graphics.GraphicWheel;

import java.util.ArrayList;

import org.andengine.util.adt.pool.GenericPool;

public class ResourcesPoolWheels extends GenericPool<GraphicWheel>{

	private ActivityGamePlaying activity;
	private int typeWheel;
	
	/**
	 * Holds every wheel this pool has allocated, parked ones included.
	 */
	private ArrayList<GraphicWheel> listaBalls = new ArrayList<GraphicWheel>(ConstantsGeneric.POOL_INITIAL_BALLS);
	
	public ResourcesPoolWheels(ActivityGamePlaying activity, int typeWheel) {
		this.activity = activity;
		this.typeWheel = typeWheel;
	}

	@Override
	protected void onHandleObtainItem(GraphicWheel ball) {
		ball.initialize();
	}

	@Override
	protected GraphicWheel onAllocatePoolItem() {
		GraphicWheel ball = new GraphicWheel(activity, typeWheel);
		// Overrides the z-index of 1000 set by GraphicWheel; the scene re-sort that follows
		// applies it.
		ball.setZIndex(100);
		activity.getScene().attachChild(ball);
		activity.getScene().sortChildren();
		listaBalls.add(ball);
		return ball;
	}

	@Override
	protected void onHandleRecycleItem(GraphicWheel wheel) {
		// Recycling stops updates, which freezes any pause timer, and clears the active flag, so
		// salta ignores the wheel and getNumBalls does not count it.
		wheel.moveTo(2000, 2000);
		wheel.setIgnoreUpdate(true);
		wheel.setVisible(false);
		wheel.setActive(false);
	}

	public ArrayList<GraphicWheel> getListaBalls() {
		return listaBalls;
	}

	public void jumpBalls() {
		for (int i=0; i<listaBalls.size();i++) {
			if (listaBalls.get(i) != null) {
				listaBalls.get(i).salta();
			}
		}
	}

	public void doPauseMagia() {
		for (int i=0; i<listaBalls.size();i++) {
			if (listaBalls.get(i) != null) {
				listaBalls.get(i).duermeMagia();
			}
		}
	}
	
	public void sleepAll() {
		for (int i=0; i<listaBalls.size();i++) {
			if (listaBalls.get(i) != null) {
				listaBalls.get(i).sleep();
			}
		}
	}
}
