/*
 * Registers a loader with Glide so that images requested by Uri are read as an InputStream through
 * DropboxUriLoaderFactory. Glide calls registerComponents while it builds its instance.
 */
package com.tormevan.instabook.app.glide;

import app.thumbnail.DropboxUriLoaderFactory;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.Glide;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

@com.bumptech.glide.annotation.GlideModule
public final class GlideModule extends AppGlideModule
{
	@Override
	public final void registerComponents(Context context, Glide builder, Registry registry) {

		Intrinsics.checkNotNullParameter(registry, "registry");
		// Appending the factory means Glide tries it after any loaders already registered for Uri
		// to InputStream.
		DropboxUriLoaderFactory factory = new DropboxUriLoaderFactory();
		// Registers the factory and clears the registry's loader cache
		registry.append(Uri.class, InputStream.class, factory);
	}
}
