// Stand-in for Tencent X5/TBS (com.tencent.smtt.sdk.ValueCallback, browser-engine SDK): Android's ValueCallback under the X5 name.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
