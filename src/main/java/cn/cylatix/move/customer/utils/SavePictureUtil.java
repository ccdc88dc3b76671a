/*
 * Writes a bitmap into the shared photo album through MediaStore. An empty album entry is inserted
 * first, and the JPEG is then written into it. Any failure after the insert deletes the entry
 * again, so no empty picture is left behind.
 */
package cn.cylatix.move.customer.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.OutputStream;

/**
 * Saves pictures to the system photo album (MediaStore), as JPEG files named by the current time.
 */
public class SavePictureUtil {

    private final Context context;

    public SavePictureUtil(Context context) {
        this.context = context;
    }

    /**
     * 保存bitmap到相册
     * @return the new picture's uri, or null when it could not be written
     */
    public Uri androidSaveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // The name is "IMG_", then the current time in milliseconds, then ".jpg".
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists only from Android Q on, where it places the file under Pictures.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        // insert returns null when the provider cannot create the entry, and nothing is written
        // then.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        // try-with-resources closes the stream on every path, before the uri is returned.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // Quality 100; a null stream or a failed compress removes the half-made entry.
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                resolver.delete(uri, null, null);
                return null;
            }
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
            // Write errors also remove the entry before returning null.
            resolver.delete(uri, null, null);
            return null;
        }
    }
}
