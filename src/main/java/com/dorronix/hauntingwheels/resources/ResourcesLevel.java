/*
 * Shows the current level as a label followed by a number, and passes each level increase on to
 * the activity.
 */
package com.dorronix.hauntingwheels.resources;

import com.dorronix.hauntingwheels.R;
import com.dorronix.hauntingwheels.activities.ActivityGamePlaying;

import java.text.DecimalFormat;

import org.andengine.entity.text.Text;

public class ResourcesLevel {

	private ActivityGamePlaying activity;
	private Text textoLevel;
	private Text textoLevelLiteral;
	private int level = 0;
	private DecimalFormat formato;
	
	public ResourcesLevel(ActivityGamePlaying activity) {
		
		this.activity = activity;
		// Pads to two digits, so level 7 shows as 07.
		formato = new DecimalFormat("00");
		textoLevelLiteral = new Text(180,20, activity.getFuenteSmall().getFont(),activity.getString(R.string.level), activity.getVertexBufferObjectManager());
		// The number sits 10 pixels to the right of the label, on the same row.
		textoLevel = new Text(textoLevelLiteral.getX()+textoLevelLiteral.getWidth()+10,textoLevelLiteral.getY(), activity.getFuenteSmall().getFont(), formato.format(level), activity.getVertexBufferObjectManager());
		
	}
	
	public void doAttachs() {
		activity.getScene().attachChild(textoLevel);
		activity.getScene().attachChild(textoLevelLiteral);
	}
	
	public void doLevelPlus() {
		// The display is updated before the activity is told about the new level.
		level++;
		textoLevel.setText(formato.format(level));
		activity.doLevelPlus();
	}
	
}
