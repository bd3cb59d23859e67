/*
 * Returns the host activity's default ViewModelProvider.Factory on each invoke. The constructor
 * does not set the fragment field, so it must be assigned before invoke, or invoke throws
 * NullPointerException.
 */
package com.tormevan.instabook.ui.imageSelector.photo;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryLambda extends Lambda implements Function0 {
    Fragment $this_activityViewModels;

    protected DefaultViewModelFactoryLambda() {
        super(0);
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
        return factory;
    }
}
