/*
 * Shows one mall's details and its strategy titles, plus a button that opens the mall's direct
 * link in CommonWebViewActivity. onCreate reads "mallId" from the intent extras and fires the
 * detail and strategy requests independently. The two callbacks write to different views, so their
 * order of completion does not matter. clickDirectUrl starts empty and is set only by a successful
 * detail response, so the button shows an error toast until then.
 */
package com.beltalia.mall.cn.ui.activity.home;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.common.cm.cn.utils.ImageLoadUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.base.BaseActivity;
import com.beltalia.mall.cn.bean.home.MallDetailResp;
import com.beltalia.mall.cn.bean.home.StrategyResp;
import com.beltalia.mall.cn.callback.StringDialogCallback;
import com.beltalia.mall.cn.ui.activity.web.CommonWebViewActivity;
import com.beltalia.mall.cn.util.ToastUtil;

public class HaiTaoWebDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_Img)
    ImageView mRightImg;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.webLogo)
    ImageView mWebLogo;
    @BindView(R.id.webAddress)
    TextView mWebAddress;
    @BindView(R.id.webDetail)
    TextView mWebDetail;
    @BindView(R.id.strategyName)
    TextView mStrategyName;
    @BindView(R.id.strategyLayout)
    LinearLayout mStrategyLayout;

    private String mallId;
    /**
     * Empty until getWebDetail succeeds; onViewClicked checks it before navigating.
     */
    private String clickDirectUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hai_tao_web_detail);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.back));
        mTitle.setText("海淘网站");
        mallId = getIntent().getExtras().getString("mallId");
        getWebDetail();
        getStrategy();
    }


    @OnClick(R.id.clickDirect)
    public void onViewClicked() {
        // Catches a tap before the detail request finishes, after it fails, or when the link came
        // back null, since TextUtils.isEmpty treats null as empty.
        if(TextUtils.isEmpty(clickDirectUrl)){
            ToastUtil.showToast("直达链接出现错误");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url",clickDirectUrl);
        gotoActivity(CommonWebViewActivity.class,bundle,false);
    }

    /**
     * 获取商城详情
     */
    private void getWebDetail() {
        OkGo.<String>post("https://api.shop.example/MallService.asmx/GetMallDetails")
                .tag(this)
                .params("MallID", mallId)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("商城 - 网站详情 = " + response.body());
                        try {
                            MallDetailResp resp = JSON.parseObject(response.body(), MallDetailResp.class);
                            // Only the first data element is used; an empty list throws into the
                            // catch and shows the error toast.
                            if (resp.getCode().equals("0000")) {
                                ImageLoadUtils.loadImage(HaiTaoWebDetailActivity.this,
                                        mWebLogo, R.drawable.shape_img_bg, resp.getData().get(0).getPic());
                                mWebAddress.setText(resp.getData().get(0).getShowHttp());
                                mWebDetail.setText(resp.getData().get(0).getInfor());
                                // The mall name followed by a fixed suffix heads the strategy
                                // section.
                                mStrategyName.setText(resp.getData().get(0).getName() + "海淘攻略");
                                // Assigned last, so if any earlier line throws, the link stays
                                // empty and the button keeps refusing.
                                clickDirectUrl = resp.getData().get(0).getLinkHttp();
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast("网络断开，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    /**
     * 获取攻略
     */
    private void getStrategy() {
        OkGo.<String>post("https://api.shop.example/MallService.asmx/GetMallGongLueList")
                .tag(this)
                .params("MallID",mallId)
                .params("Count","3")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("商城 - 攻略 = " + response.body());
                        try {
                            StrategyResp resp = JSON.parseObject(response.body(),StrategyResp.class);
                            if(resp.getCode().equals("0000")){
                                // Rows are appended to mStrategyLayout without clearing, which is
                                // correct here because getStrategy runs once from onCreate.
                                for (int i = 0; i < resp.getData().size() ; i++) {
                                    addStrategyView(resp.getData().get(i));
                                }
                            }
                        }catch (Exception e){
                            ToastUtil.showToast("网络断开，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast("网络断开，请稍后再试");
                    }
                });
    }

    /**
     * 添加攻略条目
     */
    private void addStrategyView(StrategyResp.DataBean data) {
        // Inflated with a null root, so the row takes the container's default layout params when
        // addView attaches it.
        RelativeLayout strategyItem = (RelativeLayout) getLayoutInflater().inflate(R.layout.layout_web_detail, null);
        ((TextView)strategyItem.findViewById(R.id.strategy)).setText(data.getTitle());
        strategyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mStrategyLayout.addView(strategyItem);
    }
}
