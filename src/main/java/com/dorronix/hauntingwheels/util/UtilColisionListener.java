/*
 * Handles Box2D contacts during play, and only beginContact does any work. When a wheel hits the
 * car and the car is not paused, an active sphere absorbs the hit by being hidden; otherwise
 * energy drops, and the crash sound plays either way. When the car touches an object not yet
 * marked deleted, getTypeObjetoAndClean reads the object's type and index and recycles it, then
 * the type picks the sound, points and any extra effect.
 */
package com.dorronix.hauntingwheels.util;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.dorronix.hauntingwheels.activities.ActivityGamePlaying;
import com.dorronix.hauntingwheels.constants.ConstantsObjects;

/**
 * Clase que escucha las colisiones entre los diferentes objetos
 * 
 *
 */
public class UtilColisionListener implements ContactListener
{
	private ActivityGamePlaying activity;
	
	public UtilColisionListener(ActivityGamePlaying activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void beginContact(Contact pContact) 
	{
		Body BodyA = pContact.getFixtureA().getBody();
		Body BodyB = pContact.getFixtureB().getBody();
		
		// Every later step reads the user data, so contacts with any body lacking it are skipped.
		if ((BodyA.getUserData()==null)||(BodyB.getUserData()==null)) return;
		
		/** Comprobaciones con el coche ruedas y magia, solo si no estoy en pausa **/
		if (this.activity.checkWheels(BodyA, BodyB, "wheel", "car") && !activity.getCoche().isPaused())
		{
			if (this.activity.getCoche().isEsferaActiva()) this.activity.getCoche().hideEsfera();
			else this.activity.getEnergy().doRestaEnergia();
			
			this.activity.getSounds().play("sound_crash");
		}
		
		
		/** Comprobacion con los objetos **/
		UtilDatosObjetos datosObjetosA = (UtilDatosObjetos)BodyA.getUserData();
		// User data on every body here is expected to be a UtilDatosObjetos; any other type fails
		// this cast.
		UtilDatosObjetos datosObjetosB = (UtilDatosObjetos)BodyB.getUserData();
		
		// Either fixture may be the car, so both orders are checked, and the deleted flag keeps
		// one object from being collected twice.
		if (		
				
				(datosObjetosA.getName().equals("objeto") && datosObjetosB.getName().equals("car") && datosObjetosA.isDeleted()==false) ||
				(datosObjetosA.getName().equals("car") && datosObjetosB.getName().equals("objeto") && datosObjetosB.isDeleted()==false)
		)
		{
			// The object is recycled before the reward is applied.
			int type = this.getTypeObjetoAndClean(BodyA, BodyB);

			// Each type plays the same good sound but gives its own points; a type matching none
			// of these, such as -1, gives nothing.
			if (type==ConstantsObjects.OBJETO_ESCUDO)
			{
				this.activity.getSounds().play("sound_good");
				this.activity.getPuntos().addPoints(ConstantsObjects.PUNTOS_OBJETO_2);
				this.activity.getCoche().showEsfera();
			}
			else if (type==ConstantsObjects.OBJETO_HERRAMIENTA)
			{
				this.activity.getSounds().play("sound_good");
				this.activity.getPuntos().addPoints(ConstantsObjects.PUNTOS_OBJETO_3);
				this.activity.getEnergy().doSumaEnergia();
			}
			else if (type==ConstantsObjects.OBJETO_STOP)
			{
				this.activity.getSounds().play("sound_good");
				this.activity.getPuntos().addPoints(ConstantsObjects.PUNTOS_OBJETO_4);
				this.activity.getWheels().doPauseMagia();
			}
			else if (type==ConstantsObjects.OBJETO_BILLETE)
			{
				this.activity.getSounds().play("sound_good");
				this.activity.getPuntos().addPoints(ConstantsObjects.PUNTOS_OBJETO_0);
			}
			else if (type==ConstantsObjects.OBJETO_MONEDA)
			{
				this.activity.getSounds().play("sound_good");
				this.activity.getPuntos().addPoints(ConstantsObjects.PUNTOS_OBJETO_1);
			}
			else if (type==ConstantsObjects.OBJETO_DINAMITA)
			{
				this.activity.getSounds().play("sound_good");
				this.activity.getPuntos().addPoints(ConstantsObjects.PUNTOS_OBJETO_5);
				this.activity.getEffects().showExplosion();
			}
		}
	}
	
	public int getTypeObjetoAndClean(Body bodyA, Body bodyB)
	{

			// Stays -1, like data2, when neither body is named "objeto".
			int type = -1;
			
			UtilDatosObjetos datosObjetosA = (UtilDatosObjetos)bodyA.getUserData();
			UtilDatosObjetos datosObjetosB = (UtilDatosObjetos)bodyB.getUserData();
			
			
			int data2 = -1;

			if (datosObjetosA.getName().equals("objeto"))
			{
				// data1 holds the object's type and data2 its index in that type's list.
				type = datosObjetosA.getData1();
				data2 = datosObjetosA.getData2();
	
			}
			else if (datosObjetosB.getName().equals("objeto"))
			{
				type = datosObjetosB.getData1();
				data2 = datosObjetosB.getData2();
				
			}
			
			
			// Recycles only with a valid type and index inside the list: a list of size 3 and
			// index 3 is skipped, as is an entry already deleted.
			if (type>=0 && data2>=0 && this.activity.getObjetos().getlistaObjetos(type).size()>data2 && this.activity.getObjetos().getlistaObjetos(type).get(data2).isDeleted()==false)
			{
				this.activity.getObjetos().getlistaObjetos(type).get(data2).recicleSubiendo();

			}
		
		return type;
	}

	/**
	 * End, pre-solve and post-solve contacts are ignored.
	 */
	@Override
	public void endContact(Contact contact) 
	{
		
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) 
	{
		
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) 
	{
		
	}

}
