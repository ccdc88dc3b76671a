/*
 * Drives the cake-order photo upload from end to end: an order confirmation screen is built for a
 * cake order, its picture view's upload button leads to the image select screen, and the album
 * pick is answered with a generated PNG. The test then waits until the server's file store holds
 * one upload under the account's path and the first picture slot shows. The host is made in
 * start() and stopped in stop(), so each test runs against its own host and server. Steps run in
 * order: the album result can only be delivered to the select screen after that screen has asked
 * for it.
 */
package cn.cylatix.move.customer.order.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.JSON;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import backend.ServiceRoutes;
import cn.cylatix.move.customer.AppHost;
import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.activity.OrderConfirmActivity;
import cn.cylatix.move.customer.base.SameCityOrderFrom;
import cn.cylatix.move.customer.bean.OrderCreationType;
import cn.cylatix.move.customer.bean.SameCityOrderFromData;
import cn.cylatix.move.customer.order.address.LocalAddressInfo;
import cn.cylatix.move.customer.view.OrderItemPictureView;
import cn.cylatix.move.customer.utils.PrefHelper;

/** A cake photo of an order: picked from the album, uploaded to cloud storage and shown on the order. */
@RunWith(RobolectricTestRunner.class)
public class ImgHelperTest {
    private static final String PHONE = "13800138014";
    private AppHost host;

    /**
     * A new AppHost is made before each test and stopped in stop(), so no test sees another's
     * server calls or stored files.
     */
    @Before
    public void start() throws Exception {
        host = new AppHost();
    }

    @After
    public void stop() {
        host.stop();
    }

    /** A picture in the device's files, as the album hands it over. */
    private Uri picture() throws Exception {
        // A new TYPE_INT_RGB image has every pixel zero, so this is a plain 40 x 30 black picture,
        // written with the JVM's ImageIO because the test runs off the device.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // Kept in the app's own files directory, so the file: Uri below points at something the
        // app can open and read.
        File f = new File(host.app.getFilesDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            javax.imageio.ImageIO.write(img, "png", out);
        }
        return Uri.fromFile(f);
    }

    @Test
    public void aPickedPhotoIsUploadedAndShownOnTheCakeOrder() throws Exception {
        // Granted on the shadow application before anything opens, so any check of the camera
        // permission along the upload path finds it held.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA);
        host.loggedIn(PHONE);
        // As the order panel opens a cake order with the sender's address.
        LocalAddressInfo from = new LocalAddressInfo();
        from.setName("科技园");
        from.setPhone(PHONE);
        from.setAddress("科技园");
        from.setLocation("113.9343,22.5405");
        SameCityOrderFromData data = new SameCityOrderFromData();
        data.setFromAddress(from);
        // The cake creation type is what puts the cake picture view on the confirmation screen
        // that the test reads below.
        data.setOrderCreationType(OrderCreationType.CakeCar.getType());
        Intent intent = new Intent(host.app, OrderConfirmActivity.class);
        intent.putExtra("from", SameCityOrderFrom.FromCreate.getFrom());
        // The order data goes in as a fastjson string under the key the confirmation screen reads,
        // together with the FromCreate origin.
        intent.putExtra("sameCityOrderFromDataJson", JSON.toJSONString(data));
        Activity order = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        // Lets 300 ms of delayed work run, so the picture view is laid out before its slots are
        // read.
        AppHost.idleFor(300);
        OrderItemPictureView photos = order.findViewById(R.id.cakePictureView);
        View upload = photos.findViewById(R.id.uploadImageBtn);
        View first = photos.findViewById(R.id.image1ItemView);
        // With no photo yet, the first slot is hidden; this is the baseline the final wait
        // compares against.
        assertEquals(View.GONE, first.getVisibility());

        upload.performClick();
        Activity select = AppHost.follow(order);
        assertTrue(String.valueOf(select), select instanceof ImageSelectForIncludeActivity);
        select.findViewById(R.id.openAlbumTextView).performClick();
        AppHost.idle();

        // Takes the intent the select screen started for a result, which must be a chooser
        // wrapping a GET_CONTENT pick, the way an album is opened.
        ShadowActivity.IntentForResult album = shadowOf(select).getNextStartedActivityForResult();
        assertNotNull("the album opens", album);
        assertEquals(Intent.ACTION_CHOOSER, album.intent.getAction());
        Intent pick = album.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Hands back RESULT_OK with the picture's Uri as data, matched to the request through the
        // chooser intent, as an album app would.
        shadowOf(select).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picture()));

        Map<String, byte[]> files = ServiceRoutes.of(host.server).files;
        assertTrue("uploaded " + host.server.calls(), AppHost.await(() -> files.size() == 1));
        String path = files.keySet().iterator().next();
        // The upload path has to begin with the fixed prefix, then the logged-in account number
        // and a slash, so each account's photos sit under their own folder.
        assertTrue(path, path.startsWith("gxd-move/gxd-move/" + PrefHelper.Companion.getAccountNo() + "/"));
        assertTrue(files.get(path).length > 0);
        // Once the photo is handed on, the select screen finishes itself.
        assertTrue(select.isFinishing());
        // The uploaded photo shows in the first slot; two more may be added.
        assertTrue(AppHost.await(() -> first.getVisibility() == View.VISIBLE));
        // The upload button is still visible because only one of the three slots is taken.
        assertEquals(View.VISIBLE, upload.getVisibility());
    }
}
