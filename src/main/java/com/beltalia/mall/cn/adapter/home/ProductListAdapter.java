/*
 * Feeds a ViewPager with one FrProductList page per channel entry, built by getItem from that
 * entry's name and ID. FragmentStatePagerAdapter calls getItem only from instantiateItem, when it
 * holds no fragment for a position. Because getItemPosition reports every page as gone,
 * notifyDataSetChanged rebuilds all pages from the current list.
 */
package com.beltalia.mall.cn.adapter.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.beltalia.mall.cn.bean.home.MyChannelResp;
import com.beltalia.mall.cn.ui.fragment.home.FrProductList;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, so callers change the pages by editing this same list and then calling
     * notifyDataSetChanged.
     */
    private List<MyChannelResp.DataBean> titleList;

    private Context mContext;

    public ProductListAdapter(Context mContext, FragmentManager fm, List<MyChannelResp.DataBean> titleList) {
        super(fm);
        this.mContext = mContext;
        this.titleList = titleList;
        // A null list becomes empty, so getCount returns 0 rather than throwing.
        if (this.titleList == null) {
            this.titleList = new ArrayList<>();
        }
    }


    @Override
    public int getCount() {
        return titleList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return FrProductList.newInstance(titleList.get(position).getName(), titleList.get(position).getID());
    }

    @Override
    public void setPrimaryItem(View container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and recreate each existing page after a data
        // change instead of keeping its old fragments.
        return PagerAdapter.POSITION_NONE;
    }


}
