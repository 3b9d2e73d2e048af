package app.ui.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.imageslider.CategoryAdapter;
import app.model.status.Category;

import com.android.volley.Response;
import com.lanmefen.videostatus.ui.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryListener implements Response.Listener<JSONObject> {
    public final MainActivity activity;

    public CategoryListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The adapter and video request are set up even when parsing stops early, using whatever
     * categories were added.
     */
    @Override
    public void onResponse(JSONObject response) {
        try {
            JSONArray category_details = response.getJSONArray("DATA");
            for (int i = 0; i < category_details.length(); i++) {
                JSONObject json = category_details.getJSONObject(i);
                // A non-numeric category_id throws NumberFormatException, which stops parsing as
                // a broken item does.
                int id = Integer.parseInt(json.getString("category_id"));
                String name = json.getString("category_name");
                String image = json.getString("category_thumb_url");
                Category categoryRecord = new Category();
                categoryRecord.setId(id);
                categoryRecord.setName(name);
                categoryRecord.setThumbUrl(image);
                activity.categories.add(categoryRecord);
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
        CategoryAdapter categoryAdapter = new CategoryAdapter(activity, activity.categories);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        activity.categoryRecyclerView.setLayoutManager(layoutManager);
        activity.categoryRecyclerView.setAdapter(categoryAdapter);
        // The video request starts only after the category list is bound.
        activity.requestVideos();
    }
}
