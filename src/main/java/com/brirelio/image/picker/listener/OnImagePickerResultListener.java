package com.brirelio.image.picker.listener;

import java.util.ArrayList;

/**
 * Result of one ImageSelector run, on the main thread.
 */
public abstract class OnImagePickerResultListener {

    /**
     * @param imageUrlList local file paths of the chosen (and, with crop, cropped) images; null
     *                     when the user backed out
     */
    public abstract void onResult(ArrayList<String> imageUrlList);

    /**
     * The camera permission was refused, so nothing was taken.
     */
    public abstract void onPermissionDenied();
}
