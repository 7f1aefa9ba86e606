/*
 * Fetches the registration agreement as HTML and shows it in a WebView. onCreate binds the views
 * with ButterKnife and sets up the toolbar, then getAgreement issues a GET; a reply whose code is
 * "0000" has its data string loaded as HTML, and any other code shows the reply's msg as a toast.
 */
package com.beltalia.mall.cn.ui.activity.login;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.config.HttpConstant;
import com.beltalia.mall.cn.util.ToastUtil;
import com.common.cm.cn.widget.loading.LoadingLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

/**
 * 用户注册协议
 */
public class RegisterAgreementActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.WebView)
    WebView mWebView;
    @BindView(R.id.LoadingLayout)
    LoadingLayout mLoadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        // Must come after setContentView, since the @BindView fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        mTitle.setText("用户注册协议");
        getAgreement();
    }

    private void getAgreement() {
        OkGo.<String>get(HttpConstant.RegisterAgreement)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Logs the raw body before parsing, so a malformed reply can still be seen
                        // in the log.
                        LogUtils.d("注册协议 = " + response.body());
                        try {
                            // org.json throws on a body that is not a JSON object; the catch below
                            // only prints that exception.
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optString returns an empty string for a missing code, so a reply
                            // without one goes to the toast branch instead of throwing.
                            if (jsonObject.optString("code").equals("0000")) {
                                // With a null base URL and a null history URL, the data string is
                                // rendered as utf-8 text/html.
                                mWebView.loadDataWithBaseURL(null, jsonObject.optString("data"), "text/html", "utf-8", null);
                            } else {
                                ToastUtil.showToast(jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
