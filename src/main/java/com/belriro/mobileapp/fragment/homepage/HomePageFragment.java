/*
 * Builds the home screen: a grid of menu entries that open other screens, and a swipeable banner
 * carousel loaded from the API with indicator dots and timed auto-advance. onCreateView reports
 * the screen to analytics, sizes the banner area, wires the grid and starts the banner load. The
 * load's success callback builds one banner view per item, hands them to the pager adapter and
 * starts the timer. Auto-advance rests on two flags shared by the lifecycle callbacks, the touch
 * listener and the handler: isSend marks a queued advance message, and isMoveView decides whether
 * an arriving one is acted on. Tapping a banner decodes its key:id link and opens either a
 * zoomable image or the matching detail screen.
 */
package com.belriro.mobileapp.fragment.homepage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.adobe.mobile.Analytics;
import com.gt.cl.http.CLConnectionException;
import com.gt.cl.http.CLInvalidNetworkException;
import com.belriro.mobileapp.Constants;
import com.belriro.mobileapp.OmnitureConstants;
import com.belriro.mobileapp.R;
import com.belriro.mobileapp.adapter.MenuGridViewAdapter;
import com.belriro.mobileapp.adapter.MyViewPageAdapter;
import com.belriro.mobileapp.component.HomeBannerView;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.fragment.ZoomingImageFragment;
import com.belriro.mobileapp.fragment.ecoupon.EcouponDetailedFragment;
import com.belriro.mobileapp.fragment.ecoupon.EcouponFragment;
import com.belriro.mobileapp.fragment.newproducts.NewProductsDetailedFragment;
import com.belriro.mobileapp.fragment.newproducts.NewProductsFragment;
import com.belriro.mobileapp.fragment.promotion.PromotionDetailedFragment;
import com.belriro.mobileapp.fragment.promotion.PromotionFragment;
import com.belriro.mobileapp.fragment.setting.SettingFragment;
import com.belriro.mobileapp.fragment.storelocation.StoreLocationFragment;
import com.belriro.mobileapp.fragment.vip.VIPFragment;
import com.belriro.mobileapp.fragment.vip.promotion.VipPromotionDetailedFragment;
import com.belriro.mobileapp.fragment.whatsnew.WhatsNewDetailedFragment;
import com.belriro.mobileapp.fragment.whatsnew.WhatsNewFragment;
import com.belriro.mobileapp.fragment.wishlist.WishListFragment;
import com.belriro.mobileapp.manager.ApiManager;
import com.belriro.mobileapp.manager.CommonManager;
import com.belriro.mobileapp.pojo.ao.BannerAO;
import com.belriro.mobileapp.pojo.ao.list.BannerListAO;
import com.belriro.mobileapp.util.SaSaAsyncTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class HomePageFragment extends SasaFragment implements ViewPager.OnPageChangeListener {

    /**
     * Container whose height is set in onCreateView to 59% of the display width.
     */
    private RelativeLayout bannerRl;

    private CommonManager commonManager;
    private GridView menuGv;
    private MenuGridViewAdapter menuGridViewAdapter;
    /**
     * Refilled from resources on every onResume.
     */
    private String[] menuList;

    /**
     * Placeholder shown in place of the pager and dots when there are no banners or the load fails
     * without earlier data.
     */
    private ImageView defaultImgV;

    /**
     * Banner views from the last successful load. The list is cleared and refilled on each
     * success, and onPageScrolled uses its size to map pager positions onto banners.
     */
    private List<View> views = new ArrayList<View>();
    private ViewPager viewPagerContentHolder;
    private LinearLayout itemViewPagerLinearLayout;
    /**
     * Time of the last accepted grid click in milliseconds. It starts at 0, so the first click
     * always passes the one-second check.
     */
    private long lastClickTime;
    /**
     * Written by the background part of the banner task and read on the UI thread by the success,
     * failure and banner-click callbacks.
     */
    private BannerListAO bannerListAO;
    private SaSaAsyncTask<Void, Void, Void> getBannerListAsyncTask;
    private MyViewPageAdapter myViewPageAdapter;
    /**
     * True after sendMessage queued an advance and until stopMessage removes it; the handler
     * re-queueing itself leaves it true.
     */
    private boolean isSend = false;

    /**
     * A non-null value marks the user as a VIP in the analytics data below.
     */
    private String qrcodeStr = null;

    // 自动播放间隔(毫秒)
    private int autoPlayInterval=5000;

    // 前往web页时置为true，在onResume中恢复自动播放后置为false
    private boolean isForWeb = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.page_home, null);

        // 主页增加自动播放功能,记录是否手指移动过view
        isMoveView = true;

        commonManager = CommonManager.getInstance();
        if (commonManager != null) {
            qrcodeStr = commonManager.getQrcodeStr();
        }

        HashMap<String, Object> pdata = new HashMap<String, Object>();
        String customerType;

        // A stored QR code string means a VIP customer, and its value is sent as the VIP number;
        // otherwise the customer type is "new".
        if (qrcodeStr != null) {
            pdata.put(OmnitureConstants.S_VIPNUMBER, qrcodeStr);
            customerType = "vip";
        } else {
            customerType = "new";
        }

        pdata.put(OmnitureConstants.S_SCREENNAME, "homepage");
        pdata.put(OmnitureConstants.S_SITESECTION, "retail homepage");
        pdata.put(OmnitureConstants.S_LANGUAGE, Constants.Language.getCurrentLanguageStr());
        pdata.put(OmnitureConstants.S_APPSECTION, "retail");

        pdata.put(OmnitureConstants.S_CUSTOMERTYPE, customerType);
        // The previous screen name is added only when it is neither null nor empty.
        if (getNavigationFragment().getPreviousScreenName() != null
                && !"".equals(getNavigationFragment()
                .getPreviousScreenName())) {
            pdata.put(OmnitureConstants.S_PREVIOUSSCREENNAME, getNavigationFragment()
                    .getPreviousScreenName());
        }

        // The state is reported before the previous screen name is overwritten, so the next screen
        // sees "homepage" as where the user came from.
        Analytics.trackState("homepage", pdata);
        getNavigationFragment().setPreviousScreenName("homepage");

        getNavigationFragment().setInternalCampaign("homepage");

        bannerRl = (RelativeLayout) view.findViewById(R.id.page_home_bannerRl);
        menuGv = (GridView) view.findViewById(R.id.page_home_menuGv);
        defaultImgV = (ImageView) view.findViewById(R.id.page_home_defaultImgV);

        menuGridViewAdapter = new MenuGridViewAdapter(getActivity());
        menuGv.setAdapter(menuGridViewAdapter);
        menuGv.setSelector(R.color.Transparent);

        // 按屏幕宽度动态计算并设置banner高度
        Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams layoutParams = bannerRl.getLayoutParams();
        // Keeps the banner at a fixed aspect ratio: a 1080 px wide display gives 1080 * 0.59 =
        // 637.2, truncated to 637 px.
        layoutParams.height = (int) (mDisplay.getWidth() * 0.59);
        bannerRl.setLayoutParams(layoutParams);

        viewPagerContentHolder = (ViewPager) view.findViewById(R.id.page_home_mViewPager);
        itemViewPagerLinearLayout = (LinearLayout) view.findViewById(R.id.page_home_linearlayout);

        // Both calls use the views looked up above, so they must stay after the findViewById
        // calls.
        init();
        getData();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Titles are read again on each resume, so the grid shows whatever the current string
        // resources hold.
        menuList = getResources().getStringArray(R.array.menuTitleList);
        menuGridViewAdapter.setMenuList(menuList);
        menuGridViewAdapter.notifyDataSetChanged();

        // 从web页返回时，恢复自动播放
        if (isForWeb) {
            isMoveView = true;
            isForWeb = false;
        }

        // Restarts the timer after onStop removed it. If isMoveView is still false, the handler
        // drops the message when it arrives.
        if (!isSend) {
            sendMessage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        // 发送过messge时移除handler的发送消息
        if (isSend) {
            stopMessage();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Runs before the view fields are nulled, because it needs them to clear the pager and the
        // dot container.
        removeViewPager();

        bannerRl = null;
        views.clear();
        menuGv = null;
        menuGridViewAdapter = null;
        menuList = null;
        bannerListAO = null;
        // Stops the pending banner load together with the views it would update.
        if (getBannerListAsyncTask != null) {
            getBannerListAsyncTask.cancel(true);
        }
        getBannerListAsyncTask = null;
        myViewPageAdapter = null;
        viewPagerContentHolder = null;
        itemViewPagerLinearLayout = null;
    }

    private void init() {
        menuGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position,
                                    long id) {
                // Clicks within one second of the last accepted one are ignored: with
                // lastClickTime at 10000, a click at 10800 is dropped and one at 11001 passes.
                if (lastClickTime + 1000L < System.currentTimeMillis()) {
                    // 跳转其他页面前停止自动播放
                    isMoveView = false;
                    stopMessage();
                    if (viewPagerContentHolder != null) {
                        // Asks the pager's parents not to take over the current touch gesture
                        // while the screen changes.
                        viewPagerContentHolder.requestDisallowInterceptTouchEvent(true);
                    }
                    notifyDataSetChangedViewPager();
                    // The screen change waits 200 ms after the timer is stopped and the pager
                    // refreshed.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            SasaFragment sasaFragment = null;
                            // Grid positions 0 to 8 each map to one target. Any other position
                            // leaves sasaFragment null, so nothing is pushed.
                            switch (position) {
                                case 0:
                                    sasaFragment = new PromotionFragment();
                                    break;
                                case 1:
                                    sasaFragment = new NewProductsFragment();
                                    break;
                                case 2:
                                    sasaFragment = new EcouponFragment();
                                    break;
                                case 3:
                                    sasaFragment = new WhatsNewFragment();
                                    break;
                                case 4:
                                    sasaFragment = new VIPFragment();
                                    break;
                                case 5:
                                    sasaFragment = new WishListFragment();
                                    break;
                                // Position 6 opens a web page through an external view intent
                                // instead of pushing a fragment. isForWeb lets onResume turn
                                // auto-play back on when the user returns.
                                case 6:
                                    // 记录前往web页的状态
                                    isForWeb = true;

                                    Uri uri = Uri.parse("https://web1.retail.example/RetailWeb/m/sc/shop/home.jsp?cm_mmc=retailapp ");
                                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(it);
                                    break;
                                case 7:
                                    sasaFragment = new StoreLocationFragment();

                                    // 重置门店区域
                                    CommonManager.getInstance().setRegionalId(null);
                                    break;
                                case 8:
                                    sasaFragment = new SettingFragment();
                                    break;
                            }

                            if (sasaFragment != null) {
                                getNavigationFragment().setPreviousScreenName("homepage");
                                getNavigationFragment().pushFragment(sasaFragment);
                            }
                        }
                    }, 200);

                    // Updated only when a click is accepted, so a burst of taps is measured from
                    // the accepted one.
                    lastClickTime = System.currentTimeMillis();
                }
            }
        });
    }

    private void getData() {
        // A load already running is cancelled, so only the newest task sets bannerListAO.
        if (getBannerListAsyncTask != null) {
            getBannerListAsyncTask.cancel(true);
            getBannerListAsyncTask = null;
        }
        getBannerListAsyncTask = new SaSaAsyncTask<Void, Void, Void>(getActivity()) {

            @Override
            protected Void doInBackground(Void params) throws CLConnectionException,
                    CLInvalidNetworkException, XmlPullParserException {
                // Runs off the UI thread; views are touched only in doOnSuccess and
                // handleException.
                bannerListAO = ApiManager.getInstance().getBannerList();
                return null;
            }

            @Override
            protected void doOnSuccess(Void result) {
                // The list is cleared first, so a reload replaces banners instead of appending to
                // them.
                views.clear();
                // 给viewpage设置数据,采集多个view中,然后交给viewpage适配器
                for (int i = 0; i < bannerListAO.getBannerList().size(); i++) {
                    HomeBannerView homeBannerView = new HomeBannerView(getActivity());
                    String brandName = bannerListAO.getBannerList().get(i).getTitle().trim();
                    String subTitle = bannerListAO.getBannerList().get(i).getSubTitle().trim();
                    String discount = bannerListAO.getBannerList().get(i).getDiscount().trim();
                    String url = bannerListAO.getBannerList().get(i).getBannerImage();
                    String relationLink = bannerListAO.getBannerList().get(i).getRelationLink();

                    if (relationLink != null && !"".equals(relationLink)) {
                        // A link has the form key:id. For example "VIP:42" gives pageKey "VIP",
                        // which shows the VIP icon on this banner.
                        String[] spStr = relationLink.split(":");
                        String pageKey = spStr[0];
                        String pageId = spStr[1];

                        homeBannerView.showOrHideVipIcon(pageKey.equals("VIP"));

                    }

                    homeBannerView.setBrandName(brandName);
                    homeBannerView.setSubTitle(subTitle);

                    // A non-empty discount gets the localized "off" text appended, separated by a
                    // space.
                    if (discount != null && !"".equals(discount)) {
                        homeBannerView.setDiscount(discount + " "
                                + getString(R.string.promotion_off));
                    }

                    homeBannerView.setMessage(brandName, subTitle, discount);
                    homeBannerView.setDownloadImageUrl(url.trim());
                    views.add(homeBannerView);
                }
                // Views are handed to the adapter before the visibility and timer checks below.
                setPageViews(views);
                if (bannerListAO != null) {
                    if (bannerListAO.getBannerList().size() > 0) {
                        viewPagerContentHolder.setVisibility(View.VISIBLE);
                        itemViewPagerLinearLayout.setVisibility(View.VISIBLE);
                        defaultImgV.setVisibility(View.GONE);

                        // Only starts the timer when none is queued, so a reload does not queue a
                        // second advance loop.
                        if (!isSend) {
                            sendMessage();
                        }

                        // 如果viewPager显示的数量等于1，就不允许滚动故直接调用stopMessage()
                        if (bannerListAO.getBannerList().size() == 1 && isSend) {
                            stopMessage();
                        }

                    } else {
                        viewPagerContentHolder.setVisibility(View.GONE);
                        itemViewPagerLinearLayout.setVisibility(View.GONE);
                        defaultImgV.setVisibility(View.VISIBLE);
                    }

                } else {
                    viewPagerContentHolder.setVisibility(View.GONE);
                    itemViewPagerLinearLayout.setVisibility(View.GONE);
                    defaultImgV.setVisibility(View.VISIBLE);
                }

                // 多于一个banner时，触摸期间暂停自动播放
                if (bannerListAO.getBannerList().size() > 1) {
                    viewPagerContentHolder.setOnTouchListener(new View.OnTouchListener() {
                        public boolean onTouch(View v, MotionEvent event) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                case MotionEvent.ACTION_MOVE:
                                    isMoveView = false;
                                    if (isSend) {
                                        stopMessage();
                                    }
                                    break;
                                case MotionEvent.ACTION_UP:
                                    isMoveView = true;
                                    if (!isSend) {
                                        sendMessage();
                                    }
                                    break;
                            }
                            // Returning false lets the ViewPager still handle the swipe; the
                            // listener only pauses and resumes the timer.
                            return false;
                        }
                    });
                }

                // Refreshes the adapter after the views and listeners are set.
                notifyDataSetChangedViewPager();
            }

            @Override
            protected boolean handleException(Exception ex) {
                // If getBannerList threw, bannerListAO still holds the result of an earlier load,
                // if any, so earlier banners stay visible.
                if (bannerListAO != null) {
                    if (bannerListAO.getBannerList().size() > 0) {
                        viewPagerContentHolder.setVisibility(View.VISIBLE);
                        itemViewPagerLinearLayout.setVisibility(View.VISIBLE);
                        defaultImgV.setVisibility(View.GONE);
                    } else {
                        viewPagerContentHolder.setVisibility(View.GONE);
                        itemViewPagerLinearLayout.setVisibility(View.GONE);
                        defaultImgV.setVisibility(View.VISIBLE);
                    }

                } else {
                    viewPagerContentHolder.setVisibility(View.GONE);
                    itemViewPagerLinearLayout.setVisibility(View.GONE);
                    defaultImgV.setVisibility(View.VISIBLE);
                }

                // The base class decides the final handling and return value.
                return super.handleException(ex);
            }

        };
        getBannerListAsyncTask.execute();
    }

    /**
     * 输入所有滑动视图
     */
    public void setPageViews(List<View> views) {
        // Clears the indicator dots first; the adapter is built only on the first call and is
        // given this container.
        itemViewPagerLinearLayout.removeAllViews();
        viewPagerContentHolder.setOnPageChangeListener(this);
        // Later calls keep the existing adapter and only replace the banner click listener below.
        if (myViewPageAdapter == null) {
            myViewPageAdapter = new MyViewPageAdapter(views, itemViewPagerLinearLayout, getActivity());
            viewPagerContentHolder.setAdapter(myViewPageAdapter);
            myViewPageAdapter.notifyDataSetChanged();
        }
        myViewPageAdapter.setOnItemClickListener(new MyViewPageAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Looks up the banner by the position the adapter reports and reads the latest
                // bannerListAO at click time.
                BannerAO bannerAO = bannerListAO.getBannerList().get(position);

                // Start and end dates are formatted as yyyy.MM.dd and joined with " - " for the
                // image screen.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                String startDate = sdf.format(bannerAO.getStartDate());
                String endDate = sdf.format(bannerAO.getEndDate());
                String date = startDate + " - " + endDate;

                // The English subtitle is passed twice, as both the tips text and the products
                // text.
                openBannerLink(bannerAO.getRelationLink(), bannerAO.getViewImage(),
                        bannerAO.getEnSubTitle(), date, bannerAO.getBannerName(), bannerAO.getEnSubTitle(), bannerAO.getTitle());

            }
        });
    }

    /**
     * Does nothing before the first successful banner load has created the adapter.
     */
    public void notifyDataSetChangedViewPager() {
        if (myViewPageAdapter != null) {
            myViewPageAdapter.notifyDataSetChanged();
        }

    }

    public void removeViewPager() {
        if (viewPagerContentHolder != null) {
            viewPagerContentHolder.removeAllViews();
        }
        if (itemViewPagerLinearLayout != null) {
            itemViewPagerLinearLayout.removeAllViews();
        }
    }


    /**
     * Message 1 moves the pager one page forward and queues itself again after autoPlayInterval (5000
     * ms). While isMoveView is false an arriving message is dropped and not queued again, so the
     * loop ends until sendMessage runs. isSend is left as it was.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isMoveView) {
                switch (msg.what) {
                    case 1:
                        // The index is only incremented here; this method never wraps it back to
                        // zero.
                        int index = viewPagerContentHolder.getCurrentItem();
                        viewPagerContentHolder.setCurrentItem(index + 1, true);
                        mHandler.sendEmptyMessageDelayed(1, autoPlayInterval);
                        break;
                }
            }
        }

    };

    // 播放控制
    public void sendMessage() {
        // The first advance comes a full interval after the call, not right away.
        mHandler.sendEmptyMessageDelayed(1, autoPlayInterval);
        isSend = true;
    }

    public void stopMessage() {
        // Removes only a message still waiting in the queue and clears isSend, so onResume and the
        // touch release can start the loop again.
        mHandler.removeMessages(1);
        isSend = false;
    }

    /**
     * 无图片地址,则跳转相对应的专题页;
     * 有图片地址则跳转到ZoomingImageFragment
     */
    private void openBannerLink(String relationLink, String viewImage, String tips,
                            String date, String bannerName, String products, String tipsName) {

        // An empty or null link opens nothing, but the previous screen name below is still set.
        if (relationLink != null && !"".equals(relationLink)) {

            // Expects a key:id link; the id part becomes the argument of the detail screen.
            String[] spStr = relationLink.split(":");
            String pageKey = spStr[0];
            String pageId = spStr[1];

            SasaFragment sasaFragment = null;

            // 传递部件
            Bundle bundle = new Bundle();
            // Keys P, NP, EC, WN and VIP each select a detail screen and an argument name. Any
            // other key leaves sasaFragment null.
            if (pageKey.equals("P")) {
                sasaFragment = new PromotionDetailedFragment();
                bundle.putString("promotionId", pageId);

            } else if (pageKey.equals("NP")) {
                sasaFragment = new NewProductsDetailedFragment();
                bundle.putString("newProductsId", pageId);

            } else if (pageKey.equals("EC")) {
                sasaFragment = new EcouponDetailedFragment();
                bundle.putString("eCouponId", pageId);

            } else if (pageKey.equals("WN")) {
                sasaFragment = new WhatsNewDetailedFragment();
                bundle.putString("whatNewId", pageId);

            } else if (pageKey.equals("VIP")) {
                sasaFragment = new VipPromotionDetailedFragment();
                bundle.putString("VipId",pageId);
            }

            // A non-empty view image wins: the zoomable image screen is pushed, and the detail
            // screen built above is dropped.
            if (viewImage != null && !"".equals(viewImage)) {
                String retailPage = typeRetailPage(relationLink);
                ZoomingImageFragment zoomingImageFragment = new ZoomingImageFragment();
                Bundle bundleZooming = new Bundle();

                bundleZooming.putString("ViewImageUrl", viewImage);
                bundleZooming.putString("ViewImageTips", tips);
                bundleZooming.putString("ViewImageTypeName", tipsName);
                bundleZooming.putString("ViewImageDate", date);
                // The page type comes from typeRetailPage and is null when the key is not one of
                // the five known ones.
                bundleZooming.putString("ViewImageType", retailPage);
                bundleZooming.putString("Products", products);

                zoomingImageFragment.setArguments(bundleZooming);
                getNavigationFragment().pushFragment(zoomingImageFragment);
                sasaFragment = null;
            }

            if (sasaFragment != null) {
                // Marks the detail screen as opened from the home page.
                bundle.putString("byHomePage", "byHomePage");
                sasaFragment.setArguments(bundle);
                getNavigationFragment().pushFragment(sasaFragment);
            }
        }


        // Set after any push, for whichever screen reports next.
        getNavigationFragment().setPreviousScreenName("homepage");

    }

    /**
     * Maps the key before the first colon to a page type, for example "NP:7" gives "retail new
     * products"; any other key returns null.
     */
    private String typeRetailPage(String relationLink) {

        String retailPage = null;

        String[] spStr = relationLink.split(":");
        String pageKey = spStr[0];

        if (pageKey.equals("P")) {
            retailPage = "retail promotion";
        } else if (pageKey.equals("NP")) {
            retailPage = "retail new products";
        } else if (pageKey.equals("EC")) {
            retailPage = "retail coupon";
        } else if (pageKey.equals("WN")) {
            retailPage = "retail whats new";
        } else if (pageKey.equals("VIP")) {
            retailPage = "retail vip";
        }

        return retailPage;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        try {
            // The modulo maps a pager position onto a banner index, for example position 7 with 3
            // banners gives 1. With no banners the division by zero throws, and the empty catch
            // ignores it.
            myViewPageAdapter.setImageBackground(position % views.size());
        } catch (Exception e) {

        }
    }

    @Override
    public void onPageSelected(int position) {

    }

}
