/*
 * Looks up the country, region, city, postal code and coordinates of an IP address in a GeoIP
 * database file and returns them as a ServerLocation. getLocation logs the file and hands off to
 * getLocation2, which opens the database, queries it and copies the fields over. An address with
 * no match yields "Unknown" strings and "0.0" coordinates. An IOException is logged and the result
 * built so far is returned.
 */
package com.dorvavan.qubic.getlocation;

import android.os.Environment;
import android.util.Log;

import com.maxmind.geoip.Location;
import com.maxmind.geoip.LookupService;
import com.maxmind.geoip.regionName;

import java.io.File;
import java.io.IOException;

public class GetLocationExample {
	
	public ServerLocation getLocation(String IPAddr,File filePath)
    {
		String sPath	= Environment.getExternalStorageDirectory().getAbsolutePath();
		Log.i("GetLocationExample","FilePath : "+filePath);
		return getLocation2(IPAddr,filePath);			
    }
	
	public ServerLocation getLocation2(String ip_address,File sPath)
	{
        String ipAddress 		= ip_address;
        ServerLocation result 	= null;

		try{
			result = new ServerLocation();

			LookupService cl = new LookupService(sPath,1);
			Location l2 = cl.getLocation(ipAddress);

			if (l2 != null)
			{
				result.setCountryCode(l2.countryCode);
				result.setCountryName(l2.countryName);
				result.setRegion(l2.region);
				// The region name is looked up from the country code and region code together, not
				// read from the location record.
				result.setRegionName(regionName.regionNameByCode(l2.countryCode, l2.region));	
				result.setCity(l2.city);
				result.setPostalCode(l2.postalCode);
				result.setLatitude(String.valueOf(l2.latitude));
				result.setLongitude(String.valueOf(l2.longitude));
			}
			else
			{
				result.setCountryCode("Unknown");
				result.setCountryName("Unknown");
				result.setRegion("Unknown");
				result.setRegionName("Unknown");	
				result.setCity("Unknown");
				result.setPostalCode("Unknown");
				result.setLatitude("0.0");
				result.setLongitude("0.0");
			}
			// Set in both branches, so a found or unknown result always carries the queried
			// address.
			result.setIpAddress(ipAddress);
		}
		catch ( IOException e ) 
		{
            System.err.println ( e.getMessage() );
			Log.i("GetLocationExample", "getLocation2....IOException error......");
        }
        return result;
	}
}
