/*
 * Holds one text in both English and Arabic, read by Gson from the JSON keys en and ar, and
 * returns the one that matches the current session language.
 */
package com.tormevan.instabook.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import app.session.AppSession;

public final class Area
{
	public static final Companion Companion = new Companion();
	/**
	 * Fixed English and Arabic pairs, built once when the class loads.
	 */
	private static final Area somethingWentWrong = new Area("Something went wrong", "يوجد خطأ");
	private static final Area noInternetConnection = new Area("Internet connection appears to be offline, please try again later", "يبدو انك غير متصل بشبكة الانترنت");
	private static final Area requestTimeOut = new Area("Request timed out.", "حدث خطأ");
	private static final Area retry = new Area("Retry", "إعادة محاولة");
	private static final Area ok = new Area("Ok", "تم");
	@SerializedName("en")
	private final String englishText;
	@SerializedName("ar")
	private final String arabicText;

	public Area(String englishText, String arabicText)
	{
		super();
		this.englishText = englishText;
		this.arabicText = arabicText;
	}

	public final String getLocalizedText() {
		// Picks arabicText only when AppSession.language equals "ar". For "en", any other code or
		// a null language, it falls back to englishText, since areEqual is null-safe.
		return Intrinsics.areEqual(AppSession.language, "ar") ? this.arabicText : this.englishText;
	}

	public final String getArabicText() {
		return this.arabicText;
	}

	public final String getEnglishText() {
		return this.englishText;
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (!(object instanceof Area)) {
			return false;
		} else {
			Area that = (Area)object;
			if (!Intrinsics.areEqual(this.englishText, that.englishText)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.arabicText, that.arabicText);
			}
		}
	}

	@Override
	public final int hashCode() {
		// Calls hashCode on both texts without a null check, so both must be set before hashing,
		// while equals accepts nulls.
		return this.englishText.hashCode() * 31 + this.arabicText.hashCode();
	}

	@Override
	public final String toString() {
		return "Area(englishText=" + this.englishText + ", arabicText=" + this.arabicText + ')';
	}

	public static final class Companion {
	}
}
