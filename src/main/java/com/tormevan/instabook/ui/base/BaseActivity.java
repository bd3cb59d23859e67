/*
 * Base activity that sets the window's layout direction from AppSession.language when it is
 * created, and passes the base context through CoroutineUtils.wrapContext before attaching it.
 */
package com.tormevan.instabook.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import app.session.AppSession;

import app.util.CoroutineUtils;

public class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Intrinsics.areEqual is null-safe, so a null language or any value other than "ar" takes
        // the left-to-right branch.
        if(Intrinsics.areEqual(AppSession.language, "ar")){
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }else{
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        // A null context is passed on as null rather than wrapped.
        super.attachBaseContext(context != null ? CoroutineUtils.wrapContext(context) : null);
    }
}
