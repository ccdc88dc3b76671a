// Stand-in for a minified third-party SDK library's holder (t5, not served): the one current manager.
package t5;

public final class ThirdSdkHolder {
    public static ThirdSdkManager manager;

    private ThirdSdkHolder() {
    }
}
