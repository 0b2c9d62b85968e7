/*
 * Keeps the running Application in a static field during onCreate; getInstance and getContext both
 * return null or throw until onCreate has run.
 */
package com.ixrevio.jsonmanager;

import android.app.Application;
import android.content.Context;

public class JsonManagerApp extends Application {

    private static JsonManagerApp _instance;

    public void onCreate() {
        super.onCreate();

        _instance = this;
    }

    public static JsonManagerApp getInstance() {
        return _instance;
    }

    public static Context getContext() {
        return _instance.getApplicationContext();
    }
}
