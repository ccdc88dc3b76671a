package cn.cylatix.move.customer.glide;

import android.content.Context;

import com.bumptech.glide.b_2;
import com.bumptech.glide.c_2;
import com.bumptech.glide.g_2;

import k2.a_2;

public class AppGlideModuleProgress extends a_2 {

    @Override
    public void applyOptions(Context context, c_2 builder) {
        super.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, b_2 glide, g_2 registry) {
        super.registerComponents(context, glide, registry);
        // Route Glide's network loads through the progress-tracking OkHttp client
        registry.l(new com.bumptech.glide.integration.okhttp3.a_2.a_3(ProgressManager.getOkHttpClient()));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from also loading modules declared in the manifest, so only
        // this module's configuration applies.
        return false;
    }

}
