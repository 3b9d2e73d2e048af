// Stand-in for Audience Network's AdSettings: adding a test device does nothing.
package com.facebook.ads;

public class AdSettings {

    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}
