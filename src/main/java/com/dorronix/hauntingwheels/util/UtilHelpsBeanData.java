package com.dorronix.hauntingwheels.util;

/**
 * Datos de una ayuda: su numero y su texto
 *
 */
public class UtilHelpsBeanData 
{
	private int id;
	private String text;
	
	public UtilHelpsBeanData(int id, String text)
	{
		this.id = id;
		this.text = text;
	}

	public String getText() {
		return text;
	}
	
}
