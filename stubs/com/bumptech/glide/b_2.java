// Minified name of com.bumptech.glide.Glide (built by Glide itself): hands on to the real one it holds.
package com.bumptech.glide;

public final class b_2 {
    public final Glide real;

    public b_2(Glide real) {
        this.real = real;
    }
}
