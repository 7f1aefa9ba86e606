/*
 * Builds the home screen's channel tabs: a ViewPager of product lists with a MagicIndicator title
 * strip above it, plus a channel-settings button and a search bar that send the user to
 * FastLoginActivity when not signed in. When the view is created, the fragment registers with
 * EventBus and requests the user's channel list. The result, or a fallback, passes through
 * setViewPagerData, which fills mTitleDataList, can cache it through HawkUtil, and rebuilds the
 * adapter, navigator and page listeners. A ChangeChannel event with value 1 rebuilds the tabs from
 * that cache, and showing or hiding the fragment posts an IsHiddenBean for other subscribers.
 */
package com.beltalia.mall.cn.ui.fragment.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.common.cm.cn.utils.CommonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.adapter.home.ProductListAdapter;
import com.beltalia.mall.cn.base.BaseFragment;
import com.beltalia.mall.cn.bean.EventBusBean.ChangeChannel;
import com.beltalia.mall.cn.bean.EventBusBean.IsHiddenBean;
import com.beltalia.mall.cn.bean.home.MyChannelResp;
import com.beltalia.mall.cn.ui.activity.home.AddLabelActivity;
import com.beltalia.mall.cn.ui.activity.home.SearchActivity;
import com.beltalia.mall.cn.ui.activity.login.FastLoginActivity;
import com.beltalia.mall.cn.util.HawkUtil;
import com.beltalia.mall.cn.util.SharePrefUtil;
import com.beltalia.mall.cn.util.TokenUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fr_Home extends BaseFragment {

    private ImageView setUpTheChannel;
    private ViewPager mViewPager;
    private LinearLayout mSearchLayout;
    private MagicIndicator magicIndicator = null;
    /**
     * Tab data behind both the ViewPager adapter and the navigator. setViewPagerData clears and
     * refills this one list, so titles and pages are read by the same index from the same
     * contents.
     */
    private List<MyChannelResp.DataBean> mTitleDataList = new ArrayList<>();

    /**
     * Attaches an empty arguments Bundle; this class reads no arguments from it.
     */
    public static Fr_Home newInstance() {
        Bundle args = new Bundle();
        Fr_Home fragment = new Fr_Home();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first, container, false);
        magicIndicator = view.findViewById(R.id.magic_indicator);
        mViewPager = view.findViewById(R.id.view_pager);
        setUpTheChannel = view.findViewById(R.id.setUpTheChannel);
        mSearchLayout = view.findViewById(R.id.searchLayout);
        // Registered here and unregistered in onDestroyView, so ChangeChannel events are handled
        // only while the view exists. Registering before intData also catches events posted while
        // the channel request is still in flight.
        EventBus.getDefault().register(this);
        intData();
        return view;
    }

    private void intData() {
        setUpTheChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The channel button checks the stored userId, whereas search below uses
                // TokenUtils.isLogin. A missing or empty userId opens FastLoginActivity instead of
                // AddLabelActivity.
                if (!TextUtils.isEmpty(SharePrefUtil.getString(getActivity(), "userId", ""))) {
                    gotoActivity(AddLabelActivity.class);
                } else {
                    gotoActivity(FastLoginActivity.class);
                }
            }
        });

        //搜索
        mSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TokenUtils.isLogin(getActivity())) {
                    gotoActivity(SearchActivity.class);
                } else {
                    gotoActivity(FastLoginActivity.class);
                }
            }
        });

        // Both branches request the channel list, so the Hawk cache does not decide here whether
        // the network is used.
        if (CommonUtils.isEmpty(HawkUtil.getInstance().getMYCHANNEL())) {
            getMyChannel();
        } else {
            getMyChannel();
        }
    }

    /**
     * Runs on the main thread because it rebuilds views. Only value 1 is acted on. A non-empty
     * cached list is shown as stored through type 3, which adds no fixed tabs. An empty cache
     * triggers a fresh request instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeChannel changeChannel) {
        if (changeChannel.getChangeChannel() == 1) {
            List<MyChannelResp.DataBean> list = HawkUtil.getInstance().getMYCHANNEL();
            if (CommonUtils.isEmpty(list)) {
                getMyChannel();
            } else {
                setViewPagerData(3, list);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView stops events from reaching views that are being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Decides from isVisible() rather than from the hidden argument. It posts 1 when the
        // fragment is visible after the change and 2 otherwise.
        if (this.isVisible()) {
            IsHiddenBean bean = new IsHiddenBean();
            bean.setIsHidden(1);
            EventBus.getDefault().post(bean);
        } else {
            IsHiddenBean bean = new IsHiddenBean();
            bean.setIsHidden(2);
            EventBus.getDefault().post(bean);
        }
    }

    /**
     * 获取用户自己的频道
     */
    private void getMyChannel() {
        // The request is tagged with this fragment so OkGo can cancel it by tag. The value from
        // TokenUtils.getToken is sent as the UserID parameter. Each outcome below ends in
        // setViewPagerData: type 1 with the server channels on code "0000", and type 2 on any
        // other code, an exception or a network error.
        OkGo.<String>post("https://api.shop.example/CenterService.asmx/MyChannelList").tag(this).params("UserID", TokenUtils.getToken(getActivity())).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("首页我的频道 = " + response.body());
                // Any exception from parsing, or from setViewPagerData(1, ...) such as a null data
                // list reaching addAll, falls back to type 2.
                try {
                    MyChannelResp myChannelResp = JSON.parseObject(response.body(), MyChannelResp.class);
                    if ("0000".equals(myChannelResp.getCode())) {
                        setViewPagerData(1, myChannelResp.getData());
                    } else {
                        setViewPagerData(2, null);
                    }
                } catch (Exception e) {
                    setViewPagerData(2, null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                setViewPagerData(2, null);
            }
        });
    }

    /**
     * Rebuilds all tabs according to type. Type 1 gives two fixed tabs (IDs -1 and -2) followed by
     * dataBeans, and caches the result. Type 2 gives only the two fixed tabs, also cached. Type 3
     * shows dataBeans as given without caching. Any other type leaves zero tabs. Example: if the
     * server returns 4 channels, type 1 yields 6 tabs, with the fixed ones at positions 0 and 1.
     */
    private void setViewPagerData(int type, List<MyChannelResp.DataBean> dataBeans) {
        // Cleared first so that repeated calls replace the tabs rather than append to them.
        mTitleDataList.clear();
        if (type == 1) {
            MyChannelResp.DataBean dataBean1 = new MyChannelResp.DataBean();
            dataBean1.setID(-1L);
            dataBean1.setName("最新");
            mTitleDataList.add(dataBean1);
            MyChannelResp.DataBean dataBean2 = new MyChannelResp.DataBean();
            dataBean2.setID(-2L);
            dataBean2.setName("精选");
            mTitleDataList.add(dataBean2);
            mTitleDataList.addAll(dataBeans);
            HawkUtil.getInstance().setMYCHANNEL(mTitleDataList);
        } else if (type == 2) {
            MyChannelResp.DataBean dataBean1 = new MyChannelResp.DataBean();
            dataBean1.setID(-1L);
            dataBean1.setName("最新");
            mTitleDataList.add(dataBean1);
            MyChannelResp.DataBean dataBean2 = new MyChannelResp.DataBean();
            dataBean2.setID(-2L);
            dataBean2.setName("精选");
            mTitleDataList.add(dataBean2);
            HawkUtil.getInstance().setMYCHANNEL(mTitleDataList);
        } else if (type == 3) {
            mTitleDataList.addAll(dataBeans);
        }
        // A new adapter is built on each call, using the activity's fragment manager rather than a
        // child fragment manager.
        ProductListAdapter productListAdapter = new ProductListAdapter(getActivity(), getActivity().getSupportFragmentManager(), mTitleDataList);
        mViewPager.setAdapter(productListAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when the list is null, so the navigator shows no titles instead of
                // throwing.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitle2View simplePagerTitle2View = new SimplePagerTitle2View(context);
                simplePagerTitle2View.setNormalColor(Color.BLACK);
                simplePagerTitle2View.setSelectedColor(getResources().getColor(R.color.haiTaoColoPrimary));
                // The index matches the list position, so each title lines up with the adapter
                // page built from the same list.
                simplePagerTitle2View.setText(mTitleDataList.get(index).getName());
                simplePagerTitle2View.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false switches pages without the smooth-scroll animation.
                        mViewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitle2View;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.haiTaoColoPrimary));
                indicator.setLineHeight(5f);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Removes page-change listeners left by earlier rebuilds, including the one
        // ViewPagerHelper.bind added. Without this, each call would stack another set of listeners
        // on the same pager.
        mViewPager.clearOnPageChangeListeners();
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        //默认选中首页
        mViewPager.setCurrentItem(0);
        // Forwards scroll events to the indicator, in addition to the listener that
        // ViewPagerHelper.bind registered just above.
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
}
