package com.brirelio.image.picker.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.brirelio.image.picker.listener.OnImagePickerResultListener;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 图片选择: album (the system's picker, optionally offering the camera too) or camera only, with
 * optional cropping by the system's crop page. The images come back as local file paths.
 * <pre>
 * ImageSelector.builder().onlyTakePhoto(true).setCrop(true).start(activity, listener)
 * </pre>
 */
public class ImageSelector {

    /**
     * Key of the path list in the result intent of start(activity, requestCode).
     */
    public static final String SELECT_RESULT = "select_result";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {

        boolean isCrop = false;
        boolean useCamera = true;
        boolean onlyTakePhoto = false;
        boolean isSingle = false;
        boolean canPreview = true;

        /**
         * 是否剪切图片 (only when exactly one image was chosen)
         */
        public ImageSelectorBuilder setCrop(boolean isCrop) {
            this.isCrop = isCrop;
            return this;
        }

        /**
         * 相册页是否同时提供拍照
         */
        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        /**
         * 仅拍照, without the album
         */
        public ImageSelectorBuilder onlyTakePhoto(boolean onlyTakePhoto) {
            this.onlyTakePhoto = onlyTakePhoto;
            return this;
        }

        /**
         * 是否单选 (otherwise the album allows several images)
         */
        public ImageSelectorBuilder setSingle(boolean isSingle) {
            this.isSingle = isSingle;
            return this;
        }

        public ImageSelectorBuilder singleSelect(boolean isSingle) {
            return setSingle(isSingle);
        }

        /**
         * 是否可以预览图片. The system album shows its own previews; kept for the callers' sake.
         */
        public ImageSelectorBuilder canPreview(boolean canPreview) {
            this.canPreview = canPreview;
            return this;
        }

        /**
         * Result through the listener, on the main thread.
         */
        public void start(FragmentActivity activity, OnImagePickerResultListener listener) {
            new ImagePickTask(activity, this, new ImagePickTask.Sink() {
                @Override
                public void onResult(ArrayList<String> paths) {
                    if (listener != null) listener.onResult(paths);
                }

                @Override
                public void onPermissionDenied() {
                    if (listener != null) listener.onPermissionDenied();
                }
            }).start();
        }

        /**
         * Result through the activity's onActivityResult(requestCode, ...): RESULT_OK with the paths
         * as the string list SELECT_RESULT, or RESULT_CANCELED with no intent.
         */
        public void start(FragmentActivity activity, int requestCode) {
            new ImagePickTask(activity, this, new ImagePickTask.Sink() {
                @Override
                public void onResult(ArrayList<String> paths) {
                    if (paths == null) {
                        deliver(activity, requestCode, Activity.RESULT_CANCELED, null);
                    } else {
                        deliver(activity, requestCode, Activity.RESULT_OK, new Intent().putStringArrayListExtra(SELECT_RESULT, paths));
                    }
                }

                @Override
                public void onPermissionDenied() {
                    deliver(activity, requestCode, Activity.RESULT_CANCELED, null);
                }
            }).start();
        }
    }

    /**
     * onActivityResult is protected, so it is reached by reflection.
     */
    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            Log.e("ImageSelector", "cannot deliver the result", e);
        }
    }
}
