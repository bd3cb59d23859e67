package com.tormevan.instabook.ui.imageSelector.photo;

import androidx.fragment.app.Fragment;

import hc.a_2;

import ic.k_2;

public final class ActivityCreationExtrasLambda extends k_2 implements a_2 {
    final a_2 $extrasProducer;
    final Fragment $this_activityViewModels;

    public ActivityCreationExtrasLambda(Fragment fragment) {
        super(0);
        // The only constructor leaves the producer null, so a() always falls back to w0().K() of
        // the fragment.
        this.$extrasProducer = null;
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final e1.a_2 a() {
        e1.a_2 extras;
        a_2 extrasProducer = this.$extrasProducer;
        // A producer that returns null also falls back to the fragment's extras.
        return (extrasProducer == null || (extras = (e1.a_2) extrasProducer.a()) == null) ? this.$this_activityViewModels.w0().K() : extras;
    }
}
