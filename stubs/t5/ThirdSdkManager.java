// Stand-in for a minified third-party SDK library's manager (t5, not served): made from an SdkEnvironment,
// which it keeps; the app calls nothing else on it.
package t5;

public final class ThirdSdkManager {
    public final SdkEnvironment env;

    public ThirdSdkManager(SdkEnvironment env) {
        this.env = env;
    }
}
