package com.dorronix.hauntingwheels.util;

/**
 * Clase que define los datos almacenados en cada objeto del juego
 * 
 *
 */
public class UtilDatosObjetos 
{
	private String name;
	private int data1, data2;
	private boolean deleted;
	
	public UtilDatosObjetos(String name, int data1, int data2)
	{
		this.name = name;
		this.data1 = data1;
		this.data2 = data2;
		this.deleted = false;
	}

	/**
	 * @return the data1
	 */
	public int getData1() {
		return data1;
	}


	/**
	 * @return the data2
	 */
	public int getData2() {
		return data2;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public boolean isDeleted() {
		return deleted;
	}

	
	
}
