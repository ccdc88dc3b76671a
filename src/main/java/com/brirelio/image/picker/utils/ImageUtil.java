package com.brirelio.image.picker.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image files of the picker, all under the cache folder getImageCacheDir.
 */
public class ImageUtil {

    private static final String TAG = "ImageUtil";

    /**
     * 图片缓存目录 (created when missing).
     */
    public static String getImageCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "image_picker");
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dir);
        }
        return dir.getAbsolutePath();
    }

    /**
     * 保存图片 as dir/name.jpg (JPEG, quality 90).
     *
     * @return the file's path, or null when bitmap is null or the file cannot be written
     */
    public static String saveImage(Bitmap bitmap, String dir, String name) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(dir, name + ".jpg");
        return writeJpeg(bitmap, file, 90) ? file.getAbsolutePath() : null;
    }

    /**
     * 压缩图片: scaled down (never up) to fit within maxWidth x maxHeight, turned upright by its
     * EXIF orientation, and saved as a new JPEG in the cache folder.
     *
     * @return the new file's path, or path itself when it cannot be decoded or written
     */
    public static String compressImage(Context context, String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return path;
        }
        // Power-of-two decoding first, while the result stays at least as large as the bounds.
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int degrees = readRotation(path);
        boolean swapped = degrees == 90 || degrees == 270;
        int width = swapped ? bitmap.getHeight() : bitmap.getWidth();
        int height = swapped ? bitmap.getWidth() : bitmap.getHeight();
        float scale = Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(degrees);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        File file = new File(getImageCacheDir(context), "compress_" + System.currentTimeMillis() + ".jpg");
        boolean written = writeJpeg(result, file, 80);
        if (result != bitmap) {
            result.recycle();
        }
        bitmap.recycle();
        return written ? file.getAbsolutePath() : path;
    }

    /**
     * A new, not yet existing file name in the cache folder.
     */
    static File newImageFile(Context context, String prefix) {
        return new File(getImageCacheDir(context), prefix + System.currentTimeMillis() + ".jpg");
    }

    /**
     * content:// URI of a file of the cache folder, shared through the host's FileProvider
     * "&lt;packageName&gt;.fileprovider" (res/xml/file_paths.xml, cache-path).
     *
     * @return null when the manifest declares no such provider
     */
    static Uri getUriForFile(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "no FileProvider " + context.getPackageName() + ".fileprovider", e);
            return null;
        }
    }

    /**
     * Copies a picked image (content:// URI) into the cache folder.
     *
     * @return the copy's path, or null when it cannot be read
     */
    static String copyToCache(Context context, Uri uri) {
        File file = newImageFile(context, "PICK_");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "copy failed: " + uri, e);
            file.delete();
            return null;
        }
    }

    /**
     * Whether the app's manifest asks for the permission (when it does, the camera app can only be
     * used once it is granted).
     */
    static boolean isPermissionDeclared(Context context, String permission) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String requested : info.requestedPermissions) {
                    if (permission.equals(requested)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "package not found", e);
        }
        return false;
    }

    private static int readRotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static boolean writeJpeg(Bitmap bitmap, File file, int quality) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file, e);
            return false;
        }
    }
}
