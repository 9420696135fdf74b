/*
 * Copies a traceroute binary from the app's assets into its data directory, makes it executable,
 * and records its path for later runs. Until an install succeeds, the path is the bare command
 * name, which the runtime resolves through the system search path. isTracerouteInstalled probes
 * whichever path is current.
 */
package com.dorvavan.qubicpro;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TracerouteInstaller {
    /**
     * Replaced only after every install step succeeds, so any failure keeps the old value.
     */
    private static String traceroutePath = "traceroute";
    private static String LOG_TAG = "Route";
    
    public static String getTraceroutePath() {
        return traceroutePath;
    }

    /**
     * Any process that starts counts as installed, because the exit status is ignored. A missing
     * binary throws and yields false.
     */
    public static boolean isTracerouteInstalled() { 
        try {
            Log.d(LOG_TAG, "Check installing : " + traceroutePath); 
            Process process = Runtime.getRuntime().exec(traceroutePath);
            process.waitFor();
            process.destroy();
            Log.d(LOG_TAG, "Finish checking install : " + traceroutePath);
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean installExecutable(Context context)  {
        try {
            Log.d(LOG_TAG, "Start installing : " + traceroutePath); 
  
            PackageManager m = context.getPackageManager();
            String s = context.getPackageName();
            // If the lookup below fails, s stays the package name, so the copy lands at a path
            // relative to the working directory.
            try {
                PackageInfo p = m.getPackageInfo(s, 0);
                s = p.applicationInfo.dataDir;
            } catch (NameNotFoundException e) {
                e.printStackTrace();
            }
            s += "/";
            
            String path = s + "traceroute";

            InputStream localInputStream = context.getAssets().open("traceroute");
            
            // The buffer is sized from available(). The loop reads until the buffer is full or the
            // stream ends, and size is then cut to the bytes read.
            int size = localInputStream.available();
            byte[] buffer = new byte[size];
            int offset = 0;
            while (offset < size) {
                int n = localInputStream.read(buffer, offset, size - offset);
                if (n < 0) {
                    break;
                }
                offset += n;
            }
            size = offset;
            
            FileOutputStream localOutputStream = new FileOutputStream(path);
            localOutputStream.write(buffer, 0, size);
            
            localInputStream.close();
            localOutputStream.close();
            
            // Sets owner-only permissions. The exit status of chmod is not checked.
            Process process =  Runtime.getRuntime().exec("chmod 700 " + path);
            process.waitFor();
            process.destroy();

            Log.d(LOG_TAG, "Save to [" + path + "] " + size + " bytes");
            traceroutePath = path;
            
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException or an interruption returns false and leaves traceroutePath unchanged.
            return false;
        } catch (InterruptedException e) {
            e.printStackTrace(); 
            return false;
        }

        Log.d(LOG_TAG, "traceroute installed successfully.");
        return true;
    }
}
