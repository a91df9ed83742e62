/*
 * Edits the user's profile. It loads the profile from the server into text views, lets the user
 * change each row through a dialog, and sends every field as a multipart form when the toolbar's
 * right button is pressed. Dialogs write only to the on-screen views, and the save request reads
 * them back, stripping the "cm" and "kg" suffixes added for display. A new avatar path from the
 * camera or image picker is kept in cameraNewPath; saving compresses that file first and attaches
 * the compressed result to the form. A successful save posts the new name and avatar path on the
 * event bus, clears the pending image state and closes the activity.
 */
package com.sx.tttyjs.module.my.activity;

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
import android.text.InputFilter;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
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
import com.sx.tttyjs.base.BaseToolbarActivity;
import com.sx.tttyjs.base.CurrencyEvent;
import com.sx.tttyjs.network.LoadingDialog;
import com.sx.tttyjs.network.RxSchedulersHelper;
import com.sx.tttyjs.network.RxSubscriber;
import com.sx.tttyjs.utils.Constants;
import com.sx.tttyjs.utils.DateUtils;
import com.sx.tttyjs.utils.GlideCircleTransform;
import com.sx.tttyjs.view.SinglePickerDialog;
import com.sx.tttyjs.view.WheelView;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonalDataActivity extends BaseToolbarActivity {
    /**
     * Fixed at 81 entries; initData fills them with the heights 140 through 220 as strings. Being
     * static, the array is shared by every instance.
     */
    private static final String[] heights = new String[81];//身高的数据
    /**
     * Fixed at 61 entries; initData fills them with the weights 40 through 100 as strings.
     */
    private static final String[] weights = new String[61];//体重的数据
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.layou_height)
    RelativeLayout layouHeight;
    @BindView(R.id.layout_addr)
    RelativeLayout layoutAddr;
    @BindView(R.id.layout_area)
    RelativeLayout layoutArea;
    @BindView(R.id.layout_birthday)
    RelativeLayout layoutBirthday;
    @BindView(R.id.layout_icon)
    RelativeLayout layoutIcon;
    @BindView(R.id.layout_name)
    RelativeLayout layoutName;
    @BindView(R.id.layout_sex)
    RelativeLayout layoutSex;
    @BindView(R.id.layout_weight)
    RelativeLayout layoutWeight;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    /**
     * Holds whichever dialog was opened last. Each chooser method replaces it, and the button
     * handlers dismiss or cancel through this field.
     */
    private AlertDialog picDialogImage;
    /**
     * Path of the chosen or captured avatar, empty when none is pending. RightOnClick tests it for
     * emptiness to decide whether compression runs before saving.
     */
    private String cameraNewPath = "";
    /**
     * Value picked on the height or weight wheel. choiceRadio resets it to the first item, and it
     * is shown only when the user confirms.
     */
    private String content = "";
    /**
     * Compressed avatar file. It is attached to the save request only when non-null and is cleared
     * after a successful save.
     */
    private File mfile = null;


    @Override
    protected int getContentView() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initData() {
        initToobar("个人资料", "保存", 0);
        // Counts up from the minimum, so index 0 holds "140" and index 80 holds "220"; the weight
        // loop works the same way, from "40" up to "100".
        int minHeight = 140;
        for (int i = 0; i < heights.length; i++) {
            heights[i] = minHeight + "";
            minHeight++;
        }
        int minWeight = 40;
        for (int i = 0; i < weights.length; i++) {
            weights[i] = minWeight + "";
            minWeight++;
        }
        getUserInfo();
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
        // Shown before either branch. The compression error path closes it on its own.
        LoadingDialog.showDialog(mContext);
        // With no new image the form is sent at once. Otherwise compression finishes first and its
        // success callback sends the form, so the file is ready before the request is built.
        if ("".equals(cameraNewPath)) {
            getUserEditUserInfo();
        } else {
            setImagCompression(cameraNewPath);
        }
    }

    /**
     * 图片压缩
     */
    private void setImagCompression(String imgPath) {
        Log.e("=====", "=====" + imgPath);
        // Compression runs asynchronously, and the listener callbacks drive the rest of the save.
        // THIRD_GEAR selects the library's compression level.
        Luban.get(mContext)
                .load(new File(imgPath))
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Stored in the field because getUserEditUserInfo reads the file from
                        // there rather than taking a parameter.
                        mfile = file;
                       getUserEditUserInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure ends the save here, so the form is never sent.
                        LoadingDialog.closeDialog();
                        ShowToast("压缩图片失败");
                    }
                }).launch();
    }

    @OnClick({R.id.layou_height, R.id.layout_addr, R.id.layout_area, R.id.layout_birthday,
            R.id.layout_icon, R.id.layout_name, R.id.layout_sex, R.id.layout_weight
    })
    public void onClick(View view) {
        // The three text rows share choiceInput with types 1 (nickname), 2 (city) and 3
        // (residential area). Height and weight share choiceRadio with types 1 and 2.
        switch (view.getId()) {
            case R.id.layout_name:
                choiceInput(tvName.getText().toString(), 1);
                break;
            case R.id.layout_addr:
                choiceInput(tvAddr.getText().toString(), 2);
                break;
            case R.id.layout_area:
                choiceInput(tvArea.getText().toString(), 3);
                break;
            case R.id.layou_height:
                choiceRadio(1);
                break;
            case R.id.layout_weight:
                choiceRadio(2);
                break;
            case R.id.layout_icon:
                choiceImag();
                break;
            case R.id.layout_sex:
                choiceSex();
                break;
            case R.id.layout_birthday:
                // The picker opens on today's date.
                Calendar calendar = Calendar.getInstance();
                SinglePickerDialog dialog = new SinglePickerDialog(mContext, 0,
                        new SinglePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                String dyear = "" + year;     //年
                                // DatePicker months are zero-based, hence month + 1. For 5 March
                                // the picker passes month 2 and day 5, which become "03" and "05".
                                String dmonth = String.format("%02d", month + 1);    //月
                                String dday = String.format("%02d", dayOfMonth);      //日
                                // The picked date and today both go through the same "yyyy年MM月dd日"
                                // text form and DateUtils.getTimeday, so the two values are
                                // compared on equal terms.
                                long selectedTime = DateUtils.getTimeday(dyear + "年" + dmonth +
                                        "月" + dday + "日");
                                long localTime = DateUtils.getTimeday(DateUtils.formatDate(System.currentTimeMillis(), "yyyy年MM月dd日"));
                                // A later date is rejected and the displayed birthday stays
                                // unchanged.
                                if (selectedTime > localTime) {
                                    ShowToast("选择日期不能大于今天");
                                    return;
                                }
                                // Shown as year-month-day, for example "2000-03-05". This exact
                                // text is sent as the birthday field on save.
                                tvBirthday.setText(year + "-" + dmonth + "-" + dday);
                            }
                        }, calendar.get(Calendar.YEAR), //获取年月日
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH), true);
                dialog.show();
                break;
        }
    }

    private void choiceImag() {
        // A full-width dialog at the bottom of the screen offering gallery, camera and cancel.
        picDialogImage = new AlertDialog.Builder(this).create();
        // The window is configured only after show(), and the custom layout is set on the window
        // itself, replacing the dialog's default content.
        picDialogImage.show();
        Window window = picDialogImage.getWindow();
        window.setGravity(Gravity.BOTTOM);//指定dialog 显示在底部
        View view = View.inflate(this, R.layout.paizhao, null);
        view.findViewById(R.id.upload_from_local).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialogImage.cancel();
                // The gallery path needs storage permission. Request code 7 is matched in
                // onRequestPermissionsResult, which opens the picker once permission is granted.
                if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.
                            WRITE_EXTERNAL_STORAGE}, 7);
                } else {
                    choosePhoto();//选取数据文件
                }
            }
        });
        view.findViewById(R.id.take_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialogImage.cancel();
                // The camera path works the same way with request code 8, which leads to takePhoto
                // once permission is granted.
                if (ContextCompat.checkSelfPermission(mActivity,
                        Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, 8);
                } else {
                    takePhoto();//拍照
                }
            }
        });
        view.findViewById(R.id.pic_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialogImage.cancel();
            }
        });
        picDialogImage.setCanceledOnTouchOutside(true);//指定dialog 以外的地方可点击消失
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Stretches the dialog to the full display width.
        p.width = d.getWidth();
        window.setAttributes(p);
        window.setContentView(view);
    }

    /**
     * 输入姓名，地址,小区
     */
    private void choiceInput(String content, final int type) {
        picDialogImage = new AlertDialog.Builder(this).create();
        picDialogImage.show();
        Window window = picDialogImage.getWindow();
        window.setGravity(Gravity.CENTER);//指定dialog 显示在中间
        View view = View.inflate(this, R.layout.eject_input_layout, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        final EditText edContent = (EditText) view.findViewById(R.id.ed_content);
        // Pre-filled with the value currently shown in the tapped row.
        edContent.setText(content);
        if (type == 1) {
            tvTitle.setText("请输入昵称,最长为8个字符");
           // Only the nickname gets a length filter, at 8 characters; the city and area fields
           // have none.
           edContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        } else if (type == 2) {
            tvTitle.setText("请输入您现居住城市");
        } else {
            tvTitle.setText("请输入您居住的小区名称");
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialogImage.dismiss();
            }
        });
        view.findViewById(R.id.tv_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps the dialog open and leaves the row unchanged.
                if (edContent.getText().toString().equals("")) {
                    ShowToast("输入的内容不能为空");
                    return;
                }
                picDialogImage.dismiss();
                if (type == 1) {
                    tvName.setText(edContent.getText().toString());
                } else if (type == 2) {
                    tvAddr.setText(edContent.getText().toString());
                } else {
                    tvArea.setText(edContent.getText().toString());
                }
            }
        });
        picDialogImage.setCanceledOnTouchOutside(true);//指定dialog 以外的地方可点击消失
        WindowManager m = getWindowManager();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for the EditText inside the
        // AlertDialog window.
        picDialogImage.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        window.setAttributes(p);
        window.setContentView(view);
    }

    /**
     * 选择体重，身高
     */
    private void choiceRadio(final int type) {
        picDialogImage = new AlertDialog.Builder(this).create();
        picDialogImage.show();
        Window window = picDialogImage.getWindow();
        window.setBackgroundDrawableResource(R.drawable.btn_blck_shape);
        window.setGravity(Gravity.CENTER);//指定dialog 显示在中间
        View view = View.inflate(this, R.layout.item_style, null);
        WheelView wheelView = (WheelView) view.findViewById(R.id.whee_view);
        wheelView.setOffset(2);
        if (type == 1) {
            // Preset to the first item to match setSeletion(0) below, so confirming without
            // scrolling still shows a valid value.
            content = "140";
            wheelView.setItems(Arrays.asList(heights));
        } else {
            content = "40";
            wheelView.setItems(Arrays.asList(weights));
        }
        wheelView.setSeletion(0);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Updated as the wheel moves, but written to the views only when confirm is
                // pressed.
                content = item;
                Log.d("=========", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialogImage.dismiss();
            }
        });
        view.findViewById(R.id.tv_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialogImage.dismiss();
                if (type == 1) {
                    // The unit suffix is for display only; getUserEditUserInfo strips it again
                    // before sending.
                    tvHeight.setText(content + "cm");
                } else {
                    tvWeight.setText(content + "kg");
                }
            }
        });
        picDialogImage.setCanceledOnTouchOutside(true);//指定dialog 以外的地方可点击消失
        WindowManager m = getWindowManager();
        picDialogImage.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        window.setAttributes(p);
        window.setContentView(view);
    }

    /**
     * 选择性别
     */
    private void choiceSex() {
        picDialogImage = new AlertDialog.Builder(this).create();
        picDialogImage.show();
        Window window = picDialogImage.getWindow();
        window.setGravity(Gravity.CENTER);//指定dialog 显示在中间
        View view = View.inflate(this, R.layout.item_layout_sex, null);
        view.findViewById(R.id.tv_nan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialogImage.dismiss();
                // These labels must match the text compared in getUserEditUserInfo, which maps
                // them to the codes 1 and 2.
                tvSex.setText("男");
            }
        });
        view.findViewById(R.id.tv_nv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialogImage.dismiss();
                tvSex.setText("女");
            }
        });
        picDialogImage.setCanceledOnTouchOutside(true);//指定dialog 以外的地方可点击消失
        WindowManager m = getWindowManager();
        picDialogImage.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        window.setAttributes(p);
        window.setContentView(view);
    }

    public void takePhoto() {
        // A unique name per shot, built from the current milliseconds, in a "test" folder on
        // external storage. The folder is created if it is missing.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/test/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // The path is saved before the camera launches because onActivityResult needs it later to
        // scan and preview the written image.
        cameraNewPath = file.getAbsolutePath();
        // Gives the camera a content URI instead of a file URI. The authority string must match a
        // FileProvider declared for the app.
        Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.test720.mfit.fileprovider", file);
        Intent intent = new Intent();
        // Grants the receiving camera app access to the URI passed as EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The result comes back to onActivityResult under request code 67.
        startActivityForResult(intent, 67);
    }

    /**
     * 选取文件
     */
    public void choosePhoto() {
        ImageSelectorActivity.start(mActivity, 1, 2, false, false, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 7) {
            // Each request asks for one permission, so only the first result is checked. An
            // interrupted request gives no results and counts as denied.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results refresh the avatar preview.
        if (resultCode == RESULT_OK) {
            if (requestCode == 66) {
                // Picker results carry the chosen paths in "outputList", and only the first path
                // is used as the new avatar.
                ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra("outputList");
                cameraNewPath = list.get(0);
            } else if (requestCode == 67) {
                // Asks the media scanner to index the new camera file so it shows up among the
                // device's media.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(cameraNewPath))));
            }
            // The preview loads from the local path, cropped to a circle, with the default icon
            // used as both placeholder and error image.
            Glide.with(mActivity.getApplicationContext())
                    .load(cameraNewPath)
                    .dontAnimate()
                    .transform(new GlideCircleTransform(mActivity))
                    .placeholder(R.mipmap.ic_y_icon)
                    .error(R.mipmap.ic_y_icon)
                    .into(ivIcon);
        }
    }

    /**
     * 个人信息
     */
    private void getUserInfo() {
        mSubscription = apiService.getUserInfo().
                compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>() {
                    @Override
                    public void _onNext(JSONObject json) {
                        // A code of 1 means success. Any other code shows the server's msg text
                        // and leaves the views as they are.
                        if (json.getIntValue("code") == 1) {
                            JSONObject jsonObject = json.getJSONObject("data");
                            // Loads the server's avatar address, cropped to a circle, with the
                            // default icon used while loading and on error.
                            Glide.with(mActivity.getApplicationContext())
                                    .load(jsonObject.getString("header"))
                                    .dontAnimate()
                                    .transform(new GlideCircleTransform(mActivity))
                                    .placeholder(R.mipmap.ic_y_icon)
                                    .error(R.mipmap.ic_y_icon)
                                    .into(ivIcon);
                            tvName.setText(jsonObject.getString("nickName"));
                            // Only sex code 1 shows 男; any other value, missing included, shows 女.
                            if (jsonObject.getIntValue("sex") == 1) {
                                tvSex.setText("男");
                            } else {
                                tvSex.setText("女");
                            }
                            tvBirthday.setText(jsonObject.getString("birthday"));
                            tvAddr.setText(jsonObject.getString("regionStr"));
                            tvArea.setText(jsonObject.getString("quarters"));
                            // Units are appended for display, for example "175" becomes "175cm".
                            tvHeight.setText(jsonObject.getString("height") + "cm");
                            tvWeight.setText(jsonObject.getString("weight") + "kg");
                        } else {
                            ShowToast(json.getString("msg"));
                        }
                    }
                });

    }

    /**
     * 编辑个人信息
     */
    private void getUserEditUserInfo() {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM); //表单类型

        builder.addFormDataPart("nickName", tvName.getText().toString());
        // Maps the shown label back to a code: 男 gives 1, 女 gives 2, and any other text keeps the
        // default of 1.
        int sex = 1;
        if (!"男".equals(tvSex.getText().toString())) {
            if ("女".equals(tvSex.getText().toString())) {
                sex = 2;
            }
        }
        builder.addFormDataPart("sex", sex + "");
        builder.addFormDataPart("birthday", tvBirthday.getText().toString());
        builder.addFormDataPart("regionStr", tvAddr.getText().toString());
        builder.addFormDataPart("quarters", tvArea.getText().toString());
        // Strips the display suffix, so "175cm" is sent as "175" and "60kg" as "60".
        builder.addFormDataPart("height", tvHeight.getText().toString().replace("cm", ""));
        builder.addFormDataPart("weight", tvWeight.getText().toString().replace("kg", ""));
        if (mfile != null)
            builder.addFormDataPart("fl", mfile.getName(), RequestBody.create(null, mfile));
        MultipartBody multipartBody = builder.build();//创建
        mSubscription = apiService.getUserEditUserInfo(multipartBody).
                compose(RxSchedulersHelper.<JSONObject>io_main())
                .subscribe(new RxSubscriber<JSONObject>(){

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void _onNext(JSONObject json) {
                        ShowToast(json.getString("msg"));
                        // Every reply is toasted. Only a code of 1 notifies other screens and
                        // closes this one.
                        if(json.getIntValue("code")==1){
                            Map<String, Object> name = new HashMap<>();
                            name.put("name",tvName.getText().toString());
                            name.put("icon",cameraNewPath);
                            // Subscribers receive the new name and the local avatar path under the
                            // Constants.DataCode tag.
                            EventBus.getDefault().post(new CurrencyEvent<Map<String, Object>>(name, Constants.DataCode));
                            // Clears the pending image state before finishing, so no stale path or
                            // file remains in this instance.
                            cameraNewPath="";
                            mfile=null;
                            finish();
                        }
                    }
                });
    }
}
