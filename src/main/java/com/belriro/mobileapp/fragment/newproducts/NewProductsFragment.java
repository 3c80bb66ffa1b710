/*
 * Lists the current new-products promotions and sends each tap either to a promotion detail or to
 * an enlarged image. onCreateView reports a "new products" analytics screen view straight away,
 * records that name as the navigation fragment's previous screen, wires the list and its click
 * handler, then calls getData. getData starts a task that loads the list through ApiManager. On
 * success the task fills the adapter or shows the empty-state panel, and a failed load shows the
 * same panel. The first visible row at the time of a tap is kept across view rebuilds and restored
 * after each load.
 */
package com.belriro.mobileapp.fragment.newproducts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.adobe.mobile.Analytics;
import com.gt.cl.http.CLConnectionException;
import com.gt.cl.http.CLInvalidNetworkException;
import com.belriro.mobileapp.Constants;
import com.belriro.mobileapp.OmnitureConstants;
import com.belriro.mobileapp.R;
import com.belriro.mobileapp.adapter.NewProductsListAdapter;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.fragment.ZoomingImageFragment;
import com.belriro.mobileapp.manager.ApiManager;
import com.belriro.mobileapp.manager.CommonManager;
import com.belriro.mobileapp.pojo.ao.list.NewPromotionListAO;
import com.belriro.mobileapp.util.SaSaAsyncTask;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

public class NewProductsFragment extends SasaFragment {

    private TextView titleTxt;
    private ListView selectionLv;
    private NewProductsListAdapter newProductsListAdapter;
    private LinearLayout nullLl;
    private NewPromotionListAO newPromotionList;
    private SaSaAsyncTask<Void, Void, Void> getDataListAsyncTask;
    private ImageView iconImgV;
    private TextView messageTxt;
    private CommonManager commonManager;
    /**
     * First visible list row, saved on each tap. onDestroyView does not reset it, so when the view
     * is rebuilt the reload scrolls back to that row.
     */
    private int positionFirst;
    //获取单例模式中的二维码字符串
    private String qrcodeStr = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.page_promotion, null);
        commonManager = CommonManager.getInstance();
        if (commonManager != null) {
            qrcodeStr = commonManager.getQrcodeStr();
        }

        // 添加统计
        HashMap<String, Object> pdata = new HashMap<String, Object>();
        // Same customer-type rule as the detail screen: "vip" with the VIP number attached when a
        // QR code string is held, otherwise "new".
        String customerType;
        if (qrcodeStr != null) {
            pdata.put(OmnitureConstants.S_VIPNUMBER, qrcodeStr);
            customerType = "vip";
        } else {
            customerType = "new";
        }
        pdata.put(OmnitureConstants.S_SCREENNAME, "new products");
        pdata.put(OmnitureConstants.S_SITESECTION, "retail new products");
        pdata.put(OmnitureConstants.S_LANGUAGE, Constants.Language.getCurrentLanguageStr());
        pdata.put(OmnitureConstants.S_APPSECTION, "retail");
        pdata.put(OmnitureConstants.S_CUSTOMERTYPE, customerType);
        if (getNavigationFragment().getPreviousScreenName() != null
                && !"".equals(getNavigationFragment().getPreviousScreenName())) {
            pdata.put(OmnitureConstants.S_PREVIOUSSCREENNAME, getNavigationFragment().getPreviousScreenName());
        }
        // Sent when the view is created, before the list loads, so the view is reported even if
        // the load later fails.
        Analytics.trackState("new products", pdata);

        // The detail screen reads this value as its previous-screen name when it reports its own
        // view.
        getNavigationFragment().setPreviousScreenName("new products");

        titleTxt = (TextView) view.findViewById(R.id.page_promotion_titleTxt);
        selectionLv = (ListView) view.findViewById(R.id.page_promotion_selectionLv);
        nullLl = (LinearLayout) view.findViewById(R.id.page_promotion_nullLl);
        iconImgV = (ImageView) view.findViewById(R.id.page_promotion_nullLl_iconImgV);
        messageTxt = (TextView) view.findViewById(R.id.page_promotion_nullLl_messageTxt);


        titleTxt.setText(getString(R.string.home_new_products));
        newProductsListAdapter = new NewProductsListAdapter(getActivity());
        selectionLv.setAdapter(newProductsListAdapter);
        selectionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A tap on the position equal to the list size does nothing. With 3 promotions,
                // positions 0 to 2 open a screen and position 3 does not, but the scroll position
                // below is still saved.
                if (position != newPromotionList.getNewPromotionList().size()) {
                    // Type "D" opens NewProductsDetailedFragment with only the promotion id. No
                    // "byHomePage" argument is added here, so a campaign reported by that screen
                    // takes its fixed "retail-new products-promo" form.
                    if (newPromotionList.getNewPromotionList().get(position).getType().equals("D")) {

                        String newProductsId = newPromotionList.getNewPromotionList().get(position).getNewProductsId();
                        NewProductsDetailedFragment newProductsDetailedFragment = new NewProductsDetailedFragment();

                        Bundle bundle = new Bundle();
                        bundle.putString("newProductsId", newProductsId);

                        newProductsDetailedFragment.setArguments(bundle);

                        getNavigationFragment().pushFragment(newProductsDetailedFragment);
                    } else {
                        //类型不是D时，跳转到放大的图片页
                        ZoomingImageFragment zoomingImageFragment = new ZoomingImageFragment();
                        // Any other type opens ZoomingImageFragment with the view image URL, the
                        // English and local brand names, the fixed section "retail new products"
                        // and a date range.
                        Bundle bundle = new Bundle();
                        bundle.putString("ViewImageUrl", newPromotionList.getNewPromotionList().get(position)
                                .getViewImage());
                        bundle.putString("ViewImageTips", newPromotionList.getNewPromotionList().get(position)
                                .getEnBrandName());
                        bundle.putString("ViewImageTypeName", newPromotionList.getNewPromotionList().get(position)
                                .getBrandName());
                        bundle.putString("ViewImageType", "retail new products");
                        bundle.putString("Products", newPromotionList.getNewPromotionList().get(position)
                                .getEnBrandName());

                        // Both dates are formatted as yyyy.MM.dd and joined with " - " into the
                        // single "ViewImageDate" string.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                        String startDate = format.format(newPromotionList.getNewPromotionList().get(position)
                                .getStartDate());
                        String endDate = format.format(newPromotionList.getNewPromotionList().get(position).getEndDate());
                        String date = startDate + " - " + endDate;
                        bundle.putString("ViewImageDate", date);

                        zoomingImageFragment.setArguments(bundle);
                        getNavigationFragment().pushFragment(zoomingImageFragment);
                    }
                }
                positionFirst = selectionLv.getFirstVisiblePosition();
            }

        });

        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        selectionLv = null;
        newProductsListAdapter = null;
        newPromotionList = null;
        // Cancels the pending fetch and drops the views it would touch; positionFirst is left as
        // is for the next view.
        if (getDataListAsyncTask != null) {
            getDataListAsyncTask.cancel(true);
        }
        getDataListAsyncTask = null;
        titleTxt = null;
    }


    /**
     * Only one list fetch is held in the field, and a repeat call cancels the previous one first.
     */
    private void getData() {
        if (getDataListAsyncTask != null) {
            getDataListAsyncTask.cancel(true);
            getDataListAsyncTask = null;
        }

        getDataListAsyncTask = new SaSaAsyncTask<Void, Void, Void>(getActivity()) {

            @Override
            protected Void doInBackground(Void params) throws CLConnectionException, CLInvalidNetworkException,
                    XmlPullParserException {
                newPromotionList = ApiManager.getInstance().getNewPromotionList();
                return null;
            }

            @Override
            protected void doOnSuccess(Void result) {
                // A null list or one with no entries counts as empty: the list is hidden and the
                // panel shows the empty new-products icon and message.
                if (newPromotionList != null && newPromotionList.getNewPromotionList().size() > 0) {
                    newProductsListAdapter.setDataList(newPromotionList.getNewPromotionList());
                    newProductsListAdapter.notifyDataSetChanged();
                    selectionLv.setVisibility(View.VISIBLE);
                    nullLl.setVisibility(View.GONE);
                } else {
                    nullLl.setVisibility(View.VISIBLE);
                    iconImgV.setImageResource(R.drawable.newproduct_empty);
                    messageTxt.setText(R.string.null_newProducts_message);
                    selectionLv.setVisibility(View.GONE);
                }

                // Runs in both branches and restores the row saved at the last tap. Before any tap
                // it is 0, which is the top of the list.
                selectionLv.setSelection(positionFirst);

            }

            // A failure shows the same empty-state panel as an empty result, then returns whatever
            // the parent class's handling returns.
            @Override
            protected boolean handleException(Exception ex) {
                nullLl.setVisibility(View.VISIBLE);
                iconImgV.setImageResource(R.drawable.newproduct_empty);
                messageTxt.setText(R.string.null_newProducts_message);
                selectionLv.setVisibility(View.GONE);
                return super.handleException(ex);
            }

        };
        getDataListAsyncTask.execute();
    }


}
