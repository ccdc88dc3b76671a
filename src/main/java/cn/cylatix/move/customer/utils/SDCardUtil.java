package cn.cylatix.move.customer.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's folders under its own external files directory (the internal files directory when no
 * external storage is mounted): <base>/<root name>/ and its img/ sub-folder. Folders are created
 * when their path is asked for.
 */
public class SDCardUtil {

    private final Context context;
    private final String ROOT_FILE_NAME;

    public SDCardUtil(Context context, String rootFileName) {
        this.context = context;
        this.ROOT_FILE_NAME = rootFileName;
    }

    public String getROOT_FILE_NAME() {
        return ROOT_FILE_NAME;
    }

    /**
     * 根目录路径
     */
    public String getRootPath() {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return mkdirs(new File(base, ROOT_FILE_NAME));
    }

    /**
     * 图片目录路径
     */
    public String getImgPath() {
        return mkdirs(new File(getRootPath(), "img"));
    }

    private static String mkdirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
