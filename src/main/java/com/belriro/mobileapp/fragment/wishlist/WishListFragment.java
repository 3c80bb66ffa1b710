/*
 * Shows the saved wish list: stored products are read from SQLManager, and their IDs are sent to
 * ApiManager in a background task. The returned WishListAO feeds WishListAdapter or, when missing
 * or empty, an empty-state panel. The view also reports a screen-state event to Adobe Analytics on
 * creation. A like tap in the adapter opens a confirmation dialog, and its confirm button removes
 * the product from productList and from the local store, then refreshes the list. productList,
 * wishListAO and showOfflineMessage are written by the load task and its callbacks and read by the
 * dialog and the success callback.
 */
package com.belriro.mobileapp.fragment.wishlist;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adobe.mobile.Analytics;
import com.gt.cl.http.CLConnectionException;
import com.gt.cl.http.CLInvalidNetworkException;
import com.belriro.mobileapp.Constants;
import com.belriro.mobileapp.OmnitureConstants;
import com.belriro.mobileapp.R;
import com.belriro.mobileapp.adapter.WishListAdapter;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.manager.ApiManager;
import com.belriro.mobileapp.manager.CommonManager;
import com.belriro.mobileapp.manager.SQLManager;
import com.belriro.mobileapp.pojo.ao.ProductAO;
import com.belriro.mobileapp.pojo.ao.list.WishListAO;
import com.belriro.mobileapp.util.SaSaAsyncTask;
import com.belriro.mobileapp.util.SaSaUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class WishListFragment extends SasaFragment {
    private ListView selectionLv;
    private SaSaAsyncTask<Void, Void, Void> getDataDetailAsyncTask;
    private WishListAO wishListAO;
    private WishListAdapter wishListAdapter;
    private LinearLayout nullLl;
    private ImageView iconImgV;
    private TextView messageTxt;
    private RelativeLayout titleRl;
    private TextView titleTxt;
    /**
     * Products returned by the last load, searched and shrunk by the removal dialog; it starts
     * empty, so a search before any load finds nothing.
     */
    private List<ProductAO> productList = new ArrayList<ProductAO>();
    /**
     * Cleared after any load failure, which keeps later successful loads from also showing the
     * offline dialog.
     */
    private boolean showOfflineMessage = true;
    private CommonManager commonManager;
    private String qrcodeStr = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_promotion_detailed, null);

        commonManager = CommonManager.getInstance();
        if (commonManager != null) {
            qrcodeStr = commonManager.getQrcodeStr();
        }
        HashMap<String, Object> pdata = new HashMap<String, Object>();
        String customerType;
        // A non-null qrcode string marks the visitor as "vip" and is sent as the VIP number;
        // otherwise the customer type is "new".
        if (qrcodeStr != null) {
            pdata.put(OmnitureConstants.S_VIPNUMBER, qrcodeStr);
            customerType = "vip";
        } else {
            customerType = "new";
        }
        pdata.put(OmnitureConstants.S_SCREENNAME, "wish list");
        pdata.put(OmnitureConstants.S_SITESECTION, "retail wish list");
        pdata.put(OmnitureConstants.S_LANGUAGE, Constants.Language.getCurrentLanguageStr());
        pdata.put(OmnitureConstants.S_APPSECTION, "retail");
        pdata.put(OmnitureConstants.S_CUSTOMERTYPE, customerType);
        // The previous screen is added only when it is non-null and non-empty.
        if (getNavigationFragment().getPreviousScreenName() != null
                && !"".equals(getNavigationFragment().getPreviousScreenName())) {
            pdata.put(OmnitureConstants.S_PREVIOUSSCREENNAME, getNavigationFragment().getPreviousScreenName());
        }
        Analytics.trackState("wish list", pdata);
        // Set after tracking so the next tracked screen reports the wish list as its predecessor.
        getNavigationFragment().setPreviousScreenName("wish list");

        titleRl = (RelativeLayout) view.findViewById(R.id.page_promotion_detailed_titleRl);
        titleTxt = (TextView) view.findViewById(R.id.page_promotion_detailed_titleTxt);
        selectionLv = (ListView) view.findViewById(R.id.page_promotion_detailed_selectionLv);
        nullLl = (LinearLayout) view.findViewById(R.id.page_promotion_detailed_nullLl);
        iconImgV = (ImageView) view.findViewById(R.id.page_promotion_detailed_nullLl_iconImgV);
        messageTxt = (TextView) view.findViewById(R.id.page_promotion_detailed_nullLl_messageTxt);

        selectionLv.setDivider(getActivity().getResources().getDrawable(R.drawable.general_line_white));

        wishListAdapter = new WishListAdapter(getActivity(), this);
        selectionLv.setAdapter(wishListAdapter);

        titleRl.setVisibility(View.VISIBLE);
        titleTxt.setText(R.string.home_wish_list);
        // Each like tap on a row asks for confirmation before anything is removed.
        wishListAdapter.setLikeListener(new WishListAdapter.LikeListener() {
            @Override
            public void onLikeClick(ProductAO productAO) {
                showMessageDialog(productAO);

            }
        });

        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        selectionLv = null;
        wishListAdapter = null;
        productList = null;
        // The pending load is cancelled because the views it would fill are being released here.
        if (getDataDetailAsyncTask != null) {
            getDataDetailAsyncTask.cancel(true);
        }
        getDataDetailAsyncTask = null;
        titleRl = null;
        titleTxt = null;
    }

    private void getData() {
        // Any earlier load is cancelled first, so at most one load task is held at a time.
        if (getDataDetailAsyncTask != null) {
            getDataDetailAsyncTask.cancel(true);
            getDataDetailAsyncTask = null;
        }
        getDataDetailAsyncTask = new SaSaAsyncTask<Void, Void, Void>(getActivity()) {
            @Override
            protected void doOnSuccess(Void result) {
                // Success can arrive while offline, because the API is only called when stored IDs
                // exist; in that case the offline message is shown unless an earlier failure
                // cleared the flag.
                if (!SaSaUtil.isNetworkConnected(getActivity()) && showOfflineMessage) {
                    SaSaUtil.showMessageDialog(R.string.off_line_wrong_message, getActivity());
                }
                // A null result and an empty product list both lead to the empty-state panel.
                if (wishListAO != null && wishListAO.getProductList().size() > 0) {
                    wishListAdapter.setData(wishListAO);
                    wishListAdapter.notifyDataSetChanged();
                    selectionLv.setVisibility(View.VISIBLE);
                    nullLl.setVisibility(View.GONE);
                } else {
                    nullLl.setVisibility(View.VISIBLE);
                    iconImgV.setImageResource(R.drawable.wishlist_empty);
                    messageTxt.setText(R.string.null_wish_list_message);
                    selectionLv.setVisibility(View.GONE);
                }
            }

            @Override
            protected boolean handleException(Exception ex) {
                // Turned off before the empty state is shown, so later loads do not pair a failure
                // with the offline dialog.
                showOfflineMessage = false;
                nullLl.setVisibility(View.VISIBLE);
                iconImgV.setImageResource(R.drawable.wishlist_empty);
                messageTxt.setText(R.string.null_wish_list_message);
                selectionLv.setVisibility(View.GONE);
                return super.handleException(ex);
            }

            @Override
            protected Void doInBackground(Void params) throws CLConnectionException, CLInvalidNetworkException, XmlPullParserException {
                List<String> ids = new ArrayList<String>();
                // Stored products supply only their IDs; the product details shown come from the
                // API.
                List<ProductAO> processingProductList = SQLManager.getInstance().query();
                for (int i = 0; i < processingProductList.size(); i++) {
                    ids.add(processingProductList.get(i).getProductId());
                }
                // With no stored IDs the API is skipped and wishListAO keeps whatever value it
                // had, which is null on a first load, so doOnSuccess shows the empty state.
                if (ids.size() > 0) {
                    wishListAO = ApiManager.getInstance().getWishList(ids);
                    if (wishListAO != null) {
                        // productList is replaced only when the API returns a result; otherwise it
                        // keeps its earlier contents.
                        productList = wishListAO.getProductList();
                    }
                }
                return null;
            }
        };
        getDataDetailAsyncTask.execute();
    }

    /**
     * Linear search on product ID rather than object identity, returning the first matching index
     * or -1; for example, IDs [A, B, C] and a product with ID B give 1.
     */
    private int searchPositionByProductAO(ProductAO productAO) {
        int position = -1;
        for (int i = 0; i < productList.size(); i++) {
            if (productAO.getProductId().equals(productList.get(i).getProductId())) {
                position = i;
                break;
            }
        }
        return position;
    }

    private void showMessageDialog(final ProductAO productAO) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(R.string.remove_message);
        // The neutral button only dismisses the dialog; confirmation sits on the negative button.
        builder.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });
        builder.setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                HashMap<String, Object> pdata = new HashMap<String, Object>();
                pdata.put(OmnitureConstants.S_ACTIONREMOVEWISHLIST, "1");
                pdata.put(OmnitureConstants.S_APPSECTION, "retail");
                pdata.put(OmnitureConstants.PRODUCTS, productAO.getEnBrandName() + " " + productAO.getEnProductName());
                // The removal is tracked before the search, so it is reported even when the
                // product is not found in productList.
                Analytics.trackState("RemoveFromWishList", pdata);
                int position = searchPositionByProductAO(productAO);
                // Only a product found in productList is deleted from the local store; an unknown
                // one leaves both the list and the store unchanged.
                if (position >= 0) {
                    productList.remove(position);
                    SQLManager.getInstance().delete(productAO);
                }
                // Redraws the adapter, which was given wishListAO in doOnSuccess, after
                // productList has changed.
                wishListAdapter.notifyDataSetChanged();
                // When the last product is removed, the list is swapped for the same empty-state
                // panel that an empty load shows.
                if (productList.size() <= 0) {
                    nullLl.setVisibility(View.VISIBLE);
                    iconImgV.setImageResource(R.drawable.wishlist_empty);
                    messageTxt.setText(R.string.null_wish_list_message);
                    selectionLv.setVisibility(View.GONE);
                }
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }
}
