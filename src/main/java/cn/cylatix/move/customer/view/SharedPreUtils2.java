// The app's key/value facade named SharedPreUtils2: reads the one Hawk-backed store the other names share.
package cn.cylatix.move.customer.view;

import com.orhanobut.hawk.Hawk;

public final class SharedPreUtils2 {
    public static Object get(String key) { return Hawk.get(key); }
}
