/*
 * Click handler for a creation row's delete button; it forwards its stored position to
 * CreationsAdapter.deleteAt, which removes the file and refreshes the album.
 */
package app.imageslider;

import android.view.View;

public class DeleteClickListener implements View.OnClickListener {

    public final CreationsAdapter adapter;
    public final int position;

    public DeleteClickListener(CreationsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CreationsAdapter.deleteAt(adapter, position);
    }
}
