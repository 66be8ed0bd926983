/*
 * Pools the objects of one type. New objects are built with the type id and a running serial
 * number, then attached and recorded. Every obtain re-initializes the object, and every recycle
 * parks it at (2000,2000).
 */
package com.dorronix.hauntingwheels.resources;

import com.dorronix.hauntingwheels.activities.ActivityGamePlaying;
import com.dorronix.hauntingwheels.graphics.GraphicObjetos;

import java.util.ArrayList;

import org.andengine.util.adt.pool.GenericPool;

public class ResourcesPoolObjetos extends GenericPool<GraphicObjetos>{

	private ActivityGamePlaying activity;
	private int numObjetos = 0;
	/**
	 * Keeps every object ever allocated, recycled ones included, and never shrinks, so jumpObjetos
	 * reaches all of them.
	 */
	private ArrayList<GraphicObjetos> listaObjetos = new ArrayList<GraphicObjetos>(5);
	private int idObjeto;
	
	public ResourcesPoolObjetos(ActivityGamePlaying activity, int idObjeto) {
		this.activity = activity;
		this.idObjeto = idObjeto;
	}

	@Override
	protected void onHandleObtainItem(GraphicObjetos objeto) {
		objeto.initialize();
	}

	@Override
	protected GraphicObjetos onAllocatePoolItem() {
		GraphicObjetos objeto = new GraphicObjetos(activity, idObjeto, numObjetos);
		objeto.doAttachs();
		listaObjetos.add(objeto);
		numObjetos++;
		
		return objeto;
	}

	@Override
	protected void onHandleRecycleItem(GraphicObjetos objeto) {
		objeto.moveTo(2000, 2000);
	}

	public ArrayList<GraphicObjetos> getlistaObjetos() {
		return listaObjetos;
	}
	
	public void jumpObjetos() {
		for (int i=0; i<listaObjetos.size(); i++) {
			listaObjetos.get(i).salta();
		}
	}
}
