/*
 * A plain RecyclerView adapter that turns group-buying deals into layout_group cards, one per list
 * item. onCreateViewHolder inflates a card, and MzViewHolder caches its child views.
 * onBindViewHolder fills in the prices, shipping text, description and countdown label, loads the
 * picture with Glide, and wires the toShopping area to the banner click listener. The listener
 * field is read when the tap happens, so it may be set before or after binding.
 */
package com.beltalia.mall.cn.adapter.home;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.bean.home.GroupBuyingResp;
import com.beltalia.mall.cn.widget.banner.BannerLayout;

import java.util.List;

public class GroupPurchaseAdapter extends RecyclerView.Adapter<GroupPurchaseAdapter.MzViewHolder> {
    private Context context;
    private List<GroupBuyingResp.DataBean> groupList;
    /**
     * Optional callback for taps on a card's toShopping area. While it is null, those taps do
     * nothing.
     */
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public GroupPurchaseAdapter(Context context, List<GroupBuyingResp.DataBean> groupList) {
        this.context = context;
        this.groupList = groupList;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MzViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_group, parent, false));
    }

    @Override
    public void onBindViewHolder(MzViewHolder holder, final int position) {
        // With getItemCount returning 0 for a null or empty list, RecyclerView does not normally
        // bind in that state. This guard simply returns if it does.
        if (groupList == null || groupList.isEmpty())
            return;

        GroupBuyingResp.DataBean dataBean = groupList.get(position);
        holder.groupMoney.setText(dataBean.getTuanGouJia());
        holder.originalPrice.setText("¥" + dataBean.getYuanJia());
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the view's existing paint flags and adds the
        // strike-through, so the original price shows crossed out.
        holder.originalPrice.setPaintFlags(holder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //加删除线
        // Only getBaoYou() == 1 counts as free shipping, and any other value gets the other label.
        // Both branches set text, so a recycled holder never keeps the previous item's label.
        if (dataBean.getBaoYou() == 1) {
            holder.freeShipping.setText("包邮");
        }
        if (dataBean.getBaoYou() != 1) {
            holder.freeShipping.setText("不包邮");
        }
        // Memo, title and contents are shown exactly as the server sent them.
        holder.groupPerson.setText(dataBean.getMemo());
        holder.commodityName.setText(dataBean.getTitle());
        holder.commodityDetail.setText(dataBean.getContents());
        // The end time is wrapped in a fixed countdown label. Nothing here refreshes it as time
        // passes.
        holder.countDown.setText("(倒计时 " + dataBean.getEndTime() + ")");

        // If the picture fails to load, Glide shows about_bg in its place.
        Glide.with(context).load(dataBean.getPic()).apply(new RequestOptions().error(R.drawable.about_bg))
                .into(holder.imageView);

        // A new listener is attached on each bind. It reports the position captured at bind time
        // to the banner callback.
        holder.toShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerItemClickListener != null) {
                    onBannerItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, which keeps onBindViewHolder from being asked for
        // positions.
        return groupList != null ? groupList.size() : 0;
    }

    /**
     * Looks up the card's child views once per inflated card, so binding only assigns values.
     */
    class MzViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView groupMoney;
        TextView originalPrice;
        //包邮
        TextView freeShipping;
        //人拼团
        TextView groupPerson;
        //商品名称
        TextView commodityName;
        //商品详情
        TextView commodityDetail;
        LinearLayout toShopping;
        TextView countDown;


        MzViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.image);
            groupMoney = (TextView) view.findViewById(R.id.groupMoney);
            originalPrice = (TextView) view.findViewById(R.id.originalPrice);
            freeShipping = (TextView) view.findViewById(R.id.freeShipping);
            groupPerson = (TextView) view.findViewById(R.id.groupPerson);
            commodityName = (TextView) view.findViewById(R.id.commodityName);
            commodityDetail = (TextView) view.findViewById(R.id.commodityDetail);
            toShopping = (LinearLayout) view.findViewById(R.id.toShopping);
            countDown = (TextView) view.findViewById(R.id.countDown);
        }
    }

}
