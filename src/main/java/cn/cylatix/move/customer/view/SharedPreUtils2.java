// Stand-in for the app's Hawk facade (com.orhanobut.hawk.Hawk) named SharedPreUtils2 in the view package: get.
package cn.cylatix.move.customer.view;

import com.orhanobut.hawk.Hawk;

public final class SharedPreUtils2 {
    public static Object get(String key) { return Hawk.get(key); }
}
