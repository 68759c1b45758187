/*
 * Binds the fragment_home layout. inflate creates the view tree, and bind collects five required
 * children into final fields: a menu ActionView, an option ImageView, a RelativeLayout under
 * tab_layout, a TabLayout and a ViewPager. Lookup runs in a fixed order and stops at the first
 * missing id, which is named in the thrown exception.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview.ActionView;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Bound from R.id.Nav_Menu; the field keeps the capitalised form of that id.
     */
    @NonNull
    public final ActionView NavMenu;
    @NonNull
    public final ImageView optionMenu;
    /**
     * A RelativeLayout despite its name; the TabLayout widget is the separate tabs field.
     */
    @NonNull
    public final RelativeLayout tabLayout;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager viewpager;
    @NonNull
    private final RelativeLayout rootView;

    private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ActionView NavMenu,
                                @NonNull ImageView optionMenu, @NonNull RelativeLayout tabLayout,
                                @NonNull TabLayout tabs, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.NavMenu = NavMenu;
        this.optionMenu = optionMenu;
        this.tabLayout = tabLayout;
        this.tabs = tabs;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToRoot) {
        // Inflated detached; passing parent only lets the inflater build the root's layout
        // parameters.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToRoot) {
            // Requires a non-null parent whenever attachToRoot is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.Nav_Menu;
            ActionView NavMenu = ViewBindings.findChildViewById(rootView, id);
            if (NavMenu == null) {
                break missingId;
            }
            id = R.id.option_menu;
            ImageView optionMenu = ViewBindings.findChildViewById(rootView, id);
            if (optionMenu == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            RelativeLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new FragmentHomeBinding((RelativeLayout) rootView, NavMenu, optionMenu, tabLayout, tabs, viewpager
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown when any of the five ids is absent, carrying the resource name of the first one
        // missing in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
