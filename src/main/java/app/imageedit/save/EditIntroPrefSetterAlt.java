package app.imageedit.save;

import app.session.AppPreferences;

/**
 * Performs the same write as EditIntroPrefSetter, setting pref_edit_intro to false. Repeated calls
 * change nothing further.
 */
public final class EditIntroPrefSetterAlt extends ic.k_2 implements hc.a_2 {
    public final AppPreferences settings;

    @Override
    public final Object a() {
        this.settings.preferences.putBoolean("pref_edit_intro", false);
        return yb.k_2.a;
    }

    public EditIntroPrefSetterAlt(AppPreferences appPreferences) {
        super(0);
        this.settings = appPreferences;
    }
}
