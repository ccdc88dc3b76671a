/*
 * Runs one pick for a FragmentActivity, with start choosing between camera only, the album with
 * the camera offered, and the album alone. Each system page and permission request goes through
 * the activity's ImagePickerHostFragment, whose callbacks carry control on to the next step.
 * Picked content URIs are copied into cache files on a background thread, and the result is posted
 * back to the main looper. cameraFile is shared state: captureIntent sets it, and both result
 * handlers read it to find a photo. afterPick crops a lone image when asked, and then the Sink
 * gets the final paths.
 */
package com.brirelio.image.picker.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * One run of ImageSelector: permission, album or camera, copy into the cache folder, crop.
 */
final class ImagePickTask {

    /**
     * ImageSelector adapts this either to the listener or to the activity's onActivityResult.
     */
    interface Sink {
        /**
         * @param paths null when the user backed out or nothing could be read
         */
        void onResult(ArrayList<String> paths);

        void onPermissionDenied();
    }

    private static final String TAG = "ImagePickTask";

    private final FragmentActivity activity;
    private final ImageSelector.ImageSelectorBuilder options;
    private final Sink sink;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ImagePickerHostFragment host;
    /**
     * The camera returns no path, so the handlers read this file, and length() > 0 is their sign
     * that a photo was written.
     */
    private File cameraFile;

    ImagePickTask(FragmentActivity activity, ImageSelector.ImageSelectorBuilder options, Sink sink) {
        this.activity = activity;
        this.options = options;
        this.sink = sink;
    }

    void start() {
        // An activity that is already gone gets nothing, and the Sink is never called.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Must be set before the permission and launch steps below, since each of them goes
        // through host.
        host = ImagePickerHostFragment.get(activity);
        if (options.onlyTakePhoto) {
            // onlyTakePhoto wins over useCamera when both are set.
            withCameraPermission(granted -> {
                if (granted) takePhoto();
                else sink.onPermissionDenied();
            });
        } else if (options.useCamera) {
            // Without the permission the album opens without the camera.
            withCameraPermission(this::openAlbum);
        } else {
            // The plain album asks for no camera permission.
            openAlbum(false);
        }
    }

    /**
     * When the app's manifest asks for CAMERA, the camera app can only be used once it is granted.
     */
    private void withCameraPermission(ImagePickerHostFragment.PermissionResultCallback callback) {
        String camera = Manifest.permission.CAMERA;
        // An undeclared CAMERA counts as granted without any request.
        if (!ImageUtil.isPermissionDeclared(activity, camera)
                || ContextCompat.checkSelfPermission(activity, camera) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionResult(true);
        } else {
            host.askPermissions(new String[]{camera}, callback);
        }
    }

    /**
     * @return the camera intent writing to a new cache file, or null when no camera app exists or
     * the file cannot be shared
     */
    private Intent captureIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Returns before creating a file when no app can take the picture.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return null;
        }
        // Each call replaces cameraFile with a new millisecond-named file.
        cameraFile = ImageUtil.newImageFile(activity, "IMG_");
        Uri uri = ImageUtil.getUriForFile(activity, cameraFile);
        if (uri == null) {
            return null;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The ClipData and flags carry the read and write grant for the output URI to the camera
        // app.
        intent.setClipData(ClipData.newRawUri("output", uri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    private void takePhoto() {
        Intent capture = captureIntent();
        if (capture == null) {
            Log.e(TAG, "no camera app or no FileProvider");
            sink.onResult(null);
            return;
        }
        host.launch(capture, (resultCode, data) -> {
            // RESULT_OK with an empty file is treated as backing out.
            if (resultCode == Activity.RESULT_OK && cameraFile.length() > 0) {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(cameraFile.getAbsolutePath());
                afterPick(paths);
            } else {
                sink.onResult(null);
            }
        });
    }

    private void openAlbum(boolean withCamera) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        // Multi-select is asked for unless isSingle is set, though the picker app decides whether
        // to honour it.
        if (!options.isSingle) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent chooser = Intent.createChooser(pick, "选择图片");
        // A null capture leaves the chooser as album only.
        Intent capture = withCamera ? captureIntent() : null;
        if (capture != null) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        }
        host.launch(chooser, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK) {
                sink.onResult(null);
                return;
            }
            ArrayList<Uri> uris = new ArrayList<>();
            // ClipData holds multiple selections, and items without a URI are skipped; otherwise
            // the single getData URI is used.
            if (data != null && data.getClipData() != null) {
                ClipData clipData = data.getClipData();
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    if (clipData.getItemAt(i).getUri() != null) uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            if (uris.isEmpty()) {
                // The camera offered on the album page writes to cameraFile and returns no URI.
                ArrayList<String> paths = new ArrayList<>();
                // cameraFile is null when the camera was never offered; no photo means null goes
                // on to the Sink.
                if (cameraFile != null && cameraFile.length() > 0) paths.add(cameraFile.getAbsolutePath());
                afterPick(paths.isEmpty() ? null : paths);
                return;
            }
            // Copies are made off the main thread.
            new Thread(() -> {
                // Unreadable URIs are dropped, so three picks with one unreadable give two paths,
                // and if all fail the result is null.
                ArrayList<String> paths = new ArrayList<>();
                for (Uri uri : uris) {
                    String path = ImageUtil.copyToCache(activity, uri);
                    if (path != null) paths.add(path);
                }
                // afterPick may launch the crop page through host, so it must run back on the main
                // thread.
                mainHandler.post(() -> afterPick(paths.isEmpty() ? null : paths));
            }).start();
        });
    }

    /**
     * Crops a single image when asked; without a crop page on the device the image stays uncropped.
     */
    private void afterPick(ArrayList<String> paths) {
        // Only a single image is cropped, so two images with isCrop set come back uncropped.
        if (paths == null || !options.isCrop || paths.size() != 1) {
            sink.onResult(paths);
            return;
        }
        File output = ImageUtil.newImageFile(activity, "CROP_");
        Uri input = ImageUtil.getUriForFile(activity, new File(paths.get(0)));
        Uri outputUri = ImageUtil.getUriForFile(activity, output);
        // Without a FileProvider the image cannot be shared for cropping, so the uncropped path is
        // returned.
        if (input == null || outputUri == null) {
            sink.onResult(paths);
            return;
        }
        Intent crop = new Intent("com.android.camera.action.CROP");
        crop.setDataAndType(input, "image/*");
        crop.putExtra("crop", "true");
        crop.putExtra("return-data", false);
        crop.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        crop.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // Both URIs go in the ClipData so the read grant reaches the input and the write grant
        // reaches the output.
        ClipData clipData = ClipData.newRawUri("input", input);
        clipData.addItem(new ClipData.Item(outputUri));
        crop.setClipData(clipData);
        crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The copy ran asynchronously, so the activity may have gone meanwhile; in that case, or
        // when no crop page exists, the uncropped path is returned.
        if (activity.isFinishing() || activity.isDestroyed()
                || crop.resolveActivity(activity.getPackageManager()) == null) {
            sink.onResult(paths);
            return;
        }
        host.launch(crop, (resultCode, data) -> {
            // Cancelling on the crop page reports null, not the uncropped image.
            if (resultCode == Activity.RESULT_OK && output.length() > 0) {
                ArrayList<String> cropped = new ArrayList<>();
                cropped.add(output.getAbsolutePath());
                sink.onResult(cropped);
            } else {
                sink.onResult(null);
            }
        });
    }
}
