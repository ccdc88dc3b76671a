// Odd name of Glide's com.bumptech.glide.load.MultiTransformation: is one.
package c7;

import com.bumptech.glide.load.Transformation;

import java.util.Collection;

public class MultiTransformation<T> extends com.bumptech.glide.load.MultiTransformation<T> {
    public MultiTransformation(Collection<? extends Transformation<T>> transformations) {
        super(transformations);
    }
}
