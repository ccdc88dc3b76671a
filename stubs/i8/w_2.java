// Minified name of OkHttp's okhttp3.MultipartBody (final): b_2 = MultipartBody.Part, b_2.b = Part.createFormData.
package i8;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class w_2 {
    private w_2() {
    }

    public static final class b_2 {
        private b_2() {
        }

        public static MultipartBody.Part b(String name, String filename, RequestBody body) {
            return MultipartBody.Part.createFormData(name, filename, body);
        }
    }
}
