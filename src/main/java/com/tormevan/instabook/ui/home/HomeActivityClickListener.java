/*
 * Dispatches a view click to one of two handlers chosen by the layoutId fixed at construction. A
 * value of 0 passes the activity and the clicked view to HomeActivity.onTabClick. Any other value
 * passes only the activity to CoroutineUtils.onActivityClick.
 */
package com.tormevan.instabook.ui.home;

import app.util.CoroutineUtils;

import android.view.View;

public final class HomeActivityClickListener
        implements View.OnClickListener {
    public HomeActivityClickListener(HomeActivity activity, int layoutId) {
        this.activity = activity;
        this.layoutId = layoutId;
    }

    @Override
    public final void onClick(View view) {
        switch (layoutId) {
            case 0:
                HomeActivity activity = this.activity;
                HomeActivity.onTabClick(activity, view);
                break;
            default:
                HomeActivity homeActivity = this.activity;
                CoroutineUtils.onActivityClick(homeActivity);
                break;
        }
    }

    public final HomeActivity activity;

    // Selects which click action this listener performs
    public final int layoutId;
}
