package com.tormevan.instabook.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.session.AppSession;

/**
 * Text held in English and Arabic. The shown language is picked each time the text is read, not
 * when the item is built.
 */
public final class LanguageItem {
    @SerializedName(value = "en")
    private String englishText;

    @SerializedName(value = "ar")
    private String arabicText;

    public LanguageItem(String englishText, String arabicText) {
        this.englishText = englishText;
        this.arabicText = arabicText;
    }

    /**
     * Arabic is used only when AppSession.language is exactly "ar". Any other value, including
     * null, gives English, and a language change applies on the next call.
     */
    public final String getLocalizedText() {
        boolean isArabic = Intrinsics.areEqual(AppSession.language, "ar");
        return isArabic ? arabicText : englishText;
    }

    public static final Companion Companion = new Companion();
    /**
     * Shared fixed messages, one instance each, returned by the static getters below.
     */
    public static final LanguageItem somethingWentWrong = new LanguageItem("Something went wrong",
            "يوجد خطأ");
    public static final LanguageItem noInternetConnection = new LanguageItem("Internet connection appears to be offline, " +
            "please try again " +
            "later", "يبدو انك غير متصل بشبكة الانترنت");
    private static final LanguageItem requestTimeOut = new LanguageItem("Request timed out.",
            "حدث خطأ");
    private static final LanguageItem retry = new LanguageItem("Retry", "إعادة محاولة");
    private static final LanguageItem ok = new LanguageItem("Ok", "تم");

    public static LanguageItem getNoInternetConnection() {
        return noInternetConnection;
    }

    public static LanguageItem getOk() {
        return ok;
    }

    public static LanguageItem getRequestTimeOut() {
        return requestTimeOut;
    }

    public static LanguageItem getSomethingWentWrong() {
        return somethingWentWrong;
    }

    public static final class Companion {

    }

    /**
     * The same text as getLocalizedText, for callers that read it as text or localized.
     */
    public final String getText() {
        return getLocalizedText();
    }

    /**
     * The text in the current language, the same as getLocalizedText().
     */
    public final String getLocalized() {
        return getLocalizedText();
    }

    public static LanguageItem somethingWentWrong() {
        return somethingWentWrong;
    }

    public static LanguageItem noInternetConnection() {
        return noInternetConnection;
    }

    public static LanguageItem requestTimeOut() {
        return requestTimeOut;
    }

    /**
     * The generic error text, for a request that gave no usable answer.
     */
    public static LanguageItem defaultError() {
        return somethingWentWrong;
    }

    public static LanguageItem current() {
        return somethingWentWrong;
    }

    /**
     * The text shown when there is neither a connection nor stored content to start with.
     */
    public static LanguageItem getLabel() {
        return noInternetConnection;
    }

    /**
     * The text in the current language, the same as getLocalizedText().
     */
    public final String localizedText() {
        return getLocalizedText();
    }

    /**
     * The message of the dialog shown when the delivery areas could not be loaded: this item's
     * text in the current language.
     */
    public final String getAreaNotFoundMessage() {
        return getLocalizedText();
    }
}
