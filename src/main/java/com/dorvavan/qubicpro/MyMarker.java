package com.dorvavan.qubicpro;

/**
 * One base-station site for the map: its name (the marker title) and position.
 */
public class MyMarker
{
	private String mstrTemp;
	private double mLatitude;
	private double mLongitude;

	public MyMarker(String strTemp, double dLatitude, double dLongitude)
	{
		this.mstrTemp = strTemp;
		this.mLatitude = dLatitude;
		this.mLongitude = dLongitude;
	}

	public String getmstrTemp()
	{
		return mstrTemp;
	}

	public double getmLatitude()
	{
		return mLatitude;
	}

	public double getmLongitude()
	{
		return mLongitude;
	}
}
