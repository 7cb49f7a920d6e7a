/*
 * Registered with Glide through the @GlideModule annotation so that image URLs load over OkHttp
 * instead of Glide's default HTTP stack.
 */
package com.dorrotor.hlbaselibrary.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;

import app.net.api.ApiServiceFactory;
import com.bumptech.glide.module.LibraryGlideModule;

import java.io.InputStream;

@GlideModule
public class OkHttpGlideModule extends LibraryGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace swaps out the existing GlideUrl-to-InputStream loaders; the client comes from
        // ApiServiceFactory.newClientBuilder with argument 1, so image requests use that builder's
        // configuration.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(
                ApiServiceFactory.newClientBuilder(1).build()
        ));
    }
}
