// Stand-in for a minified third-party SDK library's environment (t5, not served): holds the application
// context the SDK manager is built from.
package t5;

import android.content.Context;

public final class SdkEnvironment {
    public final Context context;

    public SdkEnvironment(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }
}
