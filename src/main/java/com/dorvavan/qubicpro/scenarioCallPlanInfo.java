package com.dorvavan.qubicpro;

class scenarioCallPlanInfo
{
    /**
     * Every per-slot array below is sized by this value, so slot indexes run 0 to 7.
     */
    public final int nScenarioPlanMax = 8;
    public int nScenarioCallTotalCount = 2;			  //Call Plan Total Count
    public long nScenarioCallIdleTime = 10*1000;	  //Idle time for Call Testing(Without BT Processing)
    public int		nScenarioStep = 0;				  //Plan Step
    public int      nScenarioStartEndBtFlag = 0;      //Start/End Test
    /**
     * Index i of these three arrays describes the same plan slot.
     */
    public int[] 	nScenarioCallFlag = new int[nScenarioPlanMax];							//Call On/Off
    public int[] 	nScenarioCallKind = new int[nScenarioPlanMax];								//Voice/Data Call Kind
    public int[]    sScenarioCallPlanFile = new int[nScenarioPlanMax];							//Call Plan File

    public int      nVoiceCallProcessingFlag = 0;            //Voice Call Process
    public int      nFTPCallProcessingFlag = 0;              //FTP Call Process
    public int      nHTTPCallProcessingFlag = 0;             //HTTP Call Process
    public int      nEMAILCallProcessingFlag = 0;            //EMAIL Call Process
    public int      nVODCallProcessingFlag = 0;              //VOD Call Process
}
