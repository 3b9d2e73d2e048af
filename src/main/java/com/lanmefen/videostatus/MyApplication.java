/*
 * Keeps a static reference to the running Application, set in onCreate, so getInstance returns
 * null before that point.
 */
package com.lanmefen.videostatus;

import android.app.Application;

/**
 * The app's Application; MainActivity reaches it through getInstance.
 */
public class MyApplication extends Application {

    public static MyApplication instance;

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
