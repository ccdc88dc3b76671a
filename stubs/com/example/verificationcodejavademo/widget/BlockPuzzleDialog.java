// Stand-in for the slider-captcha demo module's BlockPuzzleDialog (no artifact): a plain slider-puzzle dialog
// whose answer goes to the app's callbacks, which ask the server to check it.
package com.example.verificationcodejavademo.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.verificationcodejavademo.model.CaptchaCheckIt;
import com.example.verificationcodejavademo.model.CaptchaGetIt;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * On showing, asks the listener for a puzzle (getCaptchaCode). The user slides the piece into the
 * gap; on letting go, the piece's x in the picture's pixels goes to the listener (checkCode) as
 * JSON {captchaType, pointJson, token}. A passed check closes the dialog and hands the
 * verification string (token---pointJson) to onResultsClick; a failed one loads a new puzzle.
 * When the server gives a secret key, pointJson and the verification string are AES-encrypted
 * with it (ECB, PKCS5, Base64).
 */
public class BlockPuzzleDialog extends Dialog {

    private static final String CAPTCHA_TYPE = "blockPuzzle";
    private static final double POINT_Y = 5.0;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnResultsListener mOnResultsListener;
    private PuzzleView mPuzzleView;
    private SeekBar mSlider;
    private TextView mHint;
    private String mToken;
    private String mSecretKey;

    public BlockPuzzleDialog(Context context) {
        super(context);
    }

    public void setOnResultsListener(OnResultsListener listener) {
        mOnResultsListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = dp(16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        TextView title = new TextView(context);
        title.setText("请完成安全验证");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.BLACK);
        titleRow.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView refresh = new TextView(context);
        refresh.setText("换一张");
        refresh.setTextColor(Color.parseColor("#3E810E"));
        refresh.setOnClickListener(v -> loadCaptcha());
        titleRow.addView(refresh);
        root.addView(titleRow);

        mPuzzleView = new PuzzleView(context);
        LinearLayout.LayoutParams puzzleLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        puzzleLp.topMargin = dp(12);
        root.addView(mPuzzleView, puzzleLp);

        mHint = new TextView(context);
        mHint.setTextColor(Color.GRAY);
        LinearLayout.LayoutParams hintLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        hintLp.topMargin = dp(8);
        root.addView(mHint, hintLp);

        mSlider = new SeekBar(context);
        mSlider.setMax(1000);
        mSlider.setEnabled(false);
        mSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mPuzzleView.setOffset(progress / 1000f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                checkAnswer(seekBar.getProgress() / 1000f);
            }
        });
        LinearLayout.LayoutParams sliderLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        sliderLp.topMargin = dp(8);
        root.addView(mSlider, sliderLp);

        setContentView(root);
        if (getWindow() != null) {
            getWindow().setLayout(getContext().getResources().getDisplayMetrics().widthPixels - dp(48),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadCaptcha();
    }

    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private void loadCaptcha() {
        mSlider.setEnabled(false);
        mSlider.setProgress(0);
        mHint.setText("正在加载...");
        mToken = null;
        mSecretKey = null;
        if (mOnResultsListener == null) {
            return;
        }
        JSONObject param = new JSONObject();
        try {
            param.put("captchaType", CAPTCHA_TYPE);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mOnResultsListener.getCaptchaCode(param.toString(), new CallBackListener() {
            @Override
            public void getCaptchaResult(boolean success, CaptchaGetIt captcha) {
                mMainHandler.post(() -> showCaptcha(success ? captcha : null));
            }

            @Override
            public void checkCaptchaResult(boolean success, CaptchaCheckIt result) {
            }
        });
    }

    private void showCaptcha(CaptchaGetIt captcha) {
        Bitmap background = captcha == null ? null : decode(captcha.getOriginalImageBase64());
        Bitmap piece = captcha == null ? null : decode(captcha.getJigsawImageBase64());
        if (background == null || piece == null) {
            mPuzzleView.setPictures(null, null);
            mHint.setText("加载失败，请点击“换一张”重试");
            return;
        }
        mToken = captcha.getToken();
        mSecretKey = captcha.getSecretKey();
        mPuzzleView.setPictures(background, piece);
        mHint.setText("向右拖动滑块填充拼图");
        mSlider.setEnabled(true);
    }

    private static Bitmap decode(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private void checkAnswer(float fraction) {
        if (mOnResultsListener == null || mToken == null || !mPuzzleView.hasPictures()) {
            return;
        }
        mSlider.setEnabled(false);
        double x = mPuzzleView.pieceX(fraction);
        String pointJson;
        String param;
        try {
            JSONObject point = new JSONObject();
            point.put("x", x);
            point.put("y", POINT_Y);
            pointJson = point.toString();
            JSONObject check = new JSONObject();
            check.put("captchaType", CAPTCHA_TYPE);
            check.put("pointJson", encrypt(pointJson, mSecretKey));
            check.put("token", mToken);
            param = check.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String verification = encrypt(mToken + "---" + pointJson, mSecretKey);
        mHint.setText("正在验证...");
        mOnResultsListener.checkCode(x, param, new CallBackListener() {
            @Override
            public void checkCaptchaResult(boolean success, CaptchaCheckIt result) {
                mMainHandler.post(() -> {
                    if (success) {
                        dismiss();
                        mOnResultsListener.onResultsClick(verification);
                    } else {
                        mHint.setText("验证失败");
                        loadCaptcha();
                    }
                });
            }

            @Override
            public void getCaptchaResult(boolean success, CaptchaGetIt captcha) {
            }
        });
    }

    /** AES (ECB, PKCS5) with the server's key, Base64; the text itself when there is no key. */
    private static String encrypt(String text, String key) {
        if (TextUtils.isEmpty(key)) {
            return text;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException("cannot encrypt the captcha answer", e);
        }
    }

    /** The background picture at the view's width, with the piece drawn at the slider's place. */
    private static final class PuzzleView extends View {
        private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private Bitmap mBackground;
        private Bitmap mPiece;
        private float mOffset;

        PuzzleView(Context context) {
            super(context);
        }

        void setPictures(Bitmap background, Bitmap piece) {
            mBackground = background;
            mPiece = piece;
            mOffset = 0;
            requestLayout();
            invalidate();
        }

        boolean hasPictures() {
            return mBackground != null && mPiece != null;
        }

        void setOffset(float fraction) {
            mOffset = fraction;
            invalidate();
        }

        /** The piece's left edge in the background picture's pixels. */
        double pieceX(float fraction) {
            return fraction * (mBackground.getWidth() - mPiece.getWidth());
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = mBackground == null ? width / 2
                    : Math.round(width * mBackground.getHeight() / (float) mBackground.getWidth());
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (!hasPictures()) {
                canvas.drawColor(Color.parseColor("#EEEEEE"));
                return;
            }
            float scale = getWidth() / (float) mBackground.getWidth();
            canvas.drawBitmap(mBackground, null, new Rect(0, 0, getWidth(), getHeight()), mPaint);
            float left = (float) pieceX(mOffset) * scale;
            canvas.drawBitmap(mPiece, null, new RectF(left, 0, left + mPiece.getWidth() * scale,
                    mPiece.getHeight() * scale), mPaint);
        }
    }

    /** The app's side: fetching and checking puzzles with the server, and the final result. */
    public interface OnResultsListener {
        /** Check the answer (param is the JSON to send); report through callBackListener. */
        void checkCode(double currentArea, String param, CallBackListener callBackListener);

        /** Fetch a puzzle (param is the JSON to send); report through callBackListener. */
        void getCaptchaCode(String param, CallBackListener callBackListener);

        /** The check passed; result is the verification string for the next request. */
        void onResultsClick(String result);
    }

    /** How the app reports the server's replies back to the dialog. */
    public interface CallBackListener {
        void checkCaptchaResult(boolean success, CaptchaCheckIt result);

        void getCaptchaResult(boolean success, CaptchaGetIt captcha);
    }
}
