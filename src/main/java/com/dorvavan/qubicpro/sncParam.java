package com.dorvavan.qubicpro;

class sncParam
{
    /**
     * Scenario step codes, numbered 0 through 4 in run order.
     */
    public static final int SNC_STEP_START = 0;        	//Start
    public static final int SNC_STEP_INIT = 1;      	//Scenario Plan Init
    public static final int SNC_STEP_IDLE = 2;        	//Idle
    public static final int SNC_STEP_CALL = 3;   	    //Call
    public static final int SNC_STEP_END = 4;    	    //End Process

    /**
     * Time slot indexes; SNC_STEP_TIME_MAX (3) counts them, usable as array length.
     */
    public static final int SNC_STEP_TIME_START = 0;        	//Start	0
    public static final int SNC_STEP_TIME_IDLE = 1;        		//Scenario Plan Idle
    public static final int SNC_STEP_TIME_CALL = 2;        		//Call
    public static final int SNC_STEP_TIME_MAX = 3;         		//Total Count
};
