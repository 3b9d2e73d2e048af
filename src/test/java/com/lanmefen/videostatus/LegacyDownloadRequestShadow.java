package com.lanmefen.videostatus;

import android.app.DownloadManager;
import android.os.Build;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;

/**
 * The host's DownloadManager.Request for an app that targets an SDK below 29: the platform takes
 * its legacy-storage branch there and lets any folder under external storage be the destination
 * (it makes the folder and its parents), where Robolectric's own shadow refuses a non-standard one.
 */
@Implements(DownloadManager.Request.class)
public class LegacyDownloadRequestShadow extends ShadowDownloadManager.ShadowRequest {

    @RealObject
    DownloadManager.Request request;

    @Override
    @Implementation
    protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) throws Exception {
        if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            return super.setDestinationInExternalPublicDir(dirType, subPath);
        }
        File base = Environment.getExternalStoragePublicDirectory(dirType);
        if (!base.isDirectory() && !base.mkdirs()) {
            throw new IllegalStateException("Unable to create directory: " + base.getAbsolutePath());
        }
        setDestinationFromBase(base, subPath);
        return request;
    }
}
