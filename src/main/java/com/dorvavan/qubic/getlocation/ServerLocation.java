/*
 * Holds the location of one address as plain strings that are filled in one by one through
 * setters. Only latitude and longitude can be read back, through their getters; the other fields
 * are written but never read here.
 */
package com.dorvavan.qubic.getlocation;

/**
 * Where an address is, as the GeoIP database gives it. Every value is kept as a string.
 */
public class ServerLocation {
	private String countryCode;
	private String countryName;
	private String region;
	private String regionName;
	private String city;
	private String postalCode;
	/**
	 * Latitude and longitude keep the text they were given, so a caller that needs numbers must
	 * parse them, and an unset value reads null.
	 */
	private String latitude;
	private String longitude;
	private String ipAddress;

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
}
