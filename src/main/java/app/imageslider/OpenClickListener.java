/*
 * Opens the album's slider at the clicked row's position by calling the activity's showSlider.
 */
package app.imageslider;

import android.view.View;

public class OpenClickListener implements View.OnClickListener {

    public final CreationsAdapter adapter;
    public final int position;

    public OpenClickListener(CreationsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.showSlider(position);
    }
}
