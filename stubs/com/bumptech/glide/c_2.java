// Minified name of com.bumptech.glide.GlideBuilder (final): hands on to the real one it holds.
package com.bumptech.glide;

public final class c_2 {
    public final GlideBuilder real;

    public c_2(GlideBuilder real) {
        this.real = real;
    }
}
