package com.tormevan.instabook.ui.imageSelector.photo;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import hc.a_2;

import ic.k_2;

public final class DefaultViewModelFactoryLambda extends k_2 implements a_2 {
    Fragment $this_activityViewModels;

    protected DefaultViewModelFactoryLambda() {
        super(0);
    }

    /**
     * Returns the factory from w0().J() of $this_activityViewModels, which must be set before a()
     * runs.
     */
    @Override
    public final ViewModelProvider.Factory a() {
        ViewModelProvider.Factory factory = this.$this_activityViewModels.w0().J();
        return factory;
    }
}
