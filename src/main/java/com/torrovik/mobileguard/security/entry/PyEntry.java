/*
 * Holds one app's package name, display name, icon, three boolean flags and a counter that starts
 * at 0. All of these are public fields, and the class has no logic.
 */
package com.torrovik.mobileguard.security.entry;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class PyEntry  implements Serializable{
	
	
	
	private static final long serialVersionUID = 5256336701007388718L;
	public String packagename;
	public String appname;
	public boolean callflag;
	public boolean smsflag;
	public boolean positionflag;
	public Drawable drawable;
	public int pynum= 0;
	
	

}
