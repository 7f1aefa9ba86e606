package com.beltalia.mall.cn.ui.activity.web;

/**
 * 邀请网页，同 CommonWebViewActivity
 */
public class InviteWebViewActivity extends CommonWebViewActivity {
}
