// Odd name of Glide's com.bumptech.glide.load.engine.DiskCacheStrategy: is one.
package w1;

public abstract class DiskCacheStrategy extends com.bumptech.glide.load.engine.DiskCacheStrategy {
}
