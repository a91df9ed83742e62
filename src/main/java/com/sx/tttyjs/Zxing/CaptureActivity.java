/*
 * Runs the camera preview into a SurfaceView and decodes one frame at a time. onResume opens the
 * camera and starts the preview if the surface already exists, and surfaceCreated covers the other
 * order; each one-shot preview callback hands one frame to decode, and a failed read re-arms the
 * callback for the next frame. A read code goes to onScanned, which picks a request from the
 * "type" extra, shows the server's msg and finishes. onPause stops the preview and releases the
 * camera.
 */
package com.sx.tttyjs.Zxing;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sx.tttyjs.R;
import com.sx.tttyjs.afferent.GroupCourseSignUpAfferent;
import com.sx.tttyjs.afferent.PrivateCourseSignUpAfferent;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * QR scanner. With extras "type"/"udid" (my courses) the code signs in to that class; without
 * them (home scan button) it opens the door, or the treadmill when the code is a treadmill's.
 */
public class CaptureActivity extends BaseToolbarActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    @BindView(R.id.surface_view)
    SurfaceView surfaceView;
    private Camera camera;
    /**
     * Surface creation and onResume can come in either order, so each of them starts the preview
     * only when the other has already happened.
     */
    private boolean hasSurface;

    @Override
    protected int getContentView() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initBase() {
        isFitsSystemWindows = true;
        isShowToolBar = false;
        super.initBase();
    }

    @Override
    protected void initData() {
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open() gives the first back-facing camera, returns null when there is none,
            // and throws when the camera cannot be opened; both cases end in the toast and finish.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            ShowToast("无法打开相机");
            finish();
            return;
        }
        if (hasSurface) {
            startPreview(surfaceView.getHolder());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback is cleared before release so no frame is delivered for a released
            // camera.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only the on-screen preview is rotated; the frames passed to onPreviewFrame keep the
        // sensor's orientation.
        camera.setDisplayOrientation(90);
        camera.startPreview();
        // A one-shot callback delivers just the next frame, so at most one frame is being decoded
        // at a time.
        camera.setOneShotPreviewCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (camera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Preview frames use NV21 by default, whose first width * height bytes are the luminance
        // plane that decode reads.
        Camera.Size size = camera.getParameters().getPreviewSize();
        decode(data, size.width, size.height);
    }

    /**
     * Reads a QR code from one NV21 preview frame (its luminance plane); without one it waits for
     * the next frame.
     */
    public void decode(byte[] data, int width, int height) {
        String text;
        try {
            // The crop spans the whole frame (left 0, top 0, full width and height), not mirrored.
            text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)))).getText();
        } catch (ReaderException e) {
            // The camera may already be released by onPause, in which case scanning stops here.
            if (camera != null) {
                camera.setOneShotPreviewCallback(this);
            }
            return;
        }
        onScanned(text);
    }

    /**
     * The code read is the device's mac; treadmill codes start with "RUN".
     */
    private void onScanned(String text) {
        final String type = getIntent().getStringExtra("type");
        Observable<JSONObject> request;
        // No "type" extra: a code starting with "RUN" opens the treadmill, any other code the
        // door.
        if (type == null) {
            request = text.startsWith("RUN") ? apiService.getOpenTreadmill(text) : apiService.getUserOpenDoor(text);
        } else if ("3".equals(type)) {
            PrivateCourseSignUpAfferent afferent = new PrivateCourseSignUpAfferent();
            afferent.setUdId(getIntent().getStringExtra("udid"));
            afferent.setMac(text);
            request = apiService.getPrivateCourseSignUp(afferent);
        } else {
            GroupCourseSignUpAfferent afferent = new GroupCourseSignUpAfferent();
            afferent.setUdId(getIntent().getStringExtra("udid"));
            afferent.setMac(text);
            request = apiService.groupCourseSignUp(afferent);
        }
        mSubscription = request.compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject jsonObject) {
                        ShowToast(jsonObject.getString("msg"));
                        // A code of 1 only posts the event after a course sign-in; door and
                        // treadmill scans post nothing.
                        if (jsonObject.getIntValue("code") == 1 && type != null) {
                            EventBus.getDefault().post(new CurrencyEvent<Object>(0, Constants.MyPseudoCode));
                        }
                        // The activity finishes after any reply, and onError finishes too, so each
                        // opening handles a single scan.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }
                });
    }

    @OnClick(R.id.layout_back)
    public void onClick() {
        finish();
    }
}
