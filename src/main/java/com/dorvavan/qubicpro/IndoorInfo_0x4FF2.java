/*
 * Plain holder with no methods. Numeric fields start at zero, and every array, including the
 * twelve-slot nSateliteUsedID, is allocated at its fixed length on creation, so none starts null.
 */
package com.dorvavan.qubicpro;

class IndoorInfo_0x4FF2 {
    short wLEN;

    short wLOGCODE;

    byte[] TIME_STAMP = new byte[8];	//8byte

    long dLatitude;
    long dLongitude;
    double dAltitude;

    int nPositionFix;
    int nSateliteUsedCnt;

    int[] nSateliteUsedID = new int[12];
    int nSateLitesCnt;

    double dHDOP1;
    double dVDOP;
    double dHDOP2;
    double dPDOP;

    int nMode2;
    int uDGPSStationID;
    int uDGPSAge;

    byte[] chUTCTime	= new byte[16];
    byte[] chNSIndicator = new byte[2];
    byte[] chEWIndicator = new byte[2];
    byte[] chAltitudeUnits = new byte[2];
    byte[] chGeoidSeperation = new byte[16];
    byte[] chSeperationUnits = new byte[2];
    byte[] chMode1 = new byte[3];
}
