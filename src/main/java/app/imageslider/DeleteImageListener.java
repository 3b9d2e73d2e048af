/*
 * Click handler for a slider page's delete icon; it passes the page index captured when the page
 * was built to ImageSliderAdapter.deleteImageAt.
 */
package app.imageslider;

import android.view.View;

public class DeleteImageListener implements View.OnClickListener {
    public final ImageSliderAdapter adapter;
    public final int position;

    public DeleteImageListener(ImageSliderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ImageSliderAdapter.deleteImageAt(adapter, position);
    }
}
