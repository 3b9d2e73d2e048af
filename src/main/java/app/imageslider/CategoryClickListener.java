/*
 * Handles a tap on one category row: it records the row's index as the adapter's selection, calls
 * notifyDataSetChanged so every row redraws its border, then opens that category on the activity
 * by name.
 */
package app.imageslider;

import android.view.View;

public class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CategoryAdapter.setSelectedPosition(this.adapter, this.position);
        this.adapter.notifyDataSetChanged();
        this.adapter.activity.openCategory(this.adapter.categories.get(this.position).getName());
    }
}
