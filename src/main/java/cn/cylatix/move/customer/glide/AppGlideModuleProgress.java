/*
 * Configures Glide so that images loaded from a GlideUrl are fetched through the OkHttp client
 * that ProgressManager supplies, in place of Glide's default network loader.
 */
package cn.cylatix.move.customer.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

public class AppGlideModuleProgress extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Only delegates, so Glide's default build options stay unchanged.
        super.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
        // Route Glide's network loads through the progress-tracking OkHttp client
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(ProgressManager.getOkHttpClient()));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from reading module declarations in the manifest, so modules
        // declared there are not loaded.
        return false;
    }

}
