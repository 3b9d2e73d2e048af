/*
 * Plays one video from the "video_url" extra in a VideoView and lets the user download it or share
 * it to another app. The download target, localFile, is built from the URL's last path segment
 * under a folder named by R.string.folder_name, and the download and share buttons check that file
 * first. A download click enqueues a DownloadManager request when the file is missing. A share
 * click either shares the existing file through FileProvider, or records pendingShareAction,
 * starts the download and shows progressDialog. downloadReceiver is registered in initViews for
 * download-complete broadcasts and unregistered in onDestroy.
 */
package com.lanmefen.videostatus.ui;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.lanmefen.videostatus.R;

import app.ui.listeners.DownloadCompleteReceiver;
import app.ui.listeners.MediaCompletionListener;

import java.io.File;
import java.util.ArrayList;

public class videoplaymusicactiivty extends AppCompatActivity implements View.OnClickListener {

    public String videoId, videoTitle, videoUrl;
    public Uri videoUri;
    public ImageView backButton, downloadButton, whatsappButton, instagramButton, shareButton, facebookButton, fullButton;
    public TextView titleText;
    public Toolbar toolbar;
    public VideoView videoView;
    public ProgressDialog progressDialog;
    public LinearLayout bottomBar;


    /**
     * Looked up in initViews, and startDownload needs it, so downloads can only start after
     * initViews.
     */
    public DownloadManager downloadManager;

    /**
     * Set once in initViews. onClick calls exists() on it on every click, so a file left by an
     * earlier download is used at once.
     */
    public File localFile;
    public String fileName;
    /**
     * Id of the latest enqueued request; downloadIds is cleared before every enqueue, so it holds
     * only this id.
     */
    public long downloadId;

    public ArrayList<Long> downloadIds = new ArrayList<>();
    /**
     * The share to run once a download started from onClick finishes: 1 shareToWhatsapp, 2
     * shareToFacebook, 3 shareToInstagram, 4 shareToAnyApp. It stays 0 until a share click needs a
     * download, and goes back to 0 once that share has run.
     */
    public int pendingShareAction = 0;


    /**
     * Created with the activity, before onCreate runs, but it only receives broadcasts between
     * registerReceiver in initViews and unregisterReceiver in onDestroy.
     */
    public BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver(this);

    // Static accessors for the share actions.
    public static void accessShareToWhatsapp(videoplaymusicactiivty activity) {
        activity.shareToWhatsapp();
    }

    public static void accessShareToFacebook(videoplaymusicactiivty activity) {
        activity.shareToFacebook();
    }

    public static void accessShareToInstagram(videoplaymusicactiivty activity) {
        activity.shareToInstagram();
    }

    public static void accessShareToAnyApp(videoplaymusicactiivty activity) {
        activity.shareToAnyApp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which Android enforces by
        // throwing otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_videoplaymusicactiivty);
        // The permission request is asynchronous and its result is not awaited, so initViews runs
        // whether or not access is granted.
        checkStoragePermission();
        // A builder with nothing enabled yields an empty VM policy, so this replaces any earlier
        // VM policy with one that detects no VM violations.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initViews, so broadcasts stop reaching the
        // receiver once the activity is destroyed.
        unregisterReceiver(downloadReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Playback is stopped after super.onBackPressed, which has already begun finishing the
        // activity.
        videoView.stopPlayback();
    }

    public final void startDownload() {

        // Clearing first means downloadIds only tracks the request enqueued below.
        downloadIds.clear();
        DownloadManager.Request request = new DownloadManager.Request(videoUri);

        // The two flags are ORed, so the download may use either Wi-Fi or mobile data, while
        // setAllowedOverRoaming(false) keeps it off roaming networks.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setTitle(videoTitle);
        request.setDescription("Downloading " + videoTitle);
        request.setVisibleInDownloadsUi(true);
        // The download goes to localFile, the file that onClick checks and the share methods share.
        request.setDestinationUri(Uri.fromFile(localFile));
        // enqueue returns the id that the download-complete broadcast carries, and it is kept in
        // both downloadId and downloadIds.
        downloadId = downloadManager.enqueue(request);
        Log.e("OUT", "" + downloadId);

        downloadIds.add(downloadId);
    }


    public final void initViews() {
        Intent intent = getIntent();
        // getStringExtra returns null for an absent extra; video_url is parsed and cut into a file
        // name below, so it has to be present.
        videoId = intent.getStringExtra("video_id");
        videoTitle = intent.getStringExtra("video_title");
        videoUrl = intent.getStringExtra("video_url");
        videoUri = Uri.parse(videoUrl);


        videoView = findViewById(R.id.videoView);

        videoView.setVideoURI(videoUri);
        videoView.canPause();
        videoView.canSeekForward();
        videoView.start();

        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);

        videoView.setOnCompletionListener(new MediaCompletionListener(this));


        fileName = videoUrl.substring(videoUrl.lastIndexOf('/') + 1, videoUrl.length());
        fileName = fileName.replaceAll("\\W+", "") + ".mp4";

        Log.e("video_url", videoUrl);
        Log.e("file_name", fileName);
        // The same path is rebuilt in each of the four share methods. The exists checks in onClick,
        // the download's destination and the files being shared must agree, so change all five
        // places together.
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/storage/emulated/0/" + getString(R.string.folder_name) + "/" + fileName);
        localFile = file;

        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // Registered after downloadManager and localFile are set, so any broadcast the receiver
        // handles finds both assigned.
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.txt_title);
        titleText.setText(videoTitle);
        downloadButton = findViewById(R.id.img_download);
        whatsappButton = findViewById(R.id.img_whatsapp);
        facebookButton = findViewById(R.id.img_facebook);
        instagramButton = findViewById(R.id.img_instagram);
        shareButton = findViewById(R.id.img_share);
        fullButton = findViewById(R.id.img_full);
        bottomBar = findViewById(R.id.buttom_bar);
        toolbar = findViewById(R.id.toolbar);
        backButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        fullButton.setOnClickListener(this);
        // Shown and dismissed at once only to create the dialog, so onClick can later call show()
        // on an existing instance.
        progressDialog = ProgressDialog.show(this, "", "Please wait. Downloading... ", true);
        progressDialog.dismiss();

    }


    @Override
    public void onClick(View v) {
        // Every branch first stops playback. Share branches share localFile at once when it
        // exists, and otherwise store their code in pendingShareAction, start the download and
        // show progressDialog.
        switch (v.getId()) {
            case R.id.iv_back:
                videoView.stopPlayback();
                finish();
                break;
            case R.id.img_download:
                videoView.stopPlayback();
                // Unlike the share buttons, this branch leaves pendingShareAction and
                // progressDialog untouched.
                if (localFile.exists()) {
                    Toast.makeText(videoplaymusicactiivty.this, "Already Downloaded", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(videoplaymusicactiivty.this, "Start Downloading", Toast.LENGTH_SHORT).show();
                    startDownload();
                }
                break;
            case R.id.img_whatsapp:
                videoView.stopPlayback();
                // The same pattern repeats in the next three cases with codes 2, 3 and 4, which
                // must match the codes documented on pendingShareAction.
                if (localFile.exists()) {
                    shareToWhatsapp();
                } else {
                    pendingShareAction = 1;
                    startDownload();
                    progressDialog.show();
                }
                break;
            case R.id.img_facebook:
                videoView.stopPlayback();
                if (localFile.exists()) {
                    shareToFacebook();
                } else {
                    pendingShareAction = 2;
                    startDownload();
                    progressDialog.show();
                }
                break;
            case R.id.img_instagram:
                videoView.stopPlayback();
                if (localFile.exists()) {
                    shareToInstagram();
                } else {
                    pendingShareAction = 3;
                    startDownload();
                    progressDialog.show();
                }
                break;
            case R.id.img_share:
                videoView.stopPlayback();
                if (localFile.exists()) {
                    shareToAnyApp();
                } else {
                    pendingShareAction = 4;
                    startDownload();
                    progressDialog.show();
                }
                break;
            case R.id.img_full:
                videoView.stopPlayback();
                // Passes the same three extras on and finishes this activity, so going back from
                // the full-screen screen does not return here.
                Intent intent = new Intent(videoplaymusicactiivty.this, FullScreenVideoActivity.class);
                intent.putExtra("video_id", videoId);
                intent.putExtra("video_title", videoTitle);
                intent.putExtra("video_url", videoUrl);
                startActivity(intent);
                finish();

                break;
        }
    }

    /**
     * Below API 23 it returns true at once, because storage permission is granted at install.
     * Otherwise it returns true only if access is already granted, and else it asks with request
     * code 1 and returns false before the user answers.
     */
    public boolean checkStoragePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            return true;
        }
    }

    public final void shareToWhatsapp() {
        // getUriForFile throws IllegalArgumentException unless the authority matches a
        // FileProvider declared for the app and that provider's paths cover this file.
        Uri uri = FileProvider.getUriForFile(this, "com.lanmefen.videostatus", new File(Environment.getExternalStorageDirectory().toString() + "/storage/emulated/0/" + getString(R.string.folder_name) + "/" + fileName));
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // setFlags replaces all flags with the read grant, which lets the receiving app open the
        // content URI.
        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // setPackage limits the chooser to activities of that one package that handle this send.
        share.setPackage("com.whatsapp");
        share.setType("*/*");
        // The text extra adds a store link built from this app's package name, alongside the video
        // stream.
        share.putExtra(Intent.EXTRA_TEXT, "Hey guys!, Explore this amazing " + getString(R.string.app_name) + " App \nLink is given below:\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(share, "Share With"));

    }

    public final void shareToFacebook() {
        Uri uri = FileProvider.getUriForFile(this, "com.lanmefen.videostatus", new File(Environment.getExternalStorageDirectory().toString() + "/storage/emulated/0/" + getString(R.string.folder_name) + "/" + fileName));
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Same intent as shareToWhatsapp, aimed at a different package.
        share.setPackage("com.facebook.katana");
        share.setType("*/*");
        share.putExtra(Intent.EXTRA_TEXT, "Hey guys!, Explore this amazing " + getString(R.string.app_name) + " App \nLink is given below:\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(share, "Share With"));

    }

    public final void shareToInstagram() {
        Uri uri = FileProvider.getUriForFile(this, "com.lanmefen.videostatus", new File(Environment.getExternalStorageDirectory().toString() + "/storage/emulated/0/" + getString(R.string.folder_name) + "/" + fileName));
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Same intent again, with only the target package changed.
        share.setPackage("com.instagram.android");
        share.setType("*/*");
        share.putExtra(Intent.EXTRA_TEXT, "Hey guys!, Explore this amazing " + getString(R.string.app_name) + " App \nLink is given below:\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(share, "Share With"));

    }

    public final void shareToAnyApp() {

        // Unlike the three share methods above, no package is set, so the chooser offers every app
        // that handles ACTION_SEND for any type.
        Uri uri = FileProvider.getUriForFile(this, "com.lanmefen.videostatus", new File(Environment.getExternalStorageDirectory().toString() + "/storage/emulated/0/" + getString(R.string.folder_name) + "/" + fileName));
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.setType("*/*");
        share.putExtra(Intent.EXTRA_TEXT, "Hey guys!, Explore this amazing " + getString(R.string.app_name) + " App \nLink is given below:\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(share, "Share With"));

    }

}
