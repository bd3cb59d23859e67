package app.thumbnail;

import android.graphics.drawable.BitmapDrawable;

import c2.l_2;

import l2.k_2;

import u2.a_2;
import u2.h_2;

/**
 * Each override casts the superclass result back to this type, so chained calls stay on
 * DropboxRequestOptions. The cast throws if the superclass returns another type.
 */
public final class DropboxRequestOptions extends h_2 {
    @Override
    public a_2 q() {
        return (DropboxRequestOptions) super.q();
    }

    @Override
    public a_2 r() {
        return (DropboxRequestOptions) super.r();
    }

    @Override
    public a_2 s() {
        return (DropboxRequestOptions) super.s();
    }

    @Override
    public Object clone() {
        return (DropboxRequestOptions) super.g_3();
    }

    @Override
    public a_2 g_3() {
        return (DropboxRequestOptions) super.g_3();
    }

    @Override
    public a_2 A(c2.g_2 option, Object value) {
        return (DropboxRequestOptions) super.A(option, value);
    }

    @Override
    public a_2 B(x2.b_2 option) {
        return (DropboxRequestOptions) super.B(option);
    }

    @Override
    public a_2 m(BitmapDrawable drawable) {
        return (DropboxRequestOptions) super.m(drawable);
    }

    @Override
    public a_2 C() {
        return (DropboxRequestOptions) super.C();
    }

    @Override
    public a_2 h(Class resourceClass) {
        return (DropboxRequestOptions) super.h(resourceClass);
    }

    @Override
    public a_2 j(k_2 strategy) {
        return (DropboxRequestOptions) super.j(strategy);
    }

    @Override
    public a_2 D(l_2 value) {
        // Calls E(value, true) instead of delegating to super.D.
        return (DropboxRequestOptions) E(value, true);
    }

    @Override
    public a_2 k(int value) {
        return (DropboxRequestOptions) super.k(value);
    }

    @Override
    public a_2 x(com.bumptech.glide.l_2 priority) {
        return (DropboxRequestOptions) super.x(priority);
    }

    @Override
    public a_2 v(int width, int height) {
        return (DropboxRequestOptions) super.v(width, height);
    }

    @Override
    public a_2 w(int value) {
        return (DropboxRequestOptions) super.w(value);
    }

    @Override
    public a_2 i(e2.l_2 key) {
        return (DropboxRequestOptions) super.i(key);
    }

    @Override
    public a_2 p() {
        // Sets the flag directly and returns this instead of delegating like the other methods.
        J = true;
        return this;
    }

    @Override
    public final a_2 I() {
        return (DropboxRequestOptions) super.I();
    }

    @Override
    public a_2 c() {
        return (DropboxRequestOptions) super.c();
    }

    @Override
    public final DropboxRequestOptions a(a_2<?> options) {
        return (DropboxRequestOptions) super.a(options);
    }
}
