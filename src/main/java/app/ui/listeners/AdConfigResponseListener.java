package app.ui.listeners;

import android.util.Log;

import app.appstore.AppItem;

import com.android.volley.Response;
import com.lanmefen.videostatus.ui.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads ad IDs and the APPS list from the config response, then starts ad setup and the status
 * request.
 */
public class AdConfigResponseListener implements Response.Listener<JSONObject> {

    public final MainActivity activity;

    public AdConfigResponseListener(MainActivity layoutActivity) {
        this.activity = layoutActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Responce", "onResponse: " + response);
        try {
            // Any missing key throws JSONException, which skips the APPS list and both start
            // calls.
            JSONObject ad_details = response.getJSONObject("AD");
            MainActivity.adAppId = ad_details.getString("google_appid");
            MainActivity.firstInterstitialAdId = ad_details.getString("google_interstitial");
            MainActivity.secondInterstitialAdId = ad_details.getString("google_interstitial_low");
            MainActivity.thirdAdId = ad_details.getString("google_banner");
            MainActivity.rewardedAdId = ad_details.getString("google_video");
            MainActivity.nativeAdId = ad_details.getString("google_native");
            MainActivity.interstitialAdId = ad_details.getString("facebook_interstitial");
            MainActivity.configUrl = ad_details.getString("facebook_banner");
            MainActivity.appsUrl = ad_details.getString("facebook_native");
            MainActivity.statusUrl = ad_details.getString("facebook_native_banner");

//------------------------------------TEST-AD-IDS------------------------------------//
            MainActivity.adAppId = "ca-app-pub-3940256099942544~3347511713";
            // This block overwrites the "AD" values read just above. rewardedAdId is the only ID
            // kept as the server sent it.
            MainActivity.firstInterstitialAdId = "ca-app-pub-3940256099942544/1033173712";
            MainActivity.secondInterstitialAdId = "ca-app-pub-3940256099942544/1033173712";
            MainActivity.thirdAdId = "ca-app-pub-3940256099942544/6300978111";
            MainActivity.nativeAdId = "ca-app-pub-3940256099942544/2247696110";
            MainActivity.interstitialAdId = "YOUR_PLACEMENT_ID";
            MainActivity.configUrl = "YOUR_PLACEMENT_ID";
            MainActivity.appsUrl = "YOUR_PLACEMENT_ID";
            MainActivity.statusUrl = "YOUR_PLACEMENT_ID";
//------------------------------------TEST-AD-IDS------------------------------------//

            JSONArray category_details = response.getJSONArray("APPS");
            // The static videoList holds the apps of the latest response only.
            MainActivity.videoList.clear();
            for (int i = 0; i < category_details.length(); i++) {
                JSONObject json = category_details.getJSONObject(i);
                String name = json.getString("app_name");
                String image = json.getString("logo_link");
                String desc = json.getString("app_link");
                AppItem appItem = new AppItem();
                appItem.setName(name);
                appItem.setImageUrl(image);
                appItem.setUrl(desc);
                MainActivity.videoList.add(appItem);
            }
            Log.e("app_list_size", "" + MainActivity.videoList.size());
            // Ad setup starts only after the IDs above are final, and before the status request.
            this.activity.initAds();
            this.activity.requestStatusJson();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
