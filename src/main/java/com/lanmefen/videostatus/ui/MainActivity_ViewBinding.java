/*
 * Fills MainActivity's view fields from a root view and clears them again, in the form
 * ButterKnife.bind uses. The constructor looks up twelve views by id, each cast to its field's
 * type, and unbind sets those same twelve fields to null.
 */
package com.lanmefen.videostatus.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.lanmefen.videostatus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    public MainActivity target;

    /**
     * findRequiredViewAsType throws IllegalStateException when an id is missing from source or the
     * view has another type, and the quoted field name goes into the message.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // bottomLayout is not bound here; MainActivity looks it up itself with findViewById in
        // setupViews.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.nav_view = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'nav_view'", NavigationView.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", ImageView.class);
        target.listImg = Utils.findRequiredViewAsType(source, R.id.listImg, "field 'listImg'", ImageView.class);
        target.gridImg = Utils.findRequiredViewAsType(source, R.id.gridImg, "field 'gridImg'", ImageView.class);
        target.ll_bottom_home = Utils.findRequiredViewAsType(source, R.id.ll_bottom_home, "field 'll_bottom_home'", LinearLayout.class);
        target.ll_bottom_album = Utils.findRequiredViewAsType(source, R.id.ll_bottom_album, "field 'll_bottom_album'", LinearLayout.class);
        target.ll_bottom_status = Utils.findRequiredViewAsType(source, R.id.ll_bottom_status, "field 'll_bottom_status'", LinearLayout.class);
        target.ll_bottom_saved_status = Utils.findRequiredViewAsType(source, R.id.ll_bottom_saved_status, "field 'll_bottom_saved_status'", LinearLayout.class);
        target.img_home = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'img_home'", CircleImageView.class);
        target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
        target.categoryVideoRecyclerview = Utils.findRequiredViewAsType(source, R.id.categoryVideoRecyclerview, "field 'categoryVideoRecyclerview'", RecyclerView.class);
    }

    /**
     * Clears every field bound above; a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        // The local copy lets the target field be cleared first, while the activity's fields are
        // still reachable for nulling below.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawerLayout = null;
        target.nav_view = null;
        target.drawer = null;
        target.listImg = null;
        target.gridImg = null;
        target.ll_bottom_home = null;
        target.ll_bottom_album = null;
        target.ll_bottom_status = null;
        target.ll_bottom_saved_status = null;
        target.img_home = null;
        target.categoryRecyclerView = null;
        target.categoryVideoRecyclerview = null;
    }
}
