/*
 * Public-field holder for a country code, country name and region.
 */
package com.dorvavan.qubic.getlocation;

public class Region {
	public String countryCode;
	public String countryName;
	public String region;
}
