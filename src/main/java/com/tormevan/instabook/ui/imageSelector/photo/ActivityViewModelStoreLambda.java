/*
 * Returns the host activity's ViewModelStore, so view models created through it are scoped to the
 * activity and shared with every fragment that uses the same store.
 */
package com.tormevan.instabook.ui.imageSelector.photo;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreLambda extends Lambda implements Function0 {
    final Fragment $this_activityViewModels;

    public ActivityViewModelStoreLambda(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must run only while attached.
        ViewModelStore store = this.$this_activityViewModels.requireActivity().getViewModelStore();
        return store;
    }
}
