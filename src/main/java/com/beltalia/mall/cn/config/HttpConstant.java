/*
 * Holds the app's request addresses as string constants. All of them except pgyerUp and
 * onLineService are BASE_URL joined to a service path. Nothing is computed at run time, and
 * callers read each value directly, for example HttpConstant.Login.
 */
package com.beltalia.mall.cn.config;

public final class HttpConstant {
    /**
     * Declared first because the initializers below name it directly, and a forward reference
     * would not compile. It has no trailing slash and every appended path starts with one, so
     * getUserInfo becomes BASE_URL, a single slash, then CenterService.asmx/GetMyInfo. All of
     * these are constant expressions, so javac inlines the joined strings into the classes that
     * use them. A new BASE_URL therefore takes effect only after those classes are recompiled.
     */
    public static final String BASE_URL="https://api.mall.example";
    public static final String getUserInfo=BASE_URL+"/CenterService.asmx/GetMyInfo";
    /**
     * A full address on a different host, not built from BASE_URL, so changing BASE_URL leaves it
     * as it is.
     */
    public static final String pgyerUp="https://www.pgyer.com/apiv2/app/check";
    /**
     * This constant and the next two point at .aspx pages under BASE_URL rather than at a .asmx
     * service method.
     */
    public static final String userSign=BASE_URL+"/sign.aspx";
    public static final String Invite=BASE_URL+"/yaoqing.aspx";
    public static final String QRcodeInvite=BASE_URL+"/yaoqingCode.aspx";
    /**
     * A full address with its own query string and no link to BASE_URL, so any parameter a caller
     * appends must start with & rather than ?.
     */
    public static final String onLineService="https://www.sobot.com/chat/h5/index.html?sysNum=YOUR_SOBOT_SYS_NUM&source=2";
    /**
     * Already carries an id query parameter, so any further parameters must be joined with &.
     */
    public static final String SearchText=BASE_URL+"/page.aspx?id=345";
    /**
     * From here through goodsDetail every path sits under JiFenService.asmx, and JiFenTaskList
     * further down uses the same service.
     */
    public static final String editAddress=BASE_URL+"/JiFenService.asmx/EditAddress";
    public static final String redeemGoods=BASE_URL+"/JiFenService.asmx/PointDuiHuanSubmit";
    public static final String getAddressList=BASE_URL+"/JiFenService.asmx/GetAddressList";
    public static final String IntegralRecord=BASE_URL+"/JiFenService.asmx/GetPointLog";
    public static final String getProductList=BASE_URL+"/JiFenService.asmx/GetLiPinList";
    public static final String getTotalPoints=BASE_URL+"/JiFenService.asmx/GetMyJiFen";
    public static final String exchangeRecord=BASE_URL+"/JiFenService.asmx/GetDuiHuanList";
    public static final String goodsDetail=BASE_URL+"/JiFenService.asmx/GetLiPinDetails";
    public static final String getAboutUs=BASE_URL+"/CenterService.asmx/AboutUs";
    public static final String exchangeRate=BASE_URL+"/CenterService.asmx/HuiLvQuery";
    /**
     * From here through YouMayAlsoLike every path sits under ZheKouService.asmx, and
     * getChannelDiscountList later uses the same service.
     */
    public static final String GetHeadlines=BASE_URL+"/ZheKouService.asmx/GetTouTiao";
    public static final String GetBanner=BASE_URL+"/ZheKouService.asmx/GetBanner";
    public static final String getSelectList=BASE_URL+"/ZheKouService.asmx/JingXuanZheKouList";
    public static final String discountList=BASE_URL+"/ZheKouService.asmx/ZuiXinZheKouList";
    public static final String DiscountDetail=BASE_URL+"/ZheKouService.asmx/GetZheKouDetails";
    public static final String LastPage=BASE_URL+"/ZheKouService.asmx/GetZheKouPrev";
    public static final String NextPage=BASE_URL+"/ZheKouService.asmx/GetZheKouNext";
    public static final String YouMayAlsoLike=BASE_URL+"/ZheKouService.asmx/GetZheKouLove";
    public static final String collectAddOrCancel=BASE_URL+"/CollectService.asmx/CollectAddOrCancel";
    public static final String zanAddOrCancel=BASE_URL+"/ZanService.asmx/DianZanAddOrCancel";
    /**
     * Shares its name with the bean class com.beltalia.mall.cn.bean.my.CollectList. In a file that
     * imports that class, refer to this field as HttpConstant.CollectList.
     */
    public static final String CollectList=BASE_URL+"/CollectService.asmx/CollectList";
    public static final String MyPublish=BASE_URL+"/FaTieService.asmx/MyFaTieList";
    public static final String articlePingLunList=BASE_URL+"/PingLunService.asmx/ArticlePingLunList";
    public static final String CommentList=BASE_URL+"/PingLunService.asmx/MyPingLunList";
    public static final String CollectDelete=BASE_URL+"/CollectService.asmx/CollectDelete";
    /**
     * Holds the same string as submitinterestList further down. They are separate fields whose
     * names differ only in case, so editing one path does not change the other.
     */
    public static final String SubmitinterestList=BASE_URL+"/CenterService.asmx/XingQuFenLeiSubmit";
    public static final String getChannelDiscountList=BASE_URL+"/ZheKouService.asmx/FenLeiZheKouList";
    /**
     * postList through publishPost share FaTieService.asmx, as do MyPublish and uploadPostImg.
     * postDetail calls GetCePingDetails even though it sits in that service.
     */
    public static final String postList=BASE_URL+"/FaTieService.asmx/GetFaTieList";
    public static final String postClassification=BASE_URL+"/FaTieService.asmx/GetFaTieClass";
    public static final String postDetail=BASE_URL+"/FaTieService.asmx/GetCePingDetails";
    public static final String publishPost=BASE_URL+"/FaTieService.asmx/UserFaTie";
    public static final String evaluation=BASE_URL+"/GongLueService.asmx/GetCePingList";
    public static final String getMallWeb=BASE_URL+"/GongLueService.asmx/GetMallList";
    public static final String getNoviceHaiTao=BASE_URL+"/GongLueService.asmx/XinShouHaiTaoList";
    public static final String raidersDetails=BASE_URL+"/GongLueService.asmx/GetGongLueDetails";
    public static final String keywordSearch=BASE_URL+"/SearchService.asmx/GetZheKouSearchResultList";
    public static final String uploadPostImg=BASE_URL+"/FaTieService.asmx/UploadPics";
    public static final String getStrategy=BASE_URL+"/MallService.asmx/GetMallGongLueList";
    public static final String hotSearchList=BASE_URL+"/SearchService.asmx/GetHotSearchList";
    public static final String searchRecord=BASE_URL+"/SearchService.asmx/GetSearchRecord";
    public static final String moreChannel=BASE_URL+"/CenterService.asmx/MyChannelMoreList";
    public static final String myChannel=BASE_URL+"/CenterService.asmx/MyChannelList";
    public static final String deleteChannel=BASE_URL+"/CenterService.asmx/MyChannelDelete";
    public static final String addChannel=BASE_URL+"/CenterService.asmx/MyChannelAdd";
    public static final String getMoreRaidersDetails=BASE_URL+"/GongLueService.asmx/GetGongLueMore";
    public static final String getGroupBuying=BASE_URL+"/TuanGouService.asmx/CurrentTuanGouList";
    public static final String groupBuyingInThePast=BASE_URL+"/TuanGouService.asmx/WangQiTuanGouList";
    /**
     * getMallDetail and strategyWebDetail both end in GetMallDetails, but under MallService.asmx
     * and GongLueService.asmx, so they reach different methods. mallList and getMallWeb both end
     * in GetMallList and likewise differ by service.
     */
    public static final String getMallDetail=BASE_URL+"/MallService.asmx/GetMallDetails";
    public static final String getAllMallList=BASE_URL+"/MallService.asmx/GetAllMallList";
    public static final String getSizeDetails=BASE_URL+"/SizeService.asmx/GetSizeDetails";
    public static final String interestList=BASE_URL+"/CenterService.asmx/XingQuFenLeiList";
    public static final String checkSizeOneList=BASE_URL+"/SizeService.asmx/SizeClassOneList";
    public static final String checkSizeTwoList=BASE_URL+"/SizeService.asmx/SizeClassTwoList";
    public static final String getCountryDiscountList=BASE_URL+"/CountryService.asmx/GetCountryZheKouList";
    public static final String getAllCountryList=BASE_URL+"/CountryService.asmx/GetAllCountryList";
    /**
     * addComment, CommentDelete and CommentInformer share PingLunService.asmx with
     * articlePingLunList and CommentList.
     */
    public static final String addComment=BASE_URL+"/PingLunService.asmx/AddPingLun";
    public static final String CommentDelete=BASE_URL+"/PingLunService.asmx/DeletePingLun";
    public static final String CommentInformer=BASE_URL+"/PingLunService.asmx/JuBaoPingLun";
    public static final String uploadImg=BASE_URL+"/CenterService.asmx/UploadAvatar";
    public static final String submitChangeSex=BASE_URL+"/CenterService.asmx/EditMyInfo";
    public static final String couponDetail=BASE_URL+"/QuanService.asmx/GetYouHuiQuanDetails";
    public static final String mallList=BASE_URL+"/QuanService.asmx/GetMallList";
    public static final String couponList=BASE_URL+"/QuanService.asmx/YouHuiQuanList";
    public static final String strategyEssay=BASE_URL+"/GongLueService.asmx/GetGongLueList";
    public static final String topicList=BASE_URL+"/GongLueService.asmx/GetZhuTiList";
    public static final String strategyWebDetail=BASE_URL+"/GongLueService.asmx/GetMallDetails";
    public static final String creditCardList=BASE_URL+"/XinYongKaService.asmx/GetBankList";
    public static final String creditCardDetailList=BASE_URL+"/XinYongKaService.asmx/GetCardList";
    public static final String JiFenTaskList=BASE_URL+"/JiFenService.asmx/JiFenTaskList";
    public static final String GetPinPaiList=BASE_URL+"/PiHaoService.asmx/GetPinPaiList";
    public static final String PiHaoQuery=BASE_URL+"/PiHaoService.asmx/PiHaoQuery";
    public static final String QueryHistory=BASE_URL+"/PiHaoService.asmx/QueryHistory";
    /**
     * From SendCode to bindNewMobile the paths sit under RegLoginService.asmx, except
     * submitinterestList, which points at CenterService.asmx.
     */
    public static final String SendCode=BASE_URL+"/RegLoginService.asmx/SendCode";
    public static final String Login=BASE_URL+"/RegLoginService.asmx/Login";
    public static final String QuickLogin=BASE_URL+"/RegLoginService.asmx/QuickLogin";
    public static final String ThirdLogin=BASE_URL+"/RegLoginService.asmx/ThirdLogin";
    public static final String submitinterestList=BASE_URL+"/CenterService.asmx/XingQuFenLeiSubmit";
    public static final String SendRegisterCode=BASE_URL+"/RegLoginService.asmx/SendRegCode";
    public static final String RegisterAgreement=BASE_URL+"/RegLoginService.asmx/ZhuCeXieYi";
    public static final String RegisterApp=BASE_URL+"/RegLoginService.asmx/Register";
    public static final String Authentication=BASE_URL+"/RegLoginService.asmx/EditTelVerify";
    public static final String bindNewMobile=BASE_URL+"/RegLoginService.asmx/EditTelBindNew";
    /**
     * The remaining constants return to CenterService.asmx, and MessageClear calls the
     * EmptyMessage method.
     */
    public static final String MessageList=BASE_URL+"/CenterService.asmx/MessageList";
    public static final String MessageDetail=BASE_URL+"/CenterService.asmx/MessageDetails";
    public static final String attentionWechat=BASE_URL+"/CenterService.asmx/GetWeiXinInfo";
    public static final String MessageClear=BASE_URL+"/CenterService.asmx/EmptyMessage";
}
