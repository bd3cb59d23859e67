/*
 * Supplies CreationExtras to a view model lazy: it uses the extras producer's result when a
 * producer exists and returns non-null, and otherwise falls back to the host activity's default
 * creation extras.
 */
package com.tormevan.instabook.ui.imageSelector.photo;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasLambda extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Fragment $this_activityViewModels;

    public ActivityCreationExtrasLambda(Fragment fragment) {
        super(0);
        // The producer is always null here, so every invoke takes the activity fallback.
        this.$extrasProducer = null;
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 extrasProducer = this.$extrasProducer;
        return (extrasProducer == null || (extras = (CreationExtras) extrasProducer.invoke()) == null) ? this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras() : extras;
    }
}
