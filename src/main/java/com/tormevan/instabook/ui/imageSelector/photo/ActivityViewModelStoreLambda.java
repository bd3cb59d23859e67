package com.tormevan.instabook.ui.imageSelector.photo;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import hc.a_2;

import ic.k_2;

public final class ActivityViewModelStoreLambda extends k_2 implements a_2 {
    final Fragment $this_activityViewModels;

    public ActivityViewModelStoreLambda(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    /**
     * The store is looked up on each call rather than cached, through w0() of
     * $this_activityViewModels.
     */
    @Override
    public final ViewModelStore a() {
        ViewModelStore store = this.$this_activityViewModels.w0().Y();
        return store;
    }
}
