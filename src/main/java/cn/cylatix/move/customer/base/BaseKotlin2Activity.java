/*
 * AppCompatActivity base that, after the superclass onCreate, configures the object returned by
 * f_2.q(this) with the transparent colour resource and two false flags, sets one field on it, and
 * finally calls g().
 */
package cn.cylatix.move.customer.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.cylatix.move.customer.R;

import kotlin.jvm.internal.Intrinsics;

import z4.f_2;

public class BaseKotlin2Activity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置透明状态栏并控制状态栏内容的颜色
        f_2 immersionBar = f_2.q(this);
        Intrinsics.checkNotNullExpressionValue(immersionBar, "this");
        immersionBar.n(R.color.transparent);
        immersionBar.o(false);
        immersionBar.e(false);
        immersionBar.k.f = true;
        // g() is called last, after every setting above has been made.
        immersionBar.g();
    }
}
