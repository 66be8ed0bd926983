/*
 * Collision categories, Box2D fixture settings, object identifiers and item timing and score
 * values shared by the game's bodies. Each category bit is a distinct power of two, so the four
 * body kinds can be told apart in a mask. Fixture definitions combine those bits with density,
 * restitution and friction; the timing values are in seconds, since the car adds frame seconds to
 * the timers it compares with them.
 */
package com.dorronix.hauntingwheels.constants;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.extension.physics.box2d.PhysicsFactory;

public class ConstantsObjects {

	//CONSTANTES PARA LAS CATEGORY BITS DE LOS FIXTURES
	public static final short CATEGORYBIT_MURO = 0x0001;
	public static final short CATEGORYBIT_RUEDA = 0x0002;
	public static final short CATEGORYBIT_OBJETO = 0x0004;
	public static final short CATEGORYBIT_COCHE = 0x0008;
	
	//A QUÉ PUEDE CHOCAR TODO
	public static final short MASKBITS_MURO = CATEGORYBIT_RUEDA | CATEGORYBIT_OBJETO | CATEGORYBIT_COCHE | CATEGORYBIT_MURO;
	public static final short MASKBITS_RUEDA = CATEGORYBIT_RUEDA | CATEGORYBIT_OBJETO | CATEGORYBIT_COCHE | CATEGORYBIT_MURO;
	public static final short MASKBITS_OBJETO = CATEGORYBIT_RUEDA | CATEGORYBIT_OBJETO | CATEGORYBIT_COCHE | CATEGORYBIT_MURO;
	public static final short MASKBITS_COCHE = CATEGORYBIT_RUEDA | CATEGORYBIT_OBJETO | CATEGORYBIT_COCHE | CATEGORYBIT_MURO;
	
	
	//FIXTURES DEF
	//                                           densidad,       "rebote",       fricción,       sensor
	public static final FixtureDef MURO_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.0F,         0.5F,         0.5F,         false, CATEGORYBIT_MURO, MASKBITS_MURO, (short)0);
	//RUEDAS
	public static final FixtureDef RUEDA_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.2F,         1.0f,         0.3F,         false, CATEGORYBIT_RUEDA, MASKBITS_RUEDA, (short)0);
	//OBJETOS
	public static final FixtureDef OBJETO_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.2F,         1.0f,         0.3F,         false, CATEGORYBIT_OBJETO, MASKBITS_OBJETO, (short)0);
	//COCHE
	public static final FixtureDef COCHE_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0F,         0.5f,         0.5F,         false, CATEGORYBIT_COCHE, MASKBITS_COCHE, (short)0);
	
	
	//IDENTIFICADORES DE OBJETOS
	public static final int OBJETO_BILLETE = 0;
	public static final int OBJETO_MONEDA = 1;
	public static final int OBJETO_ESCUDO = 2;
	public static final int OBJETO_HERRAMIENTA = 3;
	public static final int OBJETO_STOP = 4;
	public static final int OBJETO_DINAMITA = 5;

	/**
	 * Equals the count of OBJETO_ identifiers above, 0 through 5.
	 */
	public static final int NUM_OBJETOS = 6;

	/**
	 * Once a timer has passed OBJECT_TIME_SACAR, puedoSacarObjetos returns true only when
	 * MathUtils.random(0, OBJECT_RANDOM) draws 0, so an object may appear some frames after the 4
	 * s mark.
	 */
	public static final int OBJECT_RANDOM = 4;
	public static final int OBJECT_TIME_SACAR = 4;
	/**
	 * esFinObjeto is true once an object's timer exceeds this, 10 s.
	 */
	public static final int OBJECT_LIFE_TIME = 10;
	public static final int OBJECT_ESCUDO_DURATION = 10;
	public static final int OBJECT_STOP_DURATION = 5;
	
	public static final int PUNTOS_OBJETO_0 = 20;
	public static final int PUNTOS_OBJETO_1 = 20;
	public static final int PUNTOS_OBJETO_2 = 5;
	public static final int PUNTOS_OBJETO_3 = 5;
	public static final int PUNTOS_OBJETO_4 = 5;
	/**
	 * The numeric suffix matches the OBJETO_ identifiers, so slot 5 (dynamite) is the only
	 * negative score.
	 */
	public static final int PUNTOS_OBJETO_5 = -50;

	
}
