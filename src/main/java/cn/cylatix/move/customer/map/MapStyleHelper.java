/*
 * Reads two map style files from the app's assets into byte arrays through a static Companion
 * object. Each reader opens its asset, allocates a buffer sized from available(), fills it with
 * one read and closes the stream in finally. On an I/O error the trace is printed and the method
 * returns whatever data holds: null if opening failed.
 */
package cn.cylatix.move.customer.map;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MapStyleHelper {
    /**
     * Single shared instance through which callers reach both asset readers.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes an unused marker argument and delegates to the private constructor.
         */
        public Companion(@Nullable DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Nullable
        public final byte[] getAssetsStyle(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            byte[] data = null;
            InputStream inputStream = null;
            try {
                inputStream = context.getResources().getAssets().open("amap/style.data");
                // available() sets the buffer length, so the returned array has that size.
                data = new byte[inputStream.available()];
                inputStream.read(data);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return data;
        }

        @Nullable
        public final byte[] getAssetsStyleExtra(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            byte[] data = null;
            InputStream inputStream = null;
            try {
                inputStream = context.getResources().getAssets().open("amap/style_extra.data");
                data = new byte[inputStream.available()];
                inputStream.read(data);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return data;
        }
    }
}
