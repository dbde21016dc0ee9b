package com.belreza.saapdirectory.Helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The server's address and the connection check every server screen makes before it fetches.
 */
public class Helper {

    // Ends with '/': callers append paths such as "districts". The start and the tests point it at
    // the stand-in server they run.
    public static String BASE_URL = "http://127.0.0.1:8080/";

    /**
     * True only means some network is connected, not that BASE_URL answers; with no active network
     * the result is false.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
