package com.tormevan.instabook.app.glide;

import app.thumbnail.DropboxUriLoaderFactory;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.c_2;

import i2.p_2;

import kotlin.jvm.internal.Intrinsics;

import s2.a_2;

public final class GlideModule extends a_2
{
	@Override
	public final void b(Context context, c_2 builder, Registry registry) {

		Intrinsics.checkNotNullParameter(registry, "registry");
		DropboxUriLoaderFactory factory = new DropboxUriLoaderFactory();
		p_2 modelLoaderRegistry = registry.a;
		// Registers the factory and clears the registry's loader cache
		synchronized (modelLoaderRegistry) {
			modelLoaderRegistry.a.f(factory);
			modelLoaderRegistry.b.a.clear();
		}
	}
}
