/*
 * Collects feedback text, a phone number and images, and posts them as one multipart form.
 * imagesList backs a four-column grid in which an empty string stands for the add tile; tapping
 * the last cell opens a bottom dialog for gallery or camera, and each path asks for its permission
 * first. Paths returned by the gallery or the camera replace the whole list in onActivityResult.
 * On submit, the first image is compressed with Luban and its compressed file is sent with the
 * form; with no image, only the text fields are sent. The server message is always shown, and code
 * 1 closes the screen.
 */
package com.sx.tttyjs.module.my.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sx.tttyjs.R;
import com.sx.tttyjs.animator.ItemAnimatorFactory;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.network.LoadingDialog;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.until.BaseRecyclerAdapter;
import com.sx.tttyjs.until.BaseRecyclerHolder;
import com.yongchun.library.utils.FileUtils;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FeedbackActivity extends BaseToolbarActivity {

    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    /**
     * Rebuilt each time the chooser opens and cancelled by each of its three buttons.
     */
    private AlertDialog picDialogImage;
    BaseRecyclerAdapter adapter;
    /**
     * convert reads entries by position straight from this list, so every change to it must be
     * followed by notifyDataSetChanged.
     */
    private ArrayList<String> imagesList;
    /**
     * Compressed files to upload. It is cleared on submit before compression adds to it.
     */
    private List<File> fileList = new ArrayList<>();
    /**
     * Set to 0 on submit and used to pick the entry that is compressed.
     */
    private int index = 0;
    /**
     * Set in takePhoto and read when request 67 returns, so it must hold the file the camera wrote
     * to.
     */
    private String cameraNewPath = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        initToobar("意见反馈");

        imagesList = new ArrayList<>();
        // Seeding with "" makes the grid start with only the add tile.
        imagesList.add("");
        setRecycler();
    }

    protected void setRecycler() {
        adapter = new BaseRecyclerAdapter<String>(mContext, imagesList, R.layout.send_msg_imaview_item) {
            @Override
            public void convert(final BaseRecyclerHolder holder, String item, final int position, boolean isScrolling) {
                // An empty string draws the add tile: a plus icon with the delete badge hidden.
                if ("".equals(item)) {
                    holder.setImageResource(R.id.icon, R.mipmap.tianjia);
                    holder.getView(R.id.clean).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.clean).setVisibility(View.VISIBLE);
                    final ImageView imageView = (ImageView) holder.getView(R.id.icon);
                    // A background colour fills the cell until Glide delivers the bitmap
                    // asynchronously.
                    imageView.setImageResource(R.color.imageBackground);
                    Glide.with(mActivity.getApplicationContext())
                            .load(imagesList.get(position))
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                    imageView.setImageBitmap(resource);
                                }
                            });
                }
                holder.getView(R.id.clean).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position at click time rather than the captured one, because
                        // rows shift after each delete and the captured value can be stale.
                        int position = recycler.getChildAdapterPosition(holder.itemView);
                        adapter.delete(position);
                        // 列表为空或末尾不是添加按钮时补回添加按钮
                        if (imagesList.size() < 1 || !"".equals(imagesList.get(imagesList.size() - 1))) {
                            // Example: deleting the only image from ["a.jpg"] leaves an empty
                            // list, so "" is appended and the add tile shows again.
                            imagesList.add("");
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, final int position) {
                // Only the last cell opens the chooser. With ["a.jpg", "b.jpg", ""] only position
                // 2 responds.
                if (position == adapter.getItemCount() - 1) {
                    choiceImag();
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView parent, View view, int position) {
                // Returning true consumes the long press without taking any action.
                return true;
            }
        });
        recycler.setLayoutManager(new GridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false));
        // 设置 item 的动画
        recycler.setItemAnimator(ItemAnimatorFactory.slidein());
        recycler.setAdapter(adapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes 7 and 8 match the storage and camera requests made in choiceImag. Only
        // grantResults[0] is checked because each request asks for one permission.
        if (requestCode == 7) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            } else {
                // Permission Denied
                Toast.makeText(mContext, "获取系统文件权限失败，请手动开启", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 8) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                // Permission Denied
                Toast.makeText(mContext, "获取相机权限失败，请手动开启", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 压缩图片
     */
    private void setImagCompression(String imgUrl) {
        Log.e("=====", "=====" + imgUrl);
        Luban.get(mContext)
                .load(new File(imgUrl))
                .putGear(3)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Adds the compressed file and submits at once, so the form carries only
                        // the files compressed by this point.
                        fileList.add(file);
                        getUserFeedback();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the loading dialog opened in onClick, because no request will
                        // follow to end it.
                        LoadingDialog.closeDialog();
                        ShowToast("压缩图片失败");
                    }
                }).launch();    //启动压缩
    }

    /*
     现在开始展示图片,此时支持拍照或者是从本地获取
      */
    private void choiceImag() {
        picDialogImage = new AlertDialog.Builder(this).create();
        // The window is set up and given the custom view only after show(), when AlertDialog has
        // built its own content, so setContentView replaces that content.
        picDialogImage.show();
        Window window = picDialogImage.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置

        View view = View.inflate(this, R.layout.paizhao, null);
        view.findViewById(R.id.upload_from_local).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialogImage.cancel();//隐藏对话框
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 7);
                } else {
                    choosePhoto();
                }
            }
        });
        view.findViewById(R.id.take_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialogImage.cancel();//隐藏对话框
                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, 8);
                } else {
                    takePhoto();
                }
            }
        });
        view.findViewById(R.id.pic_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialogImage.cancel();//隐藏对话框
            }
        });
        picDialogImage.setCanceledOnTouchOutside(true);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // Makes the dialog span the full screen width at the bottom edge.
        p.width = d.getWidth(); // 宽度设置为全屏
        window.setAttributes(p); // 设置生效
        window.setContentView(view);
    }

    //调用系统相机拍照
    public void takePhoto() {
        // The camera writes the full image to this file through EXTRA_OUTPUT. onActivityResult
        // handles request 67 and reads the path back from cameraNewPath.
        File photoFile = FileUtils.createCameraFile(mActivity);
        cameraNewPath = photoFile.getAbsolutePath(); //拿到路径
        startActivityForResult(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile)),
                67);
    }

    //调用系统相册选择图片
    public void choosePhoto() {
        // onActivityResult reads gallery picks under request code 66 from the "outputList" extra.
        ImageSelectorActivity.start(mActivity, 1, 2, false, false, false);
    }


    private void getUserFeedback() {
        // Text goes in the "phone" and "content" parts, and each file goes in its own "fl" part
        // named after the file, with no media type set.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("phone", edPhone.getText().toString());
        builder.addFormDataPart("content", edContent.getText().toString());
        for (int i = 0; i < fileList.size(); i++) {
            RequestBody imageBody = RequestBody.create(null, fileList.get(i));
            builder.addFormDataPart("fl", fileList.get(i).getName(), imageBody);
        }
        MultipartBody multipartBody = builder.build();
        mSubscription = apiService.getUserFeedback(multipartBody).compose(RxSchedulersHelper.io_main()).subscribe(new RxSubscriber<JSONObject>() {
            @Override
            public void _onNext(JSONObject o) {
                // The server message is shown for every response, but only code 1 closes the
                // screen.
                ShowToast(o.getString("msg"));
                if (o.getIntValue("code") == 1) {
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.tv_complete)
    public void onClick() {
        // Only the content is required; the phone number may be empty.
        if (edContent.getText().toString().equals("")) {
            ShowToast("请输入内容");
            return;
        }
        LoadingDialog.showDialog(mActivity);
        // Example: ["/a.jpg", ""] compresses /a.jpg and uploads one file, while [""] skips
        // compression and sends text only.
        if (imagesList.size() > 0) {
            if (!imagesList.get(0).equals("")) {
                index = 0;
                fileList.clear();
                setImagCompression(imagesList.get(index));
            } else {
                fileList.clear();
                getUserFeedback();
            }
        } else {
            getUserFeedback();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture leaves the current images unchanged.
        if (resultCode == RESULT_OK) {
            // Clearing first means the new result replaces every earlier entry, the add tile
            // included.
            imagesList.clear();
            if (requestCode == 66) {
                // An unchecked cast: the extra must be a List of path strings.
                List<String> getImageList = (List<String>) data.getSerializableExtra("outputList");
                imagesList.addAll(getImageList);
            } else if (requestCode == 67) {
                //通知系统图库更新图片
                this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(cameraNewPath))));
                imagesList.add(cameraNewPath);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
