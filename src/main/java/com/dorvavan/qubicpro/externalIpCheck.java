/*
 * Looks up the device's public IP in the background and stores it in the shared globalDataPool.
 * The constructor keeps the pool and calls its initsxml_http; start then launches a daemon thread
 * whose endless loop ticks every 8 seconds. A tick counter decides when to send an HTTP GET to the
 * URL the pool supplies, and a change in the pool's network-type string forces a query at once.
 * The reply, without line separators, goes back through setsxml_OuterIP; any failure or unusable
 * reply stores "-".
 */
package com.dorvavan.qubicpro;

import android.os.SystemClock;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

class externalIpCheck {
    final static boolean D = false;
    final static String TAG = "externalIp";

    globalDataPool application = null;

    public externalIpCheck(globalDataPool gData) {

        application = gData;
        application.initsxml_http();
    }

    public void start() {
        OuterIpCheckStart();
    }

    //-----------------------------------------------------------------------------
    Thread OuterIpCheckThread = null;
    private Runnable OuterIpCheckProcess = new Runnable() {
        @Override
        public void run() {
            OuterIpCheckProcessing();
        }
    };

    /**
     * Only the first call creates and starts the thread, and as a daemon it won't keep the process
     * alive; later calls find the field set and call resume on that same thread.
     */
    public void OuterIpCheckStart() {
        if (OuterIpCheckThread == null) {
            OuterIpCheckThread = new Thread(null, OuterIpCheckProcess, "Background_OuterIpChecking");
            OuterIpCheckThread.setDaemon(true);
            OuterIpCheckThread.start();
        } else {
            OuterIpCheckThread.resume();
        }
    }

    public void OuterIpCheckProcessing() {

        // A query runs once the counter reaches 20, after which it resets to 0, so queries repeat
        // every 20 ticks (about 160 s). Starting at 12 means that, with no type change, the first
        // query comes on the 8th tick (13, 14 … 20).
        int cnt = 12;
        String OldsCurrentNetType = "-";

        while (true) {

            try {
                cnt++;

                String sCurrentNetType = application.getsCurrentNetType();

                // force a new lookup when the network type changes
                if (!sCurrentNetType.equals(OldsCurrentNetType))
                {
                    cnt = 99;
                }

                if (cnt >= 20) {
                    String OuterIP = "-";
                    HttpClient httpclient = null;
                    try {

                        HttpParams httpParameters = new BasicHttpParams();
                        HttpProtocolParams.setVersion(httpParameters, HttpVersion.HTTP_1_1);
                        httpclient = new DefaultHttpClient(httpParameters);

                        HttpParams params = httpclient.getParams();
                        HttpConnectionParams.setConnectionTimeout(params, 3000);
                        HttpConnectionParams.setSoTimeout(params, 3000);
                        HttpProtocolParams.setContentCharset(params, "UTF-8");

                        HttpGet httpget = new HttpGet(application.getsOuterIPCheckURL());
                        HttpResponse response = httpclient.execute(httpget);

                        HttpEntity ent = response.getEntity();

                        if (ent != null) {

                            long lLen = ent.getContentLength();
                            // A length of -1 means unknown; such replies, like any of 1024 bytes
                            // or more, leave the value "-" and the body unread.
                            if (lLen != -1 && lLen < 1024) {
                                OuterIP = EntityUtils.toString(ent);
                                if (OuterIP.contains("Unavailable"))
                                    OuterIP = "-";
                            }
                        }

                    } catch (Exception e) {
                        OuterIP = "-";
                    } finally {
                        // A new client is built for every query, so its connections are shut down
                        // here whether the request worked or threw.
                        if (httpclient != null)
                            httpclient.getConnectionManager().shutdown();
                    }


                    // The platform line separator is used as a regex, so a trailing newline in the
                    // reply is not stored.
                    String tempstr = OuterIP.replaceAll(System.getProperty("line.separator"), "");

                    application.setsxml_OuterIP(tempstr);
                    cnt = 0;
                }
                // Updated after the check so that a type change forces one query, not one per
                // tick; if anything above throws, such as a null type, this is skipped and the
                // loop just sleeps.
                OldsCurrentNetType = sCurrentNetType;
            } catch (Exception e) {
            }

            SystemClock.sleep(8000);
        }
    }
}
