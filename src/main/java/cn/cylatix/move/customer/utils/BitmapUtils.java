/*
 * Bitmap helpers: one encodes a bitmap to PNG bytes, and the other decodes an image file with a
 * sample size picked from the memory size of a bitmap already in hand. The size check runs on the
 * passed bitmap, but the pixels returned come from decoding the file at pathName. Decoding uses
 * RGB_565, two bytes per pixel, in place of four.
 */
package cn.cylatix.move.customer.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    //把Bitmap转化为byte数组
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; compression runs before
        // recycling so it still reads intact pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // When needRecycle is true the caller must not use the bitmap afterwards.
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 压缩图片
     *
     * @return 返回压缩后的bitmap
     */
    public static Bitmap getBitmap(Bitmap bm, String pathName) {
        // 8192000 bytes is 8000 × 1024, the 8000KB limit.
        return recurrenceGetBitmap(bm, pathName, 8192000);  //这里面是 8000KB
    }


    //图片压缩
    private static Bitmap recurrenceGetBitmap(Bitmap bm, String pathName, int maxLength) {
        MLog.d("log", "bitmap原始图片内存大小：" + bm.getAllocationByteCount() / 1024 + "kb");


        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // Bounds-only pass: fills outWidth and outHeight for logging without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        MLog.d("log", "原始图片的宽width：" + outWidth + "原始图片的高height：" + outHeight);

        options.inSampleSize = 1;
        // inSampleSize ends at the last i whose quotient was still above maxLength. Example: a
        // 40,000,000-byte bitmap gives 10,000,000 at i=2 (set to 2), then 4,444,444 at i=3 (loop
        // stops), so 2 is used. If the quotient at i=2 is already within the limit, the size stays
        // 1.
        for (int i = 2; bm.getAllocationByteCount() / (i * i) > maxLength; i++) {//如果>8000KB，就要再压缩
            options.inSampleSize = i;
            String imageSize = String.valueOf(i);
            MLog.d("inSampleSize", imageSize);
        }

        // The same options, with RGB_565 and the chosen sample size, now drive the full pixel
        // decode.
        options.inJustDecodeBounds = false;
        Bitmap bitmapCompressed = BitmapFactory.decodeFile(pathName, options);
        MLog.d("log", "压缩后图片的宽width：" + options.outWidth + "压缩后图片的高height：" + options.outHeight);

        MLog.d("log", "bitmap压缩后图片内存大小：" + bitmapCompressed.getByteCount() / 1024 + "kb");

        return bitmapCompressed;
    }


    private static int calculateSampleSize(BitmapFactory.Options options, int samplemaxcount) {
        return 0;
    }


}
