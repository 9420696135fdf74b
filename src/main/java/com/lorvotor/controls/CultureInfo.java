/*
 * Wraps a java.util.Locale. The no-argument and invariant forms use Locale.US, and the current
 * culture uses the JVM default locale.
 */
package com.lorvotor.controls;

import java.util.Locale;

class CultureInfo {
	private Locale _locale;
	public Locale getLocale() {
        return _locale;
    }
	
	public CultureInfo() {
		this(Locale.US);
	}
	
	public CultureInfo(Locale l) {
		_locale = l;
	}
	
	public static CultureInfo getInvariantCulture() {
		return new CultureInfo();
	}
	
	public static CultureInfo getCurrentCulture() {
		return new CultureInfo(Locale.getDefault());
	}
	
	public static CultureInfo createSpecificCulture(String name) {
		// "en-US" splits into language "en" and country "US". A name with no hyphen becomes a
		// language-only Locale, and any parts past the second are ignored.
		String[] parts = name.split("\\-");
		
		Locale l; 
		
		if (parts.length < 2) {
			l = new Locale(name);
		}
		else {
			l = new Locale(parts[0], parts[1]);
		}
		
		return  new CultureInfo(l);
	}
}
