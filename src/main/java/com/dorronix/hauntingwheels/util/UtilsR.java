/*
 * Integer constants named after screen texts: hiscore labels, help pages, menu entries, titles and
 * game events. They are literals, so they do not follow changes to the build-generated R class.
 * UtilPackage reads titles through R rather than through these values.
 */
package com.dorronix.hauntingwheels.util;

public class UtilsR {
	//identificadores de recursos
	public static final int rozando=2131099703;
	public static final int hiscore=2131099702;
	public static final int points=2131099701;
	
	public static final int help_ini_0=2131099697;
	public static final int help_ini_1=2131099698;
	public static final int help_ini_2=2131099699;
	public static final int help_ini_3=2131099700;
	
	public static final int menu_start=2131099704;
	public static final int menu_hiscores=2131099705;
	public static final int menu_donate=2131099706;
	public static final int menu_facebook=2131099707;
	
	public static final int titulo_0=2131099708;
	public static final int titulo_1=2131099709;
	public static final int titulo_2=2131099710;
	public static final int titulo_3=2131099711;
	
	public static final int level=2131099712;
	public static final int earthquake=2131099713;
	public static final int explosion=2131099714;
	public static final int level_up=2131099715;
	public static final int game_over=2131099716;
}
