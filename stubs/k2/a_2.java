// Minified name of Glide's com.bumptech.glide.module.AppGlideModule: is one; hands Glide's own builder, Glide and Registry to the overloads that take their minified names.
package k2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.b_2;
import com.bumptech.glide.c_2;
import com.bumptech.glide.g_2;
import com.bumptech.glide.module.AppGlideModule;

public abstract class a_2 extends AppGlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        applyOptions(context, new c_2(builder));
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        registerComponents(context, new b_2(glide), new g_2(registry));
    }

    public void applyOptions(Context context, c_2 builder) {
    }

    public void registerComponents(Context context, b_2 glide, g_2 registry) {
    }
}
