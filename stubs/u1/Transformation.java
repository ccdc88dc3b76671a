// Odd name of Glide's com.bumptech.glide.load.Transformation: is one.
package u1;

public interface Transformation<T> extends com.bumptech.glide.load.Transformation<T> {
}
