/*
 * Handles the video-list response by turning each DATA entry into a StatusDetails appended to
 * activity.videos, then opening the Trending category and dismissing adDialog. Entries are
 * appended without clearing, so a second response adds its items after those of the first. A
 * broken entry ends the loop but keeps everything added before it.
 */
package app.ui.listeners;

import android.util.Log;

import app.model.status.StatusDetails;

import com.android.volley.Response;
import com.lanmefen.videostatus.ui.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrendingVideosListener implements Response.Listener<JSONObject> {
    public final MainActivity activity;

    public TrendingVideosListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // If DATA is missing, nothing is added; the handler still opens Trending and dismisses
            // the dialog below.
            JSONArray video_details = response.getJSONArray("DATA");
            for (int i = 0; i < video_details.length(); i++) {
                JSONObject json = video_details.getJSONObject(i);
                // Numeric fields arrive as strings. A non-numeric one throws
                // NumberFormatException, which stops parsing as a broken item does.
                int id = Integer.parseInt(json.getString("video_id"));
                // For example, a video_category_id of "7" becomes 7, while "7a" ends the loop,
                // keeping only the entries added before it.
                int category = Integer.parseInt(json.getString("video_category_id"));
                String title = json.getString("video_title");
                int type = Integer.parseInt(json.getString("type"));
                String image = json.getString("video_thumb_url");
                String url = json.getString("video_url");
                StatusDetails videoRecord = new StatusDetails();
                videoRecord.setId(id);
                videoRecord.setCategoryId(category);
                videoRecord.setTitle(title);
                videoRecord.setType(type);
                videoRecord.setThumbUrl(image);
                videoRecord.setVideoUrl(url);
                // Items keep the order of the DATA array.
                activity.videos.add(videoRecord);
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
        // These steps sit outside the try, so they run after a full or a partial parse alike.
        Log.e("Video_len : ", "" + activity.videos.size());
        activity.openCategory("Trending");
        activity.adDialog.dismiss();
    }
}
