package com.lanmefen.videostatus.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.a.a_2;

import com.google.android.material.navigation.NavigationView;
import com.lanmefen.videostatus.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills MainActivity's view fields from the layout, one id per field. Fields not listed here, such
 * as bottomLayout, are looked up in MainActivity itself.
 */
public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    /**
     * Views are read from source by id, so the layout must already be inflated. MainActivity binds
     * right after setContentView.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.drawerLayout = a_2.b(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.nav_view = a_2.b(source, R.id.nav_view, "field 'nav_view'", NavigationView.class);
        target.drawer = a_2.b(source, R.id.drawer, "field 'drawer'", ImageView.class);
        target.listImg = a_2.b(source, R.id.listImg, "field 'listImg'", ImageView.class);
        target.gridImg = a_2.b(source, R.id.gridImg, "field 'gridImg'", ImageView.class);
        target.ll_bottom_home = a_2.b(source, R.id.ll_bottom_home, "field 'll_bottom_home'", LinearLayout.class);
        target.ll_bottom_album = a_2.b(source, R.id.ll_bottom_album, "field 'll_bottom_album'", LinearLayout.class);
        target.ll_bottom_status = a_2.b(source, R.id.ll_bottom_status, "field 'll_bottom_status'", LinearLayout.class);
        target.ll_bottom_saved_status = a_2.b(source, R.id.ll_bottom_saved_status, "field 'll_bottom_saved_status'", LinearLayout.class);
        target.img_home = a_2.b(source, R.id.img_home, "field 'img_home'", CircleImageView.class);
        target.categoryRecyclerView = a_2.b(source, R.id.categoryRecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
        target.categoryVideoRecyclerview = a_2.b(source, R.id.categoryVideoRecyclerview, "field 'categoryVideoRecyclerview'", RecyclerView.class);
    }
}
