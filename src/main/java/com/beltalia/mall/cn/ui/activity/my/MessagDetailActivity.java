/*
 * Shows the messages of one message type for the current user and lets the user clear them.
 * onCreate reads the type id and display name from the launching intent, shows the name as the
 * title, and requests the detail list. The "清空" menu text sends a clear request for the same type.
 * Both requests send the user id stored in shared preferences and the type id in TypeIdStr, and
 * both update msgContent only when the server answers with code "0000".
 */
package com.beltalia.mall.cn.ui.activity.my;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.my.Auth;
import com.beltalia.mall.cn.bean.my.MessageItem;
import com.beltalia.mall.cn.callback.StringDialogCallback;
import com.beltalia.mall.cn.util.SharePrefUtil;
import com.beltalia.mall.cn.util.ToastUtil;

/***
 * 消息详情
 */

public class MessagDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu_text)
    TextView menuText;
    @BindView(R.id.msg_content)
    TextView msgContent;
    /**
     * Type id from the intent extra "id"; it is sent as MsgType in both the detail and the clear
     * request.
     */
    private String TypeIdStr;
    private String TypeNameStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar ran just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        menuText.setVisibility(View.VISIBLE);
        menuText.setText("清空");
        // MessageActivity puts both extras as strings under the keys "id" and "name".
        TypeIdStr = getIntent().getStringExtra("id");
        TypeNameStr = getIntent().getStringExtra("name");

        title.setText(TypeNameStr);
        initData();
    }


    private void initData() {
        getMessageDetail();
    }


    /***
     * 获取消息详情
     */

    private void getMessageDetail() {
        // Tagged with the activity so the request can be cancelled by tag; the user id falls back
        // to an empty string when none is stored.
        OkGo.<String>get("https://api.mall.example/CenterService.asmx/MessageDetails")
                .tag(this)
                .params("UserID", SharePrefUtil.getString(this,"userId",""))
                .params("MsgType", TypeIdStr)
                .execute(new StringDialogCallback(this) {

                    @Override
                    public void onSuccess(Response<String> response) {

                        LogUtils.d("消息详情 = " + response.body());
                        MessageItem items = JSON.parseObject(response.body(), MessageItem.class);
                        // Entries are shown only for code "0000"; any other code leaves the
                        // current text unchanged.
                        if ("0000".equals(items.getCode())) {
                            // Each entry becomes its time, then its contents, then a blank line.
                            // For example, two entries give "t1\nc1\n\nt2\nc2\n\n", and trim
                            // removes the trailing newlines.
                            StringBuilder text = new StringBuilder();
                            for (MessageItem.DataBean item : items.getData()) {
                                text.append(item.getAddTime()).append("\n").append(item.getContents()).append("\n\n");
                            }
                            msgContent.setText(text.toString().trim());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors are only logged; the text keeps what it showed before.
                        LogUtils.d("消息列表 error= " + response.body());
                    }
                });
    }

    /***
     * 消息清空
     */
    private void getMessageClear() {
        OkGo.<String>get("https://api.mall.example/CenterService.asmx/EmptyMessage")
                .tag(this)
                .params("UserID", SharePrefUtil.getString(this,"userId",""))
                .params("MsgType", TypeIdStr)
                .execute(new StringDialogCallback(this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("清空消息 = " + response.body());
                        Auth auth = JSON.parseObject(response.body(), Auth.class);
                        // The toast shows the server's message whatever the code, so a refusal is
                        // also reported to the user.
                        ToastUtil.showToast(auth.getMsg());
                        if ("0000".equals(auth.getCode())) {
                            // Only the on-screen text is cleared; the list is not fetched again.
                            msgContent.setText("");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        LogUtils.d("消息列表 error= " + response.body());
                    }
                });
    }

    /**
     * MessagDetailActivity_ViewBinding attaches this to the menu text.
     */
    @OnClick(R.id.menu_text)
    public void onViewClicked() {
        getMessageClear();
    }
}
