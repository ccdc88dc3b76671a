// Stand-in for Kotlin's LazyKt.lazy(initializer) under the minified name the minifier put in AMap's internal
// package (k1_2.i): a synchronized lazy value, handed on to the served kotlin-stdlib and typed as e7.b_2 (Lazy).
package com.amap.api.col._3l;

public final class k1_2 {
    private k1_2() {
    }

    public static <T> e7.b_2<T> i(kotlin.jvm.functions.Function0<? extends T> initializer) {
        final kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        return new e7.b_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
