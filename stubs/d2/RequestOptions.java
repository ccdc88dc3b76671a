// Odd name of Glide's com.bumptech.glide.request.RequestOptions: is one.
package d2;

public class RequestOptions extends com.bumptech.glide.request.RequestOptions {
}
