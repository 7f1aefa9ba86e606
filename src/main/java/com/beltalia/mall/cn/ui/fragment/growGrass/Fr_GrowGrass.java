/*
 * Top-level screen with a tab strip over a ViewPager, where each tab is a post category fetched
 * from the server on lazy init. When the reply arrives, the categories are handed to HawkUtil and
 * copied into mTitleDataList, and setViewPagerData then builds both the pager pages and the tab
 * titles from that one list. A floating add button opens the publish screen when a userId is
 * stored, and the login screen otherwise.
 */
package com.beltalia.mall.cn.ui.fragment.growGrass;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.adapter.grwograss.TopicListAdapter;
import com.beltalia.mall.cn.base.BaseFragment;
import com.beltalia.mall.cn.bean.growgrass.PostClassifyResp;
import com.beltalia.mall.cn.ui.activity.growgrass.PublishPostActivity;
import com.beltalia.mall.cn.ui.activity.login.FastLoginActivity;
import com.beltalia.mall.cn.util.HawkUtil;
import com.beltalia.mall.cn.util.SharePrefUtil;
import com.beltalia.mall.cn.widget.tab.SimplePagerTitle2View;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class Fr_GrowGrass extends BaseFragment {

    private MagicIndicator magicIndicator = null;
    private ViewPager mViewPager;
    private ImageView addPost;
    /**
     * Read by both TopicListAdapter and the navigator adapter, and filled only by getPostClassify.
     */
    private List<PostClassifyResp.DataBean> mTitleDataList = new ArrayList<>();


    public static Fr_GrowGrass newInstance() {
        Bundle bundle = new Bundle();
        Fr_GrowGrass fragment = new Fr_GrowGrass();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_growgrass, container, false);
        magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager2);
        // Views are looked up directly here; ButterKnife is not used in this fragment.
        addPost = (ImageView) view.findViewById(R.id.addPost);
        intData();
        return view;
    }

    private void intData() {
        addPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked on each tap, so signing in later takes effect without
                // reloading.
                String userId = SharePrefUtil.getString(getActivity(), "userId", "");
                if (TextUtils.isEmpty(userId)) {
                    gotoActivity(FastLoginActivity.class);
                } else {
                    gotoActivity(PublishPostActivity.class);
                }
            }
        });
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Categories are requested once, on lazy init, and setViewPagerData runs from the reply.
        super.onLazyInitView(savedInstanceState);
        getPostClassify();
    }

    /**
     * 绑定数据到ViewPager
     */
    private void setViewPagerData() {
        // The adapter is given the activity's fragment manager and the category list.
        TopicListAdapter adapter = new TopicListAdapter(
                getActivity().getSupportFragmentManager(), mTitleDataList);
        mViewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count equals the number of categories, or 0 if the list is null.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitle2View simplePagerTitleView = new SimplePagerTitle2View(context);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.haiTaoColoPrimary));
                // Each title shows the name of the category at the same index as its page.
                simplePagerTitleView.setText(mTitleDataList.get(index).getName());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passing false jumps straight to the page without the smooth scroll
                        // animation.
                        mViewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.haiTaoColoPrimary));
                indicator.setLineHeight(5);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding links the indicator to the pager so tab highlighting follows page changes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // Opens on the first category.
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * 获取帖子分类
     */
    private void getPostClassify() {
        // Posted with no parameters and tagged with this fragment.
        OkGo.<String>post("https://api.mall-service.example/FaTieService.asmx/GetFaTieClass")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("帖子分类 = " + response.body());
                        try {
                            PostClassifyResp resp = JSON.parseObject(
                                    response.body(),
                                    PostClassifyResp.class);
                            // Only code "0000" rebuilds the tabs. Other codes, and exceptions
                            // caught below, leave the screen as it was.
                            if ("0000".equals(resp.getCode())) {
                                // The categories are stored through HawkUtil before the local list
                                // is replaced.
                                HawkUtil.getInstance().setLabelClassification(resp.getData());
                                mTitleDataList.clear();
                                mTitleDataList.addAll(resp.getData());
                                // Called after mTitleDataList is filled, because the pager adapter
                                // and the tab titles both read it.
                                setViewPagerData();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }
}
