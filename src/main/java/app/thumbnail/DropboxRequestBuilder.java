package app.thumbnail;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import c2.l_2;

import com.bumptech.glide.m_2;
import com.bumptech.glide.n_2;

import l2.k_2;

import u2.a_2;

/**
 * Each override casts the superclass result, so chaining on this builder keeps
 * DropboxRequestBuilder. The cast throws if the superclass returns another type.
 */
public final class DropboxRequestBuilder<TranscodeType> extends m_2 {
    public DropboxRequestBuilder(com.bumptech.glide.c_2 glide, n_2 requestManager, Class<?> resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    @Override
    public final m_2 Q(a2.a_2 uuid) {
        return (DropboxRequestBuilder) T(uuid);
    }

    @Override
    public final m_2 R(Uri value) {
        return (DropboxRequestBuilder) T(value);
    }

    @Override
    public final m_2 S(String value) {
        return (DropboxRequestBuilder) T(value);
    }

    @Override
    public final a_2 A(c2.g_2 option, Object value) {
        return (DropboxRequestBuilder) super.A(option, value);
    }

    @Override
    public final a_2 B(x2.b_2 option) {
        return (DropboxRequestBuilder) super.B(option);
    }

    @Override
    public final a_2 C() {
        return (DropboxRequestBuilder) super.C();
    }

    @Override
    public final a_2 H(l_2[] transformations) {
        return (DropboxRequestBuilder) super.H(transformations);
    }

    @Override
    public final a_2 I() {
        return (DropboxRequestBuilder) super.I();
    }

    @Override
    public final m_2 K_2(a_2 options) {
        return (DropboxRequestBuilder) super.K_2(options);
    }

    @Override
    public final m_2 M_2() {
        return (DropboxRequestBuilder) super.M_2();
    }

    @Override
    public final m_2 P(u2.g_2 listener) {
        return (DropboxRequestBuilder) super.P(listener);
    }

    @Override
    public final a_2 a(a_2 options) {
        // Goes through K_2, so both entry points apply options the same way.
        return (DropboxRequestBuilder) super.K_2(options);
    }

    @Override
    public final a_2 q() {
        return (DropboxRequestBuilder) super.q();
    }

    @Override
    public final a_2 r() {
        return (DropboxRequestBuilder) super.r();
    }

    @Override
    public final a_2 s() {
        return (DropboxRequestBuilder) super.s();
    }

    @Override
    public final Object clone() {
        // Both clone and g_3 go through M_2.
        return (DropboxRequestBuilder) super.M_2();
    }

    @Override
    public final a_2 e() {
        return (DropboxRequestBuilder) super.e();
    }

    @Override
    public final a_2 f() {
        return (DropboxRequestBuilder) super.f();
    }

    @Override
    public final a_2 h(Class resourceClass) {
        return (DropboxRequestBuilder) super.h(resourceClass);
    }

    @Override
    public final a_2 g_3() {
        return (DropboxRequestBuilder) super.M_2();
    }

    @Override
    public final a_2 j(k_2 strategy) {
        return (DropboxRequestBuilder) super.j(strategy);
    }

    @Override
    public final a_2 k(int value) {
        return (DropboxRequestBuilder) super.k(value);
    }

    @Override
    public final a_2 m(BitmapDrawable drawable) {
        return (DropboxRequestBuilder) super.m(drawable);
    }

    @Override
    public final a_2 D(l_2 value) {
        return (DropboxRequestBuilder) E(value, true);
    }

    @Override
    public final a_2 u(int size) {
        // A square size: the same as v(size, size).
        return (DropboxRequestBuilder) v(size, size);
    }

    @Override
    public final a_2 x(com.bumptech.glide.l_2 priority) {
        return (DropboxRequestBuilder) super.x(priority);
    }

    @Override
    public final a_2 i(e2.l_2 key) {
        return (DropboxRequestBuilder) super.i(key);
    }

    @Override
    public final m_2 J(u2.g_2 option) {
        return (DropboxRequestBuilder) super.J(option);
    }

    @Override
    public final a_2 v(int width, int height) {
        return (DropboxRequestBuilder) super.v(width, height);
    }

    @Override
    public final a_2 w(int value) {
        return (DropboxRequestBuilder) super.w(value);
    }

    @Override
    public final a_2 p() {
        // Sets the flag directly and returns this instead of delegating.
        J = true;
        return this;
    }
}
