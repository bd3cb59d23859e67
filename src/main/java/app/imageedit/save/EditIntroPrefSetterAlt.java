/*
 * Same effect as EditIntroPrefSetter: invoking it writes false for "pref_edit_intro" into the held
 * preferences. Its generic typing makes invoke return Unit rather than Object.
 */
package app.imageedit.save;

import app.session.AppPreferences;

public final class EditIntroPrefSetterAlt extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final AppPreferences settings;

    @Override
    public final kotlin.Unit invoke() {
        this.settings.preferences.putBoolean("pref_edit_intro", false);
        return kotlin.Unit.INSTANCE;
    }

    public EditIntroPrefSetterAlt(AppPreferences appPreferences) {
        super(0);
        this.settings = appPreferences;
    }
}
