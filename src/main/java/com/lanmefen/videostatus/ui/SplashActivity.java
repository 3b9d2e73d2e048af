/*
 * Holds a splash screen until both storage permissions are granted, then moves on after three
 * seconds through SplashDelayRunnable. On Android 6.0 and later, onCreate checks write and read
 * storage access and either proceeds or requests both with request code 12.
 * onRequestPermissionsResult proceeds when both results come back granted and otherwise asks
 * again, so a user who refuses stays on this screen. Below API level 23, neither branch runs, so
 * proceedToMain is not called from this file.
 */
package com.lanmefen.videostatus.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.lanmefen.videostatus.R;

import app.ui.listeners.SplashDelayRunnable;

public class SplashActivity extends AppCompatActivity {

    /**
     * Public static so other classes can read it; no code in this file uses it.
     */
    public static String appName = "SampleClipApp";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                proceedToMain();
            } else {
                ActivityCompat.requestPermissions(
                        SplashActivity.this,
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                        }, 12);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results follow the order of the requested array, so index 0 is write access and index 1
        // is read access. requestCode is not checked, so any permission result reaches this test.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED ) {
            proceedToMain();
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                    }, 12);
        }
    }

    public final void proceedToMain() {
        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread here, so SplashDelayRunnable runs on the UI thread after 3000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new SplashDelayRunnable(this), 3000);

    }

}
