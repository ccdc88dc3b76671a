// Minified name of OkHttp's okhttp3.MediaType (final): hands on to the real one it holds; b = MediaType.get.
package i8;

import okhttp3.MediaType;

public final class v_2 {
    public final MediaType real;

    private v_2(MediaType real) {
        this.real = real;
    }

    public static v_2 b(String mediaType) {
        return new v_2(MediaType.get(mediaType));
    }
}
