// Stand-in for Aliyun OSS Android SDK (com.alibaba.sdk.android.oss.OSSClient, cloud-storage SDK): puts a local file by
// plain HTTP PUT to <endpoint>/<bucket>/<key> on a background thread and calls the callbacks there (as the SDK does);
// public object URLs are <endpoint>/<bucket>/<key>. No credentials are sent.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OSSClient {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "oss-stand-in");
        t.setDaemon(true);
        return t;
    });

    private final String endpoint;
    private final ClientConfiguration conf;

    /**
     * The context and credential provider are dropped, and no request is signed, unlike the SDK,
     * which signs each request with credentials from the provider; the configuration is always the
     * defaults.
     */
    public OSSClient(Context context, String endpoint, OSSAuthCredentialsProvider credentialProvider) {
        this.endpoint = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        this.conf = new ClientConfiguration();
    }

    public String presignPublicObjectURL(String bucketName, String objectKey) {
        return endpoint + "/" + bucketName + "/" + objectKey;
    }

    /**
     * Makes a single attempt with no retry, unlike the SDK, which retries up to maxErrorRetry
     * times; it also returns nothing where the SDK returns a task that can cancel the upload.
     */
    public void asyncPutObject(final PutObjectRequest request,
                               final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        EXECUTOR.execute(() -> {
            try {
                PutObjectResult result = put(request);
                if (completedCallback != null) completedCallback.onSuccess(request, result);
            } catch (ServiceException e) {
                if (completedCallback != null) completedCallback.onFailure(request, null, e);
            } catch (IOException | RuntimeException e) {
                if (completedCallback != null) {
                    completedCallback.onFailure(request, new ClientException(String.valueOf(e.getMessage()), e), null);
                }
            }
        });
    }

    private PutObjectResult put(PutObjectRequest request) throws IOException, ServiceException {
        File file = new File(request.getUploadFilePath());
        long total = file.length();
        String url = presignPublicObjectURL(request.getBucketName(), request.getObjectKey());
        OSSLog.logDebug("PUT " + url + " (" + total + " bytes)");
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        try {
            http.setRequestMethod("PUT");
            http.setDoOutput(true);
            http.setConnectTimeout(conf.getConnectionTimeout());
            http.setReadTimeout(conf.getSocketTimeout());
            String type = URLConnection.guessContentTypeFromName(file.getName());
            http.setRequestProperty("Content-Type", type == null ? "application/octet-stream" : type);
            http.setFixedLengthStreamingMode(total);
            OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
            try (InputStream in = new FileInputStream(file); OutputStream out = http.getOutputStream()) {
                byte[] buffer = new byte[8192];
                long sent = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    sent += n;
                    if (progress != null) progress.onProgress(request, sent, total);
                }
            }
            int code = http.getResponseCode();
            if (code / 100 != 2) {
                throw new ServiceException(code, http.getResponseMessage(), readAll(http.getErrorStream()));
            }
            readAll(http.getInputStream());
            return new PutObjectResult();
        } finally {
            http.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
