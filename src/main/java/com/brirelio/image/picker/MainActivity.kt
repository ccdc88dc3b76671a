/*
 * A demo screen that launches the image selector in several modes and only logs what comes back.
 * Two buttons start ImageSelector directly. The other two first run
 * ImagePickerPermissionCheckHelper, and their callback shows a custom dialog, supplies the reason
 * text and starts the selector once every permission is granted. Results arrive through listener
 * callbacks, and onActivityResult also reads a "select_result" extra.
 */
package com.brirelio.image.picker

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.brirelio.image.picker.listener.OnImagePickerResultListener
import com.brirelio.image.picker.permission.ImagePickerPermissionCheckHelper
import com.brirelio.image.picker.permission.ImagePickerPermissionRequestListener
import com.brirelio.image.picker.permission.RequestPermissionCallback
import com.brirelio.image.picker.utils.ImageSelector

class MainActivity : AppCompatActivity() {

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * before the STARTED state. The callback logs the outcome together with the SDK and target
     * versions.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            Log.e("http_message","http_message==========同意==========VERSION: ${Build.VERSION.SDK_INT}    targetSdkVersion: ${applicationInfo.targetSdkVersion}")
        } else {
            // On denial it also logs the rationale flag for READ_MEDIA_IMAGES. That flag is false
            // both before the first request and after the user has chosen not to be asked again.
            Log.e("http_message","http_message==========拒绝===${shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES)}=======VERSION: ${Build.VERSION.SDK_INT}    targetSdkVersion: ${applicationInfo.targetSdkVersion}")

        }
    }
    /**
     * Lets the user take a photo or pick an image, with preview and without cropping. The result
     * is only logged.
     */
    private fun openCameraPreview() {
        ImageSelector.builder()
            .useCamera(true) // 设置是否使用拍照
            .setCrop(false) // 设置是否使用图片剪切功能。
            .canPreview(true) // 是否可以预览图片
            .start(this,object:OnImagePickerResultListener(){
                // imageUrlList may be null, in which case the log shows null instead of a count.
                override fun onResult(imageUrlList: java.util.ArrayList<String>?) {
                    Log.e("http_message", "========图片处理=====返回结果=====监听回调=======:: ${imageUrlList?.size}")
                }

                override fun onPermissionDenied() {
                    Log.e("http_message", "========图片处理=====返回结果===监听回调=====权限被拒绝===========")
                }
            })
    }

    /**
     * Camera-only capture followed by cropping. The result is only logged.
     */
    private fun takePhotoWithCrop() {
        ImageSelector.builder()
            .onlyTakePhoto(true) // 仅当 单独使用拍照功能 的时候为 true
            .setCrop(true)
            .start(this,object:OnImagePickerResultListener(){
                override fun onResult(imageUrlList: java.util.ArrayList<String>?) {
                    Log.e("http_message", "========图片处理=====返回结果=====监听回调=======:: ${imageUrlList?.size}")
                }

                override fun onPermissionDenied() {
                    Log.e("http_message", "========图片处理=====返回结果===监听回调=====权限被拒绝===========")
                }
            })
    }

    /**
     * findViewById needs the layout already set, so this must run after setContentView. The first
     * two buttons go through the permission flow, passing true for album and false for camera.
     */
    private fun listeners() {
        findViewById<Button>(R.id.albumPermissionBtn).setOnClickListener {
            requestPermission(true)
        }
        findViewById<Button>(R.id.cameraPermissionBtn).setOnClickListener {
            requestPermission(false)
        }
        findViewById<Button>(R.id.openAlbumBtn).setOnClickListener {
            openCameraPreview()
        }
        findViewById<Button>(R.id.openCameraBtn).setOnClickListener {
            takePhotoWithCrop()
        }
    }

    private fun requestPermission(isAlbum: Boolean) {
        // 【老版本拍照、裁剪权限】
        ImagePickerPermissionCheckHelper.checkPermissions(this, isAlbum, object : RequestPermissionCallback {

            // The positive button asks the helper's listener to go on with the request, and the
            // negative button reports failure back to it.
            override fun configCustomPermissionRequestDialog(
                requestCode: Int,
                permissionRequestListener: ImagePickerPermissionRequestListener
            ) {
                AlertDialog.Builder(this@MainActivity)
                    .apply {
                        setTitle("注意")
                        setMessage("此功能需要存储权限，请在设置中开启")
                        setPositiveButton("去设置") { _, _ ->
                            permissionRequestListener?.requestPermssion()
                        }
                        setNegativeButton("取消") { _, _ ->
                            permissionRequestListener?.requestPermssionFail()
                        }
                    }.create().show()
            }

            // Nothing happens when any permission is refused. The isAlbum flag captured from
            // requestPermission picks the selector mode.
            override fun onPermissionRequestResult(isAllGranted: Boolean) {
                if (isAllGranted) {
                    if (isAlbum) {

                        // Album mode picks one image and crops it, then takes the first returned
                        // path. A null list yields null.
                        ImageSelector.builder()
                            .singleSelect(true)
                            .setCrop(true)
                            .start(this@MainActivity,object :OnImagePickerResultListener(){
                                override fun onResult(imageUrlList: ArrayList<String>?) {
                                    val profileImageUrl = imageUrlList?.get(0)
                                }

                                override fun onPermissionDenied() {
                                }
                            })
                    } else {
                        // Camera mode takes one photo and crops it, then reads the first path.
                        ImageSelector.builder()
                            .onlyTakePhoto(true)
                            .setCrop(true)
                            .start(this@MainActivity,object :OnImagePickerResultListener(){
                                override fun onResult(imageUrlList: java.util.ArrayList<String>?) {
                                    val imgUrl=imageUrlList?.get(0)
                                }

                                override fun onPermissionDenied() {
                                    TODO("Not yet implemented")
                                }
                            })
                    }
                }
            }

            // This isAlbum is the callback's own parameter and shadows the captured one. It picks
            // the explanation text.
            override fun customPermissionReason(isAlbum: Boolean): String {
                return if (isAlbum)
                    "此功能可记录您的个人头像ZoneMapPermissionHelper"
                else "此功能需要使用您的相机能力"
            }
        })
    }

    /**
     * Returns early when there is no data or the "select_result" list is missing or empty.
     * Otherwise it decodes the first path only to log its byte count and dimensions, and
     * decodeFile gives null for an unreadable image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (null==data){
            return
        }
        val result = data.getStringArrayListExtra("select_result")
        if (null==result||result.isEmpty()){
            return
        }
        Log.e("http_message", "========图片处理=====图片数量==onActivityResult=:: ${result.size}")
        val imagePath=result[0]
        Log.e("http_message", "========图片处理=====图片最终地址==onActivityResult===imagePath:: $imagePath")
        val b=BitmapFactory.decodeFile(imagePath)
        if (null!=b){
            Log.e("http_message", "========图片处理==onActivityResult===b:: ${b.byteCount}  w: ${b.width}  h: ${b.height}")
        }

    }


    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        listeners()

    }

    /**
     * Calls super first so the base class still handles the result, then logs the versions.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e("http_message", "http_message==========onRequestPermissionsResult==========VERSION: ${Build.VERSION.SDK_INT}    targetSdkVersion: ${applicationInfo.targetSdkVersion}")
    }
}
