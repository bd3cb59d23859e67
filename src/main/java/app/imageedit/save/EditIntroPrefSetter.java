package app.imageedit.save;

import app.session.AppPreferences;

/**
 * Sets pref_edit_intro to false on every call. Repeated calls leave the same state.
 */
public final class EditIntroPrefSetter extends ic.k_2 implements hc.a_2 {
    public final AppPreferences settings;

    @Override
    public final Object a() {
        this.settings.preferences.putBoolean("pref_edit_intro", false);
        return yb.k_2.a;
    }

    public EditIntroPrefSetter(AppPreferences appPreferences) {
        super(0);
        this.settings = appPreferences;
    }
}
