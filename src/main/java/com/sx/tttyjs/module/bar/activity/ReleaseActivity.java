/*
 * Builds a post from a title, body text and up to nine local images, and publishes it to a forum.
 * The forum is set either by an "id" intent extra or by a circle picker whose choice arrives as an
 * EventBus event. imagesList drives a four-column grid and ends in an empty-string placeholder,
 * the add tile, whenever it holds fewer than nine images. Gallery or camera picks replace that
 * placeholder with the new paths. On publish, the images are compressed one at a time in list
 * order into fileList, and the multipart request is sent only after the last one finishes, or at
 * once when there are no images.
 */
package com.sx.tttyjs.module.bar.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.sx.tttyjs.R;
import com.sx.tttyjs.animator.ItemAnimatorFactory;
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.bean.BarMyBean;
import com.sx.tttyjs.network.LoadingDialog;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.until.BaseRecyclerAdapter;
import com.sx.tttyjs.until.BaseRecyclerHolder;
import com.sx.tttyjs.utils.Constants;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ReleaseActivity extends BaseToolbarActivity {
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_circle)
    TextView tvCircle;
    @BindView(R.id.layout_add_circle)
    RelativeLayout layoutAddCircle;

    private ArrayList<String> imagesList;/*照片等集合*/
    /**
     * Raw-typed adapter shared by the delete handler inside convert and by the item click
     * listener, which reads its item count.
     */
    BaseRecyclerAdapter adapter;
    /**
     * Kept as a field so each button handler in choiceImag can cancel the dialog before acting.
     */
    private AlertDialog picDialogImage;
    private List<File> fileList = new ArrayList<>();//压缩后的图片
    private int index = 0;  //压缩的图片位置
    /**
     * Absolute path of the latest camera shot; takePhoto sets it before launching the camera and
     * the request-67 result adds it to imagesList.
     */
    private String cameraNewPath = "";
    /**
     * Forum id sent as forumId; empty means no circle is chosen, which RightOnClick refuses, and
     * with a "type" extra it stays empty until callbackData fills it.
     */
    String id = "";

    @Override
    protected void initData() {
        initToobar("发帖", "发布", 0);
        // Registered here and unregistered in onDestroy so callbackData receives the circle
        // selection.
        EventBus.getDefault().register(this);
        // A "type" extra shows the circle chooser and leaves id empty; without it the forum is
        // fixed by the "id" extra.
        if (getIntent().getStringExtra("type") != null) {
            layoutAddCircle.setVisibility(View.VISIBLE);

        }else {
            id = getIntent().getStringExtra("id");
        }
        imagesList = new ArrayList<>();
        // Start with just the add tile, so an empty grid still shows one tappable cell.
        imagesList.add("");
        setRecycler();
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
        // Only the body is required; an empty title is sent as is.
        if (edContent.getText().toString().equals("")) {
            ShowToast("请输入内容");
            return;
        }
        if("".equals(id)){
            ShowToast("请选择圈子");
            return;
        }

        // The loading dialog stays up across the whole compression chain; setImagCompression's
        // onError closes it on failure.
        LoadingDialog.showDialog(mActivity);
        // Size 1 means only the placeholder is present, so nothing needs compressing. fileList is
        // reset so a repeated publish sends only the images held now, and index so it starts from
        // the first image.
        fileList.clear();
        if (imagesList.size() > 1) {
            index = 0;
            setImagCompression(imagesList.get(index));
        } else {
            getmBarPushNote();
        }
    }


    protected void setRecycler() {
        adapter = new BaseRecyclerAdapter<String>(mContext, imagesList, R.layout.send_msg_imaview_item) {
            @Override
            public void convert(final BaseRecyclerHolder holder, String item, final int position, boolean isScrolling) {
                // The placeholder shows the add icon and hides the delete button, so it cannot be
                // removed by the user.
                if ("".equals(item)) {
                    holder.setImageResource(R.id.icon, R.mipmap.tianjia);
                    holder.getView(R.id.clean).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.clean).setVisibility(View.VISIBLE);
                    ImageView iconIv = (ImageView) holder.getView(R.id.icon);
                    iconIv.setImageResource(R.color.imageBackground);//设置占位符
                    Glide.with(mActivity.getApplicationContext()).load(new File(imagesList.get(position))).dontAnimate().centerCrop()
                            .into(iconIv);
                }
                holder.getView(R.id.clean).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read from the RecyclerView at click time because the
                        // bound position goes stale once earlier tiles are removed.
                        int p = recycler.getChildAdapterPosition(holder.itemView);
                        adapter.delete(p);
                        // When fewer than nine entries remain and the last one is an image, the
                        // add tile is restored; e.g. a full grid of nine images that loses one
                        // gets its placeholder back as the ninth entry.
                        if (imagesList.size() < 9 && !"".equals(imagesList.get(imagesList.size() - 1))) {
                            imagesList.add("");
                        }
                        // A full refresh, since both a removal and a possible placeholder append
                        // have happened.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {

                // Only the last tile opens the picker, and only while it is the placeholder.
                if (position == adapter.getItemCount() - 1 && "".equals(imagesList.get(position))) {
                    choiceImag();

                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView parent, View view, int position) {

                // Returning true consumes long presses without doing anything.
                return true;

            }
        });
        // Four columns, so the nine entries at most (images plus a possible placeholder) fill
        // three rows.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        recycler.setItemAnimator(ItemAnimatorFactory.slidein());

        // set adapter
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results change the list; a cancelled pick leaves the placeholder in
        // place.
        if (resultCode == RESULT_OK) {
            // The placeholder is removed first so new paths land before it. Under nine entries the
            // last one is the placeholder; at nine it is removed only if slot 8 is still empty,
            // since a full grid has none.
            if (imagesList.size() < 9) {
                imagesList.remove(imagesList.size() - 1);
            } else {
                if ("".equals(imagesList.get(8))) {
                    imagesList.remove(imagesList.size() - 1);
                }
            }
            if (requestCode == 66) {
                // Code 66 is read as a selector result whose outputList extra holds the chosen
                // paths; choosePhoto passes the number of free slots to the selector.
                final ArrayList<String> images = (ArrayList<String>) data.getSerializableExtra("outputList");
                imagesList.addAll(images);
            } else if (requestCode == 67) {
                // The media scan broadcast makes the new camera file visible to the gallery before
                // its path is added.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(cameraNewPath))));
                imagesList.add(cameraNewPath);
            }
            // Re-append the add tile while there is room; reaching exactly nine images leaves it
            // off.
            if (imagesList.size() < 9) {
                imagesList.add("");
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Codes 7 and 8 match the storage and camera requests made in choiceImag. Only the first
        // permission's result is checked; an interrupted request has none and counts as denied.
        if (requestCode == 7) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhoto();
            } else {
                Toast.makeText(mContext, "获取系统文件权限失败，请手动开启", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 8) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                Toast.makeText(mContext, "获取相机权限失败，请手动开启", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_release;
    }

    /**
     * 设置 luban图片压缩
     */
    private void setImagCompression(String path) {
        Log.e("=====", "=====" + path);

        // Compresses one image; each success appends its result to fileList and calls this method
        // again on the next index, so files keep imagesList order and only one compression runs at
        // a time.
        Luban.get(mContext)
                .load(new File(path))                     //传人要压缩的图片
                .putGear(3)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {

                        fileList.add(file);
                        index++;
                        // The chain stops at the placeholder or the end of the list and then
                        // publishes; e.g. [a, b, ""] moves index 0→1→2 and sends once index 2 hits
                        // the placeholder, while nine images end when index reaches 9.
                        if (index < imagesList.size()) {
                            if ("".equals(imagesList.get(index))) {
                                getmBarPushNote();
                            } else {
                                setImagCompression(imagesList.get(index));
                            }

                        } else {
                            getmBarPushNote();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure ends the chain without sending; the files already in fileList
                        // stay until the next publish clears them.
                        LoadingDialog.closeDialog();
                        ShowToast("压缩图片失败");
                    }
                }).launch();
    }

    private void choiceImag() {
        // The dialog is shown first, then its window is pinned to the bottom, widened to the
        // display and given the paizhao layout as content.
        picDialogImage = new AlertDialog.Builder(this).create();
        picDialogImage.show();
        Window window = picDialogImage.getWindow();
        window.setGravity(Gravity.BOTTOM);//在底部弹出
        View inflate = View.inflate(this, R.layout.paizhao, null);
        inflate.findViewById(R.id.upload_from_local).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialogImage.cancel();
                // The dialog is dismissed before any permission prompt; request codes 7 and 8 are
                // answered in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 7);
                } else {
                    choosePhoto();
                }
            }
        });
        inflate.findViewById(R.id.take_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialogImage.cancel();

                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, 8);
                } else {
                    takePhoto();
                }
            }
        });
        inflate.findViewById(R.id.pic_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialogImage.cancel();
            }
        });
        picDialogImage.setCanceledOnTouchOutside(true);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full display width so the sheet spans the screen.
        attributes.width = defaultDisplay.getWidth();
        window.setAttributes(attributes);
        window.setContentView(inflate);
    }

    public void takePhoto() {
        // Each shot gets a new file named by the current time in milliseconds under a test folder
        // on external storage.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/test/" + System.currentTimeMillis() + ".jpg");
        // 创建一个文件夹
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        //拿到文件路径
        cameraNewPath = file.getAbsolutePath();
        //上下文，fileprovider的字符串，文件
        Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.test720.mfit.fileprovider", file);
        //隐式意图
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加读uri的一个权限
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 67 routes the result to the camera branch of onActivityResult, which takes
        // the path from cameraNewPath rather than from the returned intent.
        startActivityForResult(intent, 67);

    }

    public void choosePhoto() {
        int count;
        if (imagesList.size() < 9) {
            // Free slots are nine minus the images already held (size minus the placeholder); e.g.
            // [a, b, ""] gives 9 - 2 = 7. At nine entries it is 1 if the last is still the
            // placeholder, else 0.
            count = 9 - (imagesList.size() - 1);
        } else {
            count = "".equals(imagesList.get(8)) ? 1 : 0;
        }
        ImageSelectorActivity.start(mActivity, count, 1, false, false, false);
    }

    /**
     * 发布帖子
     *
     */
    private void getmBarPushNote() {
        // Text parts title, content and forumId come first, then each compressed file as fl0, fl1
        // and so on in compression order, with no media type set.
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        bodyBuilder.addFormDataPart("title", edTitle.getText().toString());
        bodyBuilder.addFormDataPart("content", edContent.getText().toString());
        bodyBuilder.addFormDataPart("forumId", id);
        for (int i = 0; i < fileList.size(); i++) {
            bodyBuilder.addFormDataPart("fl" + i, fileList.get(i).getName(), RequestBody.create(null, fileList.get(i)));
        }
        MultipartBody requestBody = bodyBuilder.build();
        mSubscription = apiService.getmBarPushNote(requestBody).compose(RxSchedulersHelper.io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void _onNext(JSONObject object) {
                        // The server message is shown either way; only code 1 closes the screen,
                        // so on any other code the draft stays for another try.
                        ShowToast(object.getString("msg"));
                        if (object.getIntValue("code") == 1) {
                            finish();
                        }

                    }
                });


    }

    @OnClick(R.id.layout_add_circle)
    public void onClick() {
        // A circle chosen there is picked up by callbackData when it arrives as a ChoiceCircleCode
        // event.
        jumpToActivity(MyCircleActivity.class,false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initData so a destroyed activity no longer receives events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void callbackData(CurrencyEvent<Object> event) {
        // Only circle-choice events are handled. Their payload is a BarMyBean whose forum name is
        // shown and whose id, turned into a string, becomes the forumId for publishing.
        if (event.getWhat() == Constants.ChoiceCircleCode) {
            BarMyBean msg = (BarMyBean) event.getMsg();
            tvCircle.setText(msg.getForumName());
            id = msg.getForumId()+"";

        }

    }
}
