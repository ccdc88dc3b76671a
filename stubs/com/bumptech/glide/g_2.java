// Minified name of com.bumptech.glide.Registry (built by Glide itself): hands on to the real one it holds; l = replace the GlideUrl loader.
package com.bumptech.glide;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

public final class g_2 {
    public final Registry real;

    public g_2(Registry real) {
        this.real = real;
    }

    public void l(ModelLoaderFactory<GlideUrl, InputStream> factory) {
        real.replace(GlideUrl.class, InputStream.class, factory);
    }
}
