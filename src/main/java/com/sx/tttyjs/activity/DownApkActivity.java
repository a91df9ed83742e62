/*
 * initData runs download inside Observable.fromCallable composed with RxSchedulersHelper.io_main,
 * so the file reaches the subscriber's _onNext, which shows the done text and calls install.
 * download streams the response body to test/update.apk under external storage. A non-2xx reply or
 * any IO failure arrives in onError and only changes the status text.
 */
package com.sx.tttyjs.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.TextView;

import com.sx.tttyjs.R;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;

/**
 * Downloads the APK whose URL arrives under Constants.DATA_ONE into external "test/" (shared by
 * the FileProvider) and hands it to the package installer.
 */
public class DownApkActivity extends BaseToolbarActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_down_apk;
    }

    @Override
    protected void initData() {
        initToobar("版本更新");
        final String url = getIntent().getStringExtra(Constants.DATA_ONE);
        mSubscription = Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws IOException {
                return download(url);
            }
        }).compose(RxSchedulersHelper.<File>io_main())
                .subscribe(new RxSubscriber<File>() {
                    @Override
                    public void _onNext(File file) {
                        ((TextView) findViewById(R.id.tv_down_state)).setText("下载完成");
                        install(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((TextView) findViewById(R.id.tv_down_state)).setText("下载失败");
                    }
                });
    }

    private File download(String url) throws IOException {
        // execute blocks until the response arrives; it runs inside the callable above.
        Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        // isSuccessful is a status of 200 to 299; e.g. a 404 closes the response and fails with
        // "HTTP 404".
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code());
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "test");
        // The mkdirs result is ignored; it is also false when the folder already exists.
        dir.mkdirs();
        // Always the same name, so each download replaces the previous file.
        File file = new File(dir, "update.apk");
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
            response.close();
        }
        return file;
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(getApplicationContext(), "com.test720.mfit.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because the install activity is started with the application-level flag for a new
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
