/*
 * Lets the user write a post with a title, a body, a tag picked from a cached list and a set of
 * photos, then publishes it in two requests. Photos from the camera or the album go into
 * selectedPhotoList, which is mirrored into the grid's beans, and deleting from the grid removes
 * the same index from that list. Publishing checks the three inputs, compresses the photos one
 * after another through a Handler, Base64-encodes them and uploads them. Only a successful upload
 * leads on to the post request, which carries the returned picture URL; with no photos, the post
 * is sent at once with an empty picture list. A wait dialog stays up from the start of publishing
 * until the flow ends or fails.
 */
package com.beltalia.mall.cn.ui.activity.growgrass;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.apkfuns.logutils.LogUtils;
import com.common.cm.cn.utils.CommonUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.adapter.grwograss.GlideImageLoader;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.growgrass.PostClassifyResp;
import com.beltalia.mall.cn.bean.growgrass.UploadImgBean;
import com.beltalia.mall.cn.bean.growgrass.UploadImgResp;
import com.beltalia.mall.cn.util.GlideEngine;
import com.beltalia.mall.cn.util.HawkUtil;
import com.beltalia.mall.cn.util.ToastUtil;
import com.beltalia.mall.cn.util.TokenUtils;
import com.beltalia.mall.cn.widget.ninegridview.NineGridImageContainer;
import com.beltalia.mall.cn.widget.ninegridview.NineGridBean;
import com.beltalia.mall.cn.widget.ninegridview.NineGridView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements the grid's listener, so add-more, tap and delete events on the photo grid come back
 * to this activity.
 */
public class PublishPostActivity extends BaseActivity implements NineGridView.onItemClickListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.menu_text)
    TextView mMenuText;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.titlePost)
    EditText mTitlePost;
    @BindView(R.id.content)
    EditText mContent;
    @BindView(R.id.category)
    TextView mCategory;
    @BindView(R.id.chooseCategory)
    LinearLayout mChooseCategory;
    @BindView(R.id.ninegridview)
    NineGridView mNineGridView;
    /**
     * Photos chosen so far, in the order the grid shows them. A grid position is used directly as
     * an index into this list when an image is deleted.
     */
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();
    /**
     * Grid beans rebuilt from selectedPhotoList after every pick, one per photo and in the same
     * order.
     */
    private List<NineGridBean> resultList = new ArrayList<>();
    /**
     * Tag names handed to the picker. They line up index for index with classifyList.
     */
    private List<String> classify = new ArrayList<>();
    /**
     * Stays empty until a tag is picked, and publishing is refused while it is empty. It holds the
     * ID of the picked entry in classifyList, not its name.
     */
    private String ClassId = "";
    /**
     * Tag entries read through HawkUtil each time the tag row is tapped. The picker's index is
     * looked up here to get the picked entry's ID and name.
     */
    private List<PostClassifyResp.DataBean> classifyList = new ArrayList<>();
    /**
     * Compressed files gathered by compressMore's tasks, in selection order, and then handed to
     * uploadImg. The list is cleared at the start of each publish, so files from an earlier
     * attempt are not sent again.
     */
    final ArrayList<File> newList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_post);
        // Binding must run right after setContentView, so that the @BindView fields are set before
        // the toolbar and text calls below use them.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        mTitle.setText("发帖");
        // The toolbar's text item serves as the publish button, and its click is routed to
        // onViewClicked.
        mMenuText.setVisibility(View.VISIBLE);
        mMenuText.setText("发布");

        initData();
    }

    /**
     * Sets the grid to edit mode with an add-more tile and delete icons, four columns and 4 dp
     * spacing. Add-more, tap and delete events call back into this activity.
     */
    private void initData() {
        mNineGridView.setImageLoader(new GlideImageLoader());
        mNineGridView.setColumnCount(4);
        mNineGridView.setIsEditMode(true);

        //设置单张图时的大小   dp
        mNineGridView.setSingleImageSize(150);
        //设置单张图时的宽高比   宽:高
        mNineGridView.setSingleImageRatio(0.8f);
        // Nine matches the album picker's setCount(9) further down.
        mNineGridView.setMaxNum(9);
        // 设置图片之间的间距大小
        mNineGridView.setSpaceSize(4);

        mNineGridView.setRatioOfDeleteIcon(0.4f);
        //设置编辑模式下 添加更多的图标
        mNineGridView.setIcAddMoreResId(R.drawable.ic_ninegrid_addmore);
        mNineGridView.setOnItemClickListener(this);
    }


    /**
     * Handles the two bound clicks: publishing from the menu text, and opening the tag picker.
     */
    @OnClick({R.id.menu_text, R.id.chooseCategory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_text:

                // The checks run title, then body, then tag. The first one that fails shows its
                // toast and returns before the wait dialog opens, so nothing is sent.
                if (TextUtils.isEmpty(mTitlePost.getText().toString().trim())) {
                    ToastUtil.showToast("请输入标题");
                    return;
                }

                if (TextUtils.isEmpty(mContent.getText().toString().trim())) {
                    ToastUtil.showToast("请输入发帖内容");
                    return;
                }

                if (TextUtils.isEmpty(ClassId)) {
                    ToastUtil.showToast("请选择发帖标签");
                    return;
                }

                // The dialog opens before compression because compression and both uploads run
                // asynchronously. Every path that ends the flow later closes it.
                WaitDialog.show(this, "发布中...");

                compressMore(selectedPhotoList);

                break;
            case R.id.chooseCategory:
                // Reloaded on every tap. When CommonUtils reports the list empty, no picker opens
                // and ClassId keeps its previous value.
                classifyList = HawkUtil.getInstance().getLabelClassification();

                if (!CommonUtils.isEmpty(classifyList)) {
                    // Rebuilt on every open so the names line up index for index with classifyList.
                    classify.clear();
                    for (int i = 0; i < classifyList.size(); i++) {
                        classify.add(classifyList.get(i).getName());
                    }


                    SinglePicker picker = new SinglePicker(PublishPostActivity.this, classify);
                    picker.setCanceledOnTouchOutside(false);
                    // Index 0 is preselected on each opening, not the last tag picked.
                    picker.setSelectedIndex(0);
                    picker.setTitleTextSize(14);
                    picker.setLineSpaceMultiplier(3);
                    picker.setOffset(3);
                    picker.setCanceledOnTouchOutside(true);
                    picker.setCycleDisable(true);//禁用循环
                    picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
                        @Override
                        public void onItemPicked(int index, String item) {
                            // The index comes from classify, which was filled from classifyList in
                            // the same order.
                            ClassId = classifyList.get(index).getID();
                            // The label shown and ClassId both come from the same entry, so
                            // picking again overwrites both.
                            mCategory.setText(classifyList.get(index).getName());
                        }
                    });
                    picker.show();
                }
                break;
        }
    }


    /**
     * Offers the camera or the album. Request codes 102 and 101 must stay in step with
     * onActivityResult, which merges the two kinds of result differently.
     */
    @Override
    public void onNineGridAddMoreClick(int maxNum) {
        List<String> list = new ArrayList<>();
        list.add("拍摄");
        list.add("手机相册选取");
        BottomMenu.show(this, list, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                if (index == 0) {
                    // The camera returns only the new shot, which is added to the selection.
                    EasyPhotos.createCamera(PublishPostActivity.this)
                            .setFileProviderAuthority("com.huantansheng.easyphotos.sample.fileprovider")
                            .start(102);
                } else if (index == 1) {
                    // The current selection is passed in, so the album opens with those photos
                    // already checked.
                    EasyPhotos.createAlbum(PublishPostActivity.this, false, GlideEngine.getInstance())
                            .setCount(9)
                            .setSelectedPhotos(selectedPhotoList)
                            .setPuzzleMenu(false)
                            .start(101);
                }
            }
        }, true);
    }

    @Override
    public void onNineGridItemClick(int position, NineGridBean gridBean, NineGridImageContainer imageContainer) {

    }

    @Override
    public void onNineGridItemDeleted(int position, NineGridBean gridBean, NineGridImageContainer imageContainer) {
        // This works because resultList, and so the grid, is built from selectedPhotoList in the
        // same order.
        selectedPhotoList.remove(position);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code first. Only RESULT_OK with request 101 or 102 changes the
        // selection.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 101 || requestCode == 102) {
                    // 这里拿到返回的图片集合
                    ArrayList<Photo> myPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                    // The album (101) returns the full selection, so it replaces the old one; the
                    // camera (102) returns only the new shot, which is appended.
                    if (requestCode == 101) {
                        selectedPhotoList.clear();
                    }
                    selectedPhotoList.addAll(myPhotos);
                    LogUtils.d("选择图片 = " + selectedPhotoList.size());

                    // The grid list is rebuilt from scratch so it mirrors selectedPhotoList
                    // exactly. For example, two album photos followed by one camera shot give
                    // three beans in that order.
                    resultList.clear();

                    for (Photo photo : selectedPhotoList) {
                        // The photo's path is passed for both path arguments.
                        NineGridBean nineGridBean = new NineGridBean(photo.path, photo.path, photo);
                        resultList.add(nineGridBean);
                    }
                    LogUtils.d("选择图片2 = " + resultList.size());
                    mNineGridView.setDataList(resultList);
                }
                break;
            case RESULT_CANCELED:
                LogUtils.d("选择图片 取消");
                break;
            default:
                break;
        }
    }

    /**
     * Turns each compressed file into a bean with ext "png" and the file's Base64 text, then sends
     * all of them as one JSON array string in the "param" field.
     */
    private void uploadImg(List<File> files) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < files.size(); i++) {
            UploadImgBean bean = new UploadImgBean();
            bean.setExt("png");
            bean.setPic(Bitmap2StrByBase64(files.get(i)));
            array.add(bean);
        }

        // The user token is sent as UserID. Only a response with code "0000" goes on to
        // uploadPost; any other reply ends the publish as failed.
        OkGo.<String>post("https://api.shop.example/FaTieService.asmx/UploadPics")
                .tag(this)
                .params("UserID", TokenUtils.getToken(this))
                .params("param", array.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("上传发帖图片 = " + response.body());
                        try {
                            UploadImgResp resp = JSON.parseObject(response.body(), UploadImgResp.class);
                            if ("0000".equals(resp.getCode())) {
                                uploadPost(resp.getData().getPicUrl());
                            } else {
                                WaitDialog.dismiss();
                                TipDialog.show(PublishPostActivity.this, "发布失败", 1);
                            }
                        } catch (Exception e) {
                            // A body that fails to parse, or that has no data to read the URL
                            // from, lands here and is treated like an error code.
                            e.printStackTrace();
                            WaitDialog.dismiss();
                            TipDialog.show(PublishPostActivity.this, "发布失败", 1);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("上传发帖图片 error= " + response.body());
                        WaitDialog.dismiss();
                        TipDialog.show(PublishPostActivity.this, "发布失败", 1);
                    }
                });
    }

    /**
     * Sends the post itself with the trimmed title and body, the tag ID and the picture URL
     * string, which is "" when no photos were chosen. Style is fixed at "1".
     */
    private void uploadPost(String url) {
        OkGo.<String>post("https://api.shop.example/FaTieService.asmx/UserFaTie")
                .tag(this)
                .params("UserID", TokenUtils.getToken(this))
                .params("Title", mTitlePost.getText().toString().trim())
                .params("PicList", url)
                .params("Contents", mContent.getText().toString().trim())
                .params("Style", "1")
                .params("TagID", ClassId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("上传发帖 = " + response.body());
                        // The dialog closes on any reply before the code is read. Only code "0000"
                        // shows the success tip and closes the screen.
                        WaitDialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String code = jsonObject.optString("code");
                            if ("0000".equals(code)) {
                                TipDialog.show(PublishPostActivity.this, "发布成功", 2);
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("上传发帖 error= " + response.body());
                        WaitDialog.dismiss();
                        TipDialog.show(PublishPostActivity.this, "发布失败", 1);
                    }
                });
    }


    /**
     * Decodes the file into a bitmap, re-encodes it in memory as JPEG at quality 80, and returns
     * the bytes as Base64 text. Base64.DEFAULT wraps the output into lines.
     */
    public String Bitmap2StrByBase64(File file) {
        Bitmap bit = BitmapFactory.decodeFile(file.getPath());
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Compresses the photos one at a time with Luban and calls uploadImg once the last one is
     * done.
     */
    private void compressMore(List<Photo> selectedPhotoList) {
        // 没有选图时直接发帖，图片列表为空
        if (selectedPhotoList.isEmpty()) {
            uploadPost("");
            return;
        }
        newList.clear();
        // Queue of pending compressions. Each success pops the next task, so only one runs at a
        // time and newList keeps the selection order.
        final LinkedList<Runnable> taskList = new LinkedList<>();
        // Created on the calling thread, which is the UI thread here, so every task starts on that
        // thread's looper.
        final Handler handler = new Handler();

        // 逐张压缩，全部压缩完成后再上传
        class Task implements Runnable {
            String path;

            Task(String string) {
                path = string;
            }

            @Override
            public void run() {
                Luban.with(PublishPostActivity.this)
                        .load(new File(path))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // With photos A, B and C, A is popped at the start, A's success
                                // pops B, and B's success pops C. C's success finds the queue
                                // empty and uploads the three compressed files.
                                newList.add(file);
                                if (!taskList.isEmpty()) {
                                    handler.post(taskList.pop());
                                } else {
                                    // 上传多张压缩图
                                    uploadImg(newList);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed compression only closes the dialog. The remaining tasks
                                // are never posted and nothing is uploaded.
                                WaitDialog.dismiss();
                            }
                        }).launch();
            }
        }

        for (Photo photo : selectedPhotoList) {
            taskList.add(new Task(photo.path));
        }
        // Starts the chain. The queue holds at least one task here, because the empty case
        // returned earlier.
        handler.post(taskList.pop());
    }
}
