/*
 * Handles the ad-config response by copying ad IDs from the AD object into MainActivity's static
 * fields, rebuilding the static appList from the APPS array, and then calling initAds and
 * requestCategories on the activity. All the reads happen in that fixed order inside one try
 * block. The first missing key or wrong type ends the whole handler: fields set before it keep
 * their new values, and neither follow-up call runs.
 */
package app.ui.listeners;

import android.util.Log;

import app.appstore.AppItem;

import com.android.volley.Response;
import com.lanmefen.videostatus.ui.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads ad IDs and the APPS list from the config response, then starts ad setup and the category
 * request.
 */
public class AdConfigResponseListener implements Response.Listener<JSONObject> {

    public final MainActivity activity;

    public AdConfigResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Responce", "onResponse: " + response);
        try {
            // If AD is absent, no static field changes and the chain of requests stops here.
            JSONObject ad_details = response.getJSONObject("AD");
            MainActivity.adAppId = ad_details.getString("google_appid");
            MainActivity.firstInterstitialAdId = ad_details.getString("google_interstitial");
            MainActivity.secondInterstitialAdId = ad_details.getString("google_interstitial_low");
            MainActivity.bannerAdId = ad_details.getString("google_banner");
            MainActivity.rewardedAdId = ad_details.getString("google_video");
            MainActivity.nativeAdId = ad_details.getString("google_native");
            MainActivity.interstitialAdId = ad_details.getString("facebook_interstitial");
            MainActivity.facebookBannerAdId = ad_details.getString("facebook_banner");
            MainActivity.facebookNativeAdId = ad_details.getString("facebook_native");
            MainActivity.facebookNativeBannerAdId = ad_details.getString("facebook_native_banner");

//------------------------------------TEST-AD-IDS------------------------------------//
            MainActivity.adAppId = "ca-app-pub-3940256099942544~3347511713";
            // From the adAppId line above through the Facebook placements, the IDs just read from
            // AD are replaced by fixed values; rewardedAdId is the only one left as the server
            // sent it.
            MainActivity.firstInterstitialAdId = "ca-app-pub-3940256099942544/1033173712";
            MainActivity.secondInterstitialAdId = "ca-app-pub-3940256099942544/1033173712";
            MainActivity.bannerAdId = "ca-app-pub-3940256099942544/6300978111";
            MainActivity.nativeAdId = "ca-app-pub-3940256099942544/2247696110";
            MainActivity.interstitialAdId = "YOUR_PLACEMENT_ID";
            MainActivity.facebookBannerAdId = "YOUR_PLACEMENT_ID";
            MainActivity.facebookNativeAdId = "YOUR_PLACEMENT_ID";
            MainActivity.facebookNativeBannerAdId = "YOUR_PLACEMENT_ID";
//------------------------------------TEST-AD-IDS------------------------------------//

            JSONArray app_details = response.getJSONArray("APPS");
            // The static appList holds the apps of the latest response only.
            MainActivity.appList.clear();
            // appList is cleared only once APPS is found, so a missing APPS keeps the previous
            // list. An entry lacking app_name, logo_link or app_link ends the loop with only the
            // earlier entries added.
            for (int i = 0; i < app_details.length(); i++) {
                JSONObject json = app_details.getJSONObject(i);
                String name = json.getString("app_name");
                String image = json.getString("logo_link");
                String link = json.getString("app_link");
                AppItem appItem = new AppItem();
                appItem.setName(name);
                appItem.setImageUrl(image);
                appItem.setUrl(link);
                MainActivity.appList.add(appItem);
            }
            Log.e("app_list_size", "" + MainActivity.appList.size());
            // Ad setup starts only after the IDs above are final, and before the category request.
            this.activity.initAds();
            this.activity.requestCategories();
        } catch (JSONException e) {
            // Errors are only printed; nothing retries or notifies the activity.
            e.printStackTrace();
        }
    }
}
