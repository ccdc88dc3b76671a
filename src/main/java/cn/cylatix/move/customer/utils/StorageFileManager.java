/*
 * Process-wide holder for storage helpers, created lazily as a single instance. The root directory
 * name must be set with setRootFileName before init is called with a Context. init then builds the
 * SDCardUtil and SavePictureUtil that the getters and saveBitmapToPhotoAlbum delegate to. Calling
 * any of those before a successful init throws NullPointerException.
 */
package cn.cylatix.move.customer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

public final class StorageFileManager {

    private static StorageFileManager manager;
    private SavePictureUtil savePictureUtil;
    private SDCardUtil sdCardUtil;
    private String ROOT_FILE_NAME;
    private Context context;

    /**
     * Creates the instance on the first call and returns the same object afterwards, so the root
     * name and helpers set on it are shared by every caller.
     */
    public static StorageFileManager newInstance() {
        if (manager == null) {
            synchronized (StorageFileManager.class) {
                if (manager == null) {
                    manager = new StorageFileManager();
                }
            }
        }
        return manager;
    }

    private StorageFileManager() {

    }

    private boolean isCheckRootFileName() {
        return TextUtils.isEmpty(ROOT_FILE_NAME);
    }


    public String getImgPath() {
        if (sdCardUtil == null) {
            throw new NullPointerException("sdCardUtil is null");
        }
        return sdCardUtil.getImgPath();
    }

    /**
     * context is stored before the root name is checked. A null or empty name then throws before
     * any helper is built, which leaves any helpers from an earlier init in place.
     */
    public void init(Context application) {
        this.context = application;
        if (isCheckRootFileName()) {
            throw new NullPointerException("文件的根目录名字不能为空，请通过setRootFileName()设置根目录名字，不可以为空");
        }
        sdCardUtil = new SDCardUtil(application, ROOT_FILE_NAME);
        savePictureUtil = new SavePictureUtil(application);
    }

    /**
     * 获取根目录路径
     */
    public String rootPath() {
        if (sdCardUtil == null) {
            throw new NullPointerException("sdCardUtil is null");
        }
        return sdCardUtil.getRootPath();
    }

    public String rootPathName(){
        if (sdCardUtil == null) {
            throw new NullPointerException("sdCardUtil is null");
        }
        return sdCardUtil.getROOT_FILE_NAME();
    }


    /**
     * 将bitmap保存到系统相册
     */
    public void saveBitmapToPhotoAlbum(Bitmap b) {
        if (savePictureUtil == null) {
            throw new NullPointerException("savePictureUtil is null");
        }
        savePictureUtil.androidSaveBitmap(b);
    }

    public StorageFileManager setRootFileName(String ROOT_FILE_NAME) {
        this.ROOT_FILE_NAME = ROOT_FILE_NAME;
        return this;
    }

    /**
     * Accepts the flag only so calls can be chained; it changes no state.
     */
    public StorageFileManager isDebug(boolean isDebug) {
        return this;
    }
}
