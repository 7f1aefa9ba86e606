/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone number and a two-choice
 * sex setting. Values cached in SharePrefUtil are shown first. A GetMyInfo request then overwrites
 * them and caches the avatar URL again. Tapping the avatar starts a chain through
 * onActivityResult: request 101 returns a picked or captured photo, UCrop crops it to a square
 * under request 103, then Luban compresses it and uploadImg sends it Base64-encoded. Checking a
 * sex radio button stores the value in SexStr and posts it through submitChangeInfo; the radio
 * listener is detached while server data is applied.
 */
package com.beltalia.mall.cn.ui.activity.my.set;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.hjq.toast.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.my.UploadImg;
import com.beltalia.mall.cn.bean.my.UserInfoResp;
import com.beltalia.mall.cn.util.Constants;
import com.beltalia.mall.cn.util.GlideEngine;
import com.beltalia.mall.cn.util.SharePrefUtil;
import com.beltalia.mall.cn.util.ToastUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The activity is its own RadioGroup listener, so getUserInfo can detach and re-attach the same
 * instance around checks it makes itself.
 */
public class UserCenterActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.headerImg)
    ImageView mHeaderImg;
    @BindView(R.id.userName)
    TextView mUserName;
    @BindView(R.id.userAccount)
    TextView mUserAccount;
    @BindView(R.id.man)
    RadioButton mMan;
    @BindView(R.id.woman)
    RadioButton mWoman;
    @BindView(R.id.userSex)
    RadioGroup mUserSex;

    /**
     * Absolute path of the cropped output file. The request 101 branch writes it before UCrop
     * starts, and the request 103 branch reads it, so both results must reach the same activity
     * instance.
     */
    private String cameraScalePath = "";
    /**
     * Sex value sent by submitChangeInfo. onCheckedChanged sets "1" for the man button and "0" for
     * the woman button, matching the getSex() values that getUserInfo maps to those buttons.
     */
    private String SexStr = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // getSupportActionBar() returns the toolbar just installed by setSupportActionBar, so
        // these calls style that toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        mTitle.setText("个人中心");
        initData();
    }

    private void initData() {
        // Shows the avatar URL cached by an earlier GetMyInfo or upload, so the header is filled
        // before the network answers; an empty cache leaves the layout's own image.
        String headerImgUrl = SharePrefUtil.getString(this, "headerImg", "");
        if (!TextUtils.isEmpty(headerImgUrl)) {
            ImageLoadUtils.loadImage(UserCenterActivity.this, mHeaderImg, R.drawable.icon_epmty404, headerImgUrl, 1);
        }
        mUserName.setText(SharePrefUtil.getString(this, "nickName", ""));
        getUserInfo();
        // The listener is attached right after getUserInfo is queued. Because the response arrives
        // later, getUserInfo detaches it again while checking a button.
        mUserSex.setOnCheckedChangeListener(this);
    }

    /**
     * Fetches the profile for the cached userId. Only code "0000" fills the views; any other code
     * shows the server message as a toast. A parse failure or missing data object throws inside
     * the try and is only printed.
     */
    private void getUserInfo() {
        OkGo.<String>get("https://api.mall-shop.example/CenterService.asmx/GetMyInfo")
                .tag(this)
                .params("UserID", SharePrefUtil.getString(this, "userId", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取用户信息 = " + response.body());
                        try {
                            UserInfoResp userInfoResp = JSON.parseObject(response.body(), UserInfoResp.class);
                            if ("0000".equals(userInfoResp.getCode())) {
                                // An empty pic keeps whichever image is already shown.
                                if (!TextUtils.isEmpty(userInfoResp.getData().getPic())) {
                                    ImageLoadUtils.loadImage(UserCenterActivity.this, mHeaderImg, R.drawable.icon_epmty404, userInfoResp.getData().getPic(), 1);
                                }
                                mUserName.setText(userInfoResp.getData().getNickName());
                                mUserAccount.setText(userInfoResp.getData().getTel());
                                // showing the saved sex is not the user's choice: no EditMyInfo for it
                                mUserSex.setOnCheckedChangeListener(null);
                                // A sex value other than 1 or 0 leaves both buttons as they were.
                                if (userInfoResp.getData().getSex() == 1) {
                                    mMan.setChecked(true);
                                } else if (userInfoResp.getData().getSex() == 0) {
                                    mWoman.setChecked(true);
                                }
                                mUserSex.setOnCheckedChangeListener(UserCenterActivity.this);
                                // Caches the avatar URL for the next initData, even when it is
                                // empty.
                                SharePrefUtil.saveString(UserCenterActivity.this, "headerImg", userInfoResp.getData().getPic());
                            } else {
                                ToastUtils.show(userInfoResp.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are only logged; the cached values stay on screen.
                        LogUtils.d("获取用户信息 error = " + response.body());
                    }
                });

    }

    @OnClick({R.id.headerImg, R.id.userNameLayout, R.id.userAccountLayout, R.id.interestLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerImg:
                List<String> list = new ArrayList<>();
                list.add("相机");
                list.add("选择图片");
                BottomMenu.show(UserCenterActivity.this, list, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        // Both menu entries use request code 101, so camera and album results go
                        // through the same onActivityResult branch.
                        if (index == 0) {
                            EasyPhotos.createCamera(UserCenterActivity.this)
                                    .setFileProviderAuthority("com.huantansheng.easyphotos.sample.fileprovider")
                                    .start(101);
                        } else if (index == 1) {
                            EasyPhotos.createAlbum(UserCenterActivity.this, false, GlideEngine.getInstance())
                                    .setPuzzleMenu(false)
                                    .start(101);
                        }
                    }
                }, true);
                break;
            case R.id.interestLayout:
                gotoActivity(InterestedActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK continues the chain. A cancel does nothing, and any other result code is
        // only logged.
        if (RESULT_OK == resultCode) {
            if (requestCode == 101) {
                //返回对象集合
                ArrayList<String> resultPaths = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
                //返回的图片是选择的原图时
                boolean selectedOriginal = data.getBooleanExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false);
                // Only the first returned path is used, and get(0) needs at least one path in the
                // result.
                LogUtils.d("地址 = " + resultPaths.get(0) + "  selectedOriginal = " + selectedOriginal);
                Uri sourceUri = Uri.fromFile(new File(resultPaths.get(0)));
                // The crop target goes in the public Pictures folder, created if missing. It is
                // named by the current millisecond time, so each crop writes a new file.
                File pictureFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!pictureFolder.exists()) {
                    pictureFolder.mkdirs();
                }
                File picture = new File(pictureFolder, System.currentTimeMillis() + ".jpg");
                cameraScalePath = picture.getAbsolutePath();
                Uri destinationUri = Uri.fromFile(picture);
                UCrop.Options options = new UCrop.Options();
                options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
                options.setToolbarColor(ActivityCompat.getColor(this, R.color.colorPrimaryDark));
                options.setStatusBarColor(ActivityCompat.getColor(this, R.color.colorPrimaryDark));
                options.setFreeStyleCropEnabled(true);
                // A 1:1 ratio and a 300x300 cap keep the avatar square and small. The cropped
                // result comes back to this method as request 103.
                UCrop.of(sourceUri, destinationUri).withOptions(options)
                        .withAspectRatio(1, 1).withMaxResultSize(300, 300)
                        .start(UserCenterActivity.this, 103);
            } else if (requestCode == 103) {
                LogUtils.d("裁剪后图片 = " + cameraScalePath);
                // Compresses the cropped file; Luban leaves files under the 10 KB ignoreBy size
                // uncompressed. The wait dialog opens in onStart and is closed by onError or by
                // the upload callbacks, so it stays up through both compression and the upload.
                Luban.with(this).load(cameraScalePath).ignoreBy(10)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                WaitDialog.show(UserCenterActivity.this, "上传中...");
                            }

                            @Override
                            public void onSuccess(File file) {
                                uploadImg(file);
                            }

                            @Override
                            public void onError(Throwable e) {
                                WaitDialog.dismiss();
                            }
                        }).launch();

            }
        } else if (resultCode != RESULT_CANCELED) {
            LogUtils.d("裁剪后图片2 = " + cameraScalePath);
        }
    }

    /**
     * Posts only UserID and the current SexStr. Code "0000" gives a success toast, and other codes
     * show the server message.
     */
    private void submitChangeInfo() {
        OkGo.<String>post("https://api.mall-shop.example/CenterService.asmx/EditMyInfo")
                .tag(this)
                .params("UserID", SharePrefUtil.getString(this, "userId", ""))
                .params("Sex", SexStr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("修改资料 = " + response.body());
                        WaitDialog.dismiss();
                        try {
                            UploadImg uploadImgBean = JSON.parseObject(response.body(), UploadImg.class);
                            if (uploadImgBean.getCode().equals("0000")) {
                                ToastUtil.showToast("资料修改成功");
                            } else {
                                ToastUtil.showToast(uploadImgBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("修改资料 error= " + response.body());
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * Sends the compressed file as Base64 text in the pic parameter. On code "0000", the returned
     * picUrl is shown and cached under headerImg, and Constants.refreshMyFragment is set to 1.
     */
    private void uploadImg(File file) {
        String ImgStr = Bitmap2StrByBase64(file);
        OkGo.<String>post("https://api.mall-shop.example/CenterService.asmx/UploadAvatar")
                .tag(this)
                .params("UserID", SharePrefUtil.getString(this, "userId", ""))
                .params("ext", "png")
                .params("pic", ImgStr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("上传头像 = " + response.body());
                        WaitDialog.dismiss();
                        try {
                            UploadImg uploadImgBean = JSON.parseObject(response.body(), UploadImg.class);
                            if (uploadImgBean.getCode().equals("0000")) {
                                ImageLoadUtils.loadImage(UserCenterActivity.this, mHeaderImg, R.drawable.icon_epmty404, uploadImgBean.getData().getPicUrl(), 1);
                                SharePrefUtil.saveString(UserCenterActivity.this, "headerImg", uploadImgBean.getData().getPicUrl());
                                Constants.refreshMyFragment = 1;
                            } else {
                                ToastUtil.showToast(uploadImgBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("上传头像 error= " + response.body());
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * 将图片文件压缩为JPEG并转为Base64字符串
     */
    public String Bitmap2StrByBase64(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Whatever the file's format, the decoded bitmap is re-encoded as JPEG at quality 80
        // before encoding. Base64.DEFAULT wraps the output text with line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The group's checked id equals checkedId here. Each change sends one EditMyInfo request
        // with the matching SexStr.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.man:
                SexStr = "1";
                submitChangeInfo();
                break;
            case R.id.woman:
                SexStr = "0";
                submitChangeInfo();
                break;
        }
    }
}
