/*
 * Callback contract for the home screen: a featured item click, a refresh request and a
 * loading-state change.
 */
package com.tormevan.instabook.ui.home;

import com.tormevan.instabook.model.FeatureItemModel;

public interface HomeListener {
    void onFeatureItemClicked(FeatureItemModel item);
    void onRefresh();
    void onLoadingChanged(boolean isLoading);
}
