/*
 * Stores two lists, the user's channels and the post label classifications, as JSON strings in a
 * private SharedPreferences file named "hawk", each under its own key. Getters parse the string
 * back into a list of the given bean class; setters replace the whole stored string.
 */
package com.beltalia.mall.cn.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.beltalia.mall.cn.base.BaseApplication;
import com.beltalia.mall.cn.bean.growgrass.PostClassifyResp;
import com.beltalia.mall.cn.bean.home.MyChannelResp;

import java.util.List;

/**
 * 持久缓存：列表以 JSON 存在 SharedPreferences 里
 */
public class HawkUtil {

    private static final String SP_NAME = "hawk";
    private static final String MYCHANNEL = "MYCHANNEL";
    private static final String LABEL_CLASSIFICATION = "LabelClassification";

    private static HawkUtil instance;

    public static synchronized HawkUtil getInstance() {
        if (instance == null) {
            instance = new HawkUtil();
        }
        return instance;
    }

    public List<MyChannelResp.DataBean> getMYCHANNEL() {
        return getList(MYCHANNEL, MyChannelResp.DataBean.class);
    }

    public void setMYCHANNEL(List<MyChannelResp.DataBean> list) {
        putList(MYCHANNEL, list);
    }

    public List<PostClassifyResp.DataBean> getLabelClassification() {
        return getList(LABEL_CLASSIFICATION, PostClassifyResp.DataBean.class);
    }

    public void setLabelClassification(List<PostClassifyResp.DataBean> list) {
        putList(LABEL_CLASSIFICATION, list);
    }

    private SharedPreferences sp() {
        // Uses the application context, so callers need not pass one.
        return BaseApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private <T> List<T> getList(String key, Class<T> clazz) {
        String json = sp().getString(key, null);
        // Returns null, not an empty list, when the key was never written.
        return json == null ? null : JSON.parseArray(json, clazz);
    }

    private void putList(String key, List<?> list) {
        // apply writes to disk in the background, but a getList right after already sees the new
        // value.
        sp().edit().putString(key, JSON.toJSONString(list)).apply();
    }
}
