/*
 * A no-argument Kotlin function object that, when invoked, writes false for the key
 * "pref_edit_intro" into the given preferences holder and returns Unit.
 */
package app.imageedit.save;

import app.session.AppPreferences;

public final class EditIntroPrefSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AppPreferences settings;

    @Override
    public final Object invoke() {
        this.settings.preferences.putBoolean("pref_edit_intro", false);
        return kotlin.Unit.INSTANCE;
    }

    public EditIntroPrefSetter(AppPreferences appPreferences) {
        super(0);
        this.settings = appPreferences;
    }
}
