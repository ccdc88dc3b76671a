// Minified name of OkHttp's okhttp3.RequestBody, as made from a file: is one, handing on to RequestBody.create(file, type).
package i8;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class d0_2 extends RequestBody {
    private final RequestBody real;

    public d0_2(v_2 contentType, File file) {
        real = RequestBody.create(file, contentType.real);
    }

    @Override
    public MediaType contentType() {
        return real.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return real.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        real.writeTo(sink);
    }
}
