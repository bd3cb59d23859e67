package com.tormevan.instabook.ui.account;

import androidx.lifecycle.c1_2;

import app.prefs.PrefsStore;

import xb.a_2;

/**
 * Holds the viewModelProvider and storageProvider fields and reads neither.
 */
public final class AccountFragment_MembersInjector {
    private a_2<c1_2.b_2> viewModelProvider;
    private a_2<PrefsStore> storageProvider;
}
