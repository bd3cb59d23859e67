/*
 * Lists the rows of a settings menu and resolves each row's display title from the app's current
 * localized content. getTitle reads the shared AppSession.appContent on every call, so titles
 * follow whatever content the session holds at that moment instead of being cached. The result is
 * null while no content is loaded; once content is present, each constant requires its own
 * LanguageItem entry to be set.
 */
package com.tormevan.instabook.model;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import app.session.AppSession;

public enum SettingsListItem {
    INVITE,
    CHANGE_PASSWORD,
    DELIVERY_ADDRESS,
    SOCIAL_ACCOUNT,
    PRIVACY_POLICY,
    TERMS_CONDITIONS,
    SIGN_OUT,
    MY_ORDER,
    HELP,
    CHANGE_LANGUAGE;

    /**
     * Each case maps one constant to one AppContent entry and returns that entry's
     * getLocalizedText result. If appContent is null the case breaks with title still null; if
     * appContent exists but the entry is null, the call throws
     * UninitializedPropertyAccessException naming the entry. For example, CHANGE_LANGUAGE with
     * content loaded but changeLanguage unset throws, while with no content at all it returns
     * null.
     */
    public final String getTitle() {
        String title = null;
        switch (this) {
            case INVITE: {
                // The getClass result is discarded; only the following read of the static
                // appContent affects the outcome.
                AppSession.INSTANCE.getClass();
                AppContent appContent = AppSession.appContent;
                if (appContent != null) {
                    LanguageItem languageItem = appContent.inviteFriends;
                    if (languageItem != null) {
                        title = languageItem.getLocalizedText();
                        // break leaves the switch carrying the localized text; a null from
                        // getLocalizedText would also be returned as is.
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("inviteFriends");
                        // Never reached, because the call above always throws; the statement just
                        // ends the branch for Java's flow analysis.
                        throw null;
                    }
                }
                // Reached when appContent is null, leaving title null for the caller.
                break;
            }
            case CHANGE_PASSWORD: {
                AppSession.INSTANCE.getClass();
                AppContent appContent = AppSession.appContent;
                if (appContent != null) {
                    LanguageItem languageItem = appContent.changePassword;
                    if (languageItem != null) {
                        title = languageItem.getLocalizedText();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("changePassword");
                        throw null;
                    }
                }
                break;
            }
            case DELIVERY_ADDRESS: {
                AppSession.INSTANCE.getClass();
                AppContent appContent = AppSession.appContent;
                if (appContent != null) {
                    LanguageItem languageItem = appContent.deliveryAddress;
                    if (languageItem != null) {
                        title = languageItem.getLocalizedText();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("deliveryAddress");
                        throw null;
                    }
                }
                break;
            }
            case SOCIAL_ACCOUNT: {
                AppSession.INSTANCE.getClass();
                AppContent appContent = AppSession.appContent;
                if (appContent != null) {
                    // SOCIAL_ACCOUNT reads socialAccounts, plural, and the exception message names
                    // that entry, not the constant.
                    LanguageItem languageItem = appContent.socialAccounts;
                    if (languageItem != null) {
                        title = languageItem.getLocalizedText();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("socialAccounts");
                        throw null;
                    }
                }
                break;
            }
            case PRIVACY_POLICY: {
                AppSession.INSTANCE.getClass();
                AppContent appContent = AppSession.appContent;
                if (appContent != null) {
                    LanguageItem languageItem = appContent.privacyPolicy;
                    if (languageItem != null) {
                        title = languageItem.getLocalizedText();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("privacyPolicy");
                        throw null;
                    }
                }
                break;
            }
            case TERMS_CONDITIONS: {
                AppSession.INSTANCE.getClass();
                AppContent appContent = AppSession.appContent;
                if (appContent != null) {
                    // TERMS_CONDITIONS reads termsAndConditions; entry names differ from constant
                    // names, so each case has to be matched by hand when editing.
                    LanguageItem languageItem = appContent.termsAndConditions;
                    if (languageItem != null) {
                        title = languageItem.getLocalizedText();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("termsAndConditions");
                        throw null;
                    }
                }
                break;
            }
            case SIGN_OUT: {
                AppSession.INSTANCE.getClass();
                AppContent appContent = AppSession.appContent;
                if (appContent != null) {
                    LanguageItem languageItem = appContent.signOut;
                    if (languageItem != null) {
                        title = languageItem.getLocalizedText();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("signOut");
                        throw null;
                    }
                }
                break;
            }
            case MY_ORDER: {
                AppSession.INSTANCE.getClass();
                AppContent appContent = AppSession.appContent;
                if (appContent != null) {
                    // MY_ORDER reads myOrders, plural.
                    LanguageItem languageItem = appContent.myOrders;
                    if (languageItem != null) {
                        title = languageItem.getLocalizedText();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("myOrders");
                        throw null;
                    }
                }
                break;
            }
            case HELP: {
                AppSession.INSTANCE.getClass();
                AppContent appContent = AppSession.appContent;
                if (appContent != null) {
                    // HELP reads helpAndSupport, just as INVITE above reads inviteFriends.
                    LanguageItem languageItem = appContent.helpAndSupport;
                    if (languageItem != null) {
                        title = languageItem.getLocalizedText();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("helpAndSupport");
                        throw null;
                    }
                }
                break;
            }
            case CHANGE_LANGUAGE: {
                AppSession.INSTANCE.getClass();
                AppContent appContent = AppSession.appContent;
                if (appContent != null) {
                    LanguageItem languageItem = appContent.changeLanguage;
                    if (languageItem != null) {
                        title = languageItem.getLocalizedText();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("changeLanguage");
                        throw null;
                    }
                }
                break;
            }
            // Unreachable for the ten current constants, since each has a case; it throws
            // NoWhenBranchMatchedException for any constant added without one.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // title is null here only when appContent was null or when getLocalizedText itself
        // returned null.
        return title;
    }
}
