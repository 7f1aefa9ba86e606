/*
 * Pages one FrPostList fragment per category, built from that category's name and ID. getCount
 * follows the list handed to the constructor. Because getItemPosition always answers
 * POSITION_NONE, each notifyDataSetChanged drops the live fragments and asks getItem for new ones.
 */
package com.beltalia.mall.cn.adapter.grwograss;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.beltalia.mall.cn.bean.growgrass.PostClassifyResp;
import com.beltalia.mall.cn.ui.fragment.growGrass.FrPostList;

import java.util.ArrayList;
import java.util.List;

public class TopicListAdapter extends FragmentStatePagerAdapter {
    private List<PostClassifyResp.DataBean> titleList;

    public TopicListAdapter(FragmentManager fm, List<PostClassifyResp.DataBean> titleList) {
        super(fm);
        this.titleList = titleList;
        // A null list is replaced by an empty one, so getCount returns 0 instead of throwing.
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

        // FragmentStatePagerAdapter calls this only when it needs a fresh fragment for a page.
        // position must be below getCount.
        return FrPostList.newInstance(titleList.get(position).getName(), titleList.get(position).getID());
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
        // Marking every page as POSITION_NONE forces the pager to recreate all pages on a data
        // change, instead of keeping fragments built for old categories.
        return POSITION_NONE;
    }
}
