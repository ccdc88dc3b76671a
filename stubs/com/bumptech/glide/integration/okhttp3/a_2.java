// Minified name of Glide's com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader: is one; a_3 is its Factory.
package com.bumptech.glide.integration.okhttp3;

import okhttp3.Call;

public class a_2 extends OkHttpUrlLoader {
    public a_2(Call.Factory client) {
        super(client);
    }

    public static class a_3 extends OkHttpUrlLoader.Factory {
        public a_3(Call.Factory client) {
            super(client);
        }
    }
}
