/*
 * Feeds image URLs to a banner RecyclerView, one item_image card per URL. Each bind loads the URL
 * with Glide, using about_bg on error, and attaches a click listener that reports the URL's index.
 * getItemCount is the list size, and a null or empty list shows nothing.
 */
package com.beltalia.mall.cn.adapter.home;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.beltalia.mall.cn.R;
import com.beltalia.mall.cn.widget.banner.BannerLayout;

import java.util.List;

public class NationalBannerAdapter extends RecyclerView.Adapter<NationalBannerAdapter.MzViewHolder> {
    private Context context;
    private List<String> urlList;
    /**
     * Optional callback for image taps. While it is null, taps do nothing.
     */
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public NationalBannerAdapter(Context context, List<String> urlList) {
        this.context = context;
        this.urlList = urlList;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MzViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(MzViewHolder holder, final int position) {
        // Guards against binding while the list is null or empty. getItemCount already reports 0
        // in both cases.
        if (urlList == null || urlList.isEmpty())
            return;
        // The modulo maps an adapter position onto the list. With getItemCount equal to the list
        // size, positions are already in range and stay unchanged, for example position 2 of 3
        // stays 2. A larger position would wrap, for example 4 of 3 becomes 1.
        final int realPosition = position % urlList.size();
        String url = urlList.get(realPosition);

        CardView imgLayout = holder.imgLayout;

        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().error(R.drawable.about_bg))
                .into(holder.imageView);

        // The listener reports realPosition, the index into urlList, rather than the raw adapter
        // position.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerItemClickListener != null) {
                    onBannerItemClickListener.onItemClick(realPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero banner pages.
        return urlList != null ? urlList.size() : 0;
    }

    class MzViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        CardView imgLayout;

        MzViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.image);
            imgLayout = (CardView) view.findViewById(R.id.imgLayout);
        }
    }
}
