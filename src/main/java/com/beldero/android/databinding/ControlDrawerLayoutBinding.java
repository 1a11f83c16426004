/*
 * Wraps an inflated control_drawer_layout tree so callers get typed references to its drawer views
 * without repeated lookups. Both inflate overloads produce a root view and pass it to bind, which
 * resolves each required child by id and builds the instance, or throws naming the first id it
 * could not find. The root must itself be a DrawerLayout, and the drawerLayout field refers to
 * that same root object rather than to a child.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

/**
 * View binding for the control_drawer_layout layout.
 */
public final class ControlDrawerLayoutBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final LinearLayout drawerContent;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ListView leftDrawer;

    /**
     * Private so that instances come only from bind, which has already checked that every view
     * exists before calling it.
     */
    private ControlDrawerLayoutBinding(@NonNull DrawerLayout rootView,
            @NonNull LinearLayout drawerContent, @NonNull DrawerLayout drawerLayout,
            @NonNull ListView leftDrawer) {
        this.rootView = rootView;
        this.drawerContent = drawerContent;
        this.drawerLayout = drawerLayout;
        this.leftDrawer = leftDrawer;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params generated from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, so a non-null parent only supplies layout params; attaching
        // happens by hand below. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.control_drawer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlDrawerLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        missingId: {
            id = R.id.drawer_content;
            LinearLayout drawerContent = ViewBindings.findChildViewById(rootView, id);
            if (drawerContent == null) {
                break missingId;
            }

            // Obtained by casting rather than by lookup, because findChildViewById searches only
            // below the root and this view is the root itself; a root of any other type throws
            // ClassCastException here.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.left_drawer;
            ListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
            if (leftDrawer == null) {
                break missingId;
            }

            return new ControlDrawerLayoutBinding((DrawerLayout) rootView, drawerContent,
                    drawerLayout, leftDrawer);
        }
        // Reached only through a break, with id still holding the lookup that failed: if
        // left_drawer is absent, the message names left_drawer even though drawer_content was
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
