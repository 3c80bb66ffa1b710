/*
 * Backs a list screen for one VIP promotion: row 0 is a DetailedDescriptionCell header filled from
 * a VipAO, and each later row is a DetailedDescriptionListCell for one ProductAO from the same
 * VipDetailAO. Until setData runs, the product list is empty and the VipAO is null, so getCount is
 * 1 and the header shows no text. getView reuses a passed-in cell only when it is the kind the row
 * needs, then fills it. It also attaches listeners that open a zoomed image, toggle the product in
 * the SQLManager wishlist with Adobe Analytics tracking, or start sharing through the fragment's
 * main activity.
 */
package com.belriro.mobileapp.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.adobe.mobile.Analytics;
import com.belriro.mobileapp.OmnitureConstants;
import com.belriro.mobileapp.R;
import com.belriro.mobileapp.component.DetailedDescriptionCell;
import com.belriro.mobileapp.component.DetailedDescriptionListCell;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.fragment.ZoomingImageFragment;
import com.belriro.mobileapp.manager.SQLManager;
import com.belriro.mobileapp.pojo.ao.ProductAO;
import com.belriro.mobileapp.pojo.ao.VipAO;
import com.belriro.mobileapp.pojo.ao.detail.VipDetailAO;
import com.belriro.mobileapp.util.SaSaUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class VipDetailedDescriptionListAdapter extends BaseAdapter {

    /* Customized Fields */
    private Context mContext;
    /**
     * Used inside click handlers to reach the navigation fragment and the main activity.
     */
    private SasaFragment sasaFragment;
    /**
     * Starts as an empty list so getCount and getItem work before setData is called.
     */
    private List<ProductAO> productList = new ArrayList<ProductAO>();
    private VipAO vipAO;
    /**
     * Kept so each product row can read getSystemTime when it computes the expiry count.
     */
    private VipDetailAO vipDetailAO;

    public VipDetailedDescriptionListAdapter(Context context, SasaFragment fragment) {
        mContext = context;
        sasaFragment = fragment;
    }

    /**
     * Takes the product list, the header object and the time source from one detail object. The
     * list is stored by reference and must be non-null, since getCount calls size on it. No
     * notifyDataSetChanged call is made here.
     */
    public void setData(VipDetailAO vipDetailAO) {
        this.productList = vipDetailAO.getProductList();
        this.vipAO = vipDetailAO.getVipAO();
        this.vipDetailAO = vipDetailAO;
    }

    /**
     * One header row plus one row per product; three products give 4 rows.
     */
    public int getCount() {
        return productList.size() + 1;
    }

    public Object getItem(int position) {

        // Position 0 maps to the header VipAO and position p from 1 up maps to productList[p - 1],
        // so position 2 returns the second product.
        return position == 0 ? vipAO : productList.get(position - 1);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds or refreshes the view for a row. Position 0 yields the header cell and every other
     * position yields a product cell. The result is returned as the RelativeLayout both cell kinds
     * are assigned to.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout mRelativeLayout = null;
        if (position == 0) {
            DetailedDescriptionCell mDetailedDescriptionCell;
            // A passed-in view is reused only when it is already a header cell. The list can hand
            // back a product cell here, and casting that one would throw ClassCastException.
            if (convertView == null) {
                mDetailedDescriptionCell = new DetailedDescriptionCell(mContext);
                mRelativeLayout = mDetailedDescriptionCell;
            } else if (convertView instanceof DetailedDescriptionCell) {
                mDetailedDescriptionCell = (DetailedDescriptionCell) convertView;
                mRelativeLayout = mDetailedDescriptionCell;
            } else {
                mDetailedDescriptionCell = new DetailedDescriptionCell(mContext);
                mRelativeLayout = mDetailedDescriptionCell;
            }

            // Header text is filled only once setData has supplied a VipAO. Every getter that is
            // trimmed here must return non-null.
            if(vipAO!=null){
                String brandName = vipAO.getBrandName().trim();
                String bannerContent = vipAO.getSubTitle().trim();
                String discount = vipAO.getDiscount().trim();
                String descriptionOrTCTWV = vipAO.getDescription().trim();
                String bannerUrl = vipAO.getBannerImage();

                mDetailedDescriptionCell.setBannerName(brandName);
                mDetailedDescriptionCell.setBannerContent(bannerContent);
                mDetailedDescriptionCell.setDiscount(discount);
                mDetailedDescriptionCell.setDescriptionOrTCTWV(descriptionOrTCTWV);
                mDetailedDescriptionCell.setBannerUrl(bannerUrl);

                // The view button is added only when a zoom image URL is present and not empty.
                if (!"".equals(vipAO.getViewImage()) && vipAO.getViewImage() != null) {
                    mDetailedDescriptionCell.showViewBtn(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {// 放大图 --- 查看更多 (图)
                            // The handler reads the vipAO field when it is clicked, not when the
                            // row is bound, so a later setData changes what an already shown
                            // header button opens.
                            ZoomingImageFragment zoomingImageFragment = new ZoomingImageFragment();
                            Bundle mBundle = new Bundle();
                            mBundle.putString("ViewImageUrl", vipAO.getViewImage());
                            mBundle.putString("ViewImageTips", vipAO.getEnBrandName());
                            mBundle.putString("ViewImageTypeName", vipAO.getBrandName());
                            mBundle.putString("ViewImageType", "retail vip");
                            mBundle.putString("FormView", "formView");
                            mBundle.putString("Products", vipAO.getEnBrandName());
                            // Start and end dates are formatted as "yyyy.MM.dd" and joined with "
                            // - " for the zoom page.
                            SimpleDateFormat dateFormat = new SimpleDateFormat(
                                    "yyyy.MM.dd");
                            String startDate = dateFormat.format(vipAO
                                    .getStartDate());
                            String endDate = dateFormat.format(vipAO
                                    .getEndDate());
                            String date = startDate + " - " + endDate;
                            mBundle.putString("ViewImageDate", date);
                            zoomingImageFragment.setArguments(mBundle);
                            // The zoom page is pushed onto the fragment's navigation stack, with
                            // the bundle built above as its arguments.
                            sasaFragment.getNavigationFragment()
                                    .pushFragment(
                                            zoomingImageFragment);
                        }
                    });
                }
            }
            // Runs outside the null check, so the header gets the VIP tab even before setData has
            // supplied a VipAO.
            mDetailedDescriptionCell.showVipTab();
        } else {

            DetailedDescriptionListCell productDetailCell;
            // Same reuse rule as the header: a passed-in view of the other row kind is not cast
            // but replaced by a new product cell.
            if ((convertView == null)) {

                productDetailCell = new DetailedDescriptionListCell(
                        mContext);
            } else if (convertView instanceof DetailedDescriptionListCell) {
                productDetailCell = (DetailedDescriptionListCell) convertView;
            } else {
                productDetailCell = new DetailedDescriptionListCell(
                        mContext);
            }
            mRelativeLayout = productDetailCell;

            // Product rows are offset by one for the header, so position 1 reads productList[0].
            final ProductAO productAO = productList.get(position - 1);
            String tips = productAO.getTips().trim();
            final String productName = productAO.getBrandName().trim();
            final String subtitle = productAO.getProductName().trim();
            String originalPrice = SaSaUtil.priceDoubleFormat(productAO
                    .getOriginalPrice().trim());
            final String discountPrice = SaSaUtil.priceDoubleFormat(productAO
                    .getDiscountPrice().trim());
            String discount = productAO.getDiscount().trim();
            final Date startDate = productAO.getStartDate();
            final Date endDate = productAO.getEndDate();
            // The reference time comes from the detail object rather than the device clock. It is
            // passed with the product end date to SaSaUtil.getExpiredDate.
            Date systemTime = vipDetailAO.getSystemTime();

            String purchaseCondition = productAO.getPurchaseCondition()
                    .trim();

            int expiredTime = SaSaUtil.getExpiredDate(systemTime, endDate);
            String strExpiredTime = String.valueOf(expiredTime);
            String showExpiredDate = mContext.getString(R.string.promotion_expires);
            // Each literal "%s" in the localized expiry string is replaced with that count, so a
            // result of 5 turns "%s" into "5". replaceAll treats "%s" as a regex that matches the
            // two characters literally.
            String expiredDate = showExpiredDate.replaceAll("%s",
                    strExpiredTime);
            final String productThumbnailUrl = productAO.getProductThumbnail();
            final String products = productAO.getEnProductName().trim();
            productAO.getEnBrandName().trim();
            // The expiry line is hidden only when the trimmed flag is "N"; any other value shows
            // it. A null flag shows it too, so a recycled cell does not keep its previous state.
            if(productAO.getProductShowExpires() !=null)
                productDetailCell.isShowExpiredDate(!productAO.getProductShowExpires().trim().equals("N"));
            else
                productDetailCell.isShowExpiredDate(true);

            productDetailCell.setTips(tips);
            productDetailCell.setProductName(productName);
            productDetailCell.setSubTitle(subtitle);
            // Adds the localized price label before the formatted price. The field is cleared
            // when formatting yields an empty string.
            if (!"".equals(originalPrice) && originalPrice != null) {
                productDetailCell
                        .setOriginalPrice(mContext
                                .getString(R.string.promotion_price)
                                + " "
                                + originalPrice);
            } else {
                productDetailCell.setOriginalPrice("");
            }
            // The discounted price gets the same label and is also kept final for the share
            // handler below.
            if (!"".equals(discountPrice) && discountPrice != null) {
                productDetailCell
                        .setDiscountPrice(mContext
                                .getString(R.string.promotion_price)
                                + " "
                                + discountPrice);
            } else {
                productDetailCell.setDiscountPrice("");
            }
            // The discount is followed by the localized "off" label and is cleared when empty.
            if (!"".equals(discount) && discount != null) {
                productDetailCell
                        .setDiscount(discount
                                + " "
                                + mContext
                                .getString(R.string.promotion_detailed_off));
            } else {
                productDetailCell.setDiscount("");
            }
            productDetailCell
                    .setExpiredDate(expiredDate);
            productDetailCell
                    .setPurchaseCondition(purchaseCondition);
            productDetailCell
                    .setProductThumbnailUrl(productThumbnailUrl);
            // A new listener is set on every bind. Because it captures this row's final locals, a
            // recycled cell's buttons act on the product now shown in it.
            productDetailCell
                    .setOnLikeListener(new DetailedDescriptionListCell.OnLikeListener() {

                        @Override
                        public void onLikeClick(
                                DetailedDescriptionListCell cell) {
                            // Toggles wishlist membership. If queryById reports the product as
                            // stored, it is deleted and the like image is switched off; otherwise
                            // it is inserted and switched on. Each branch sends an Analytics state
                            // with its action flag set to "1", section "retail", and the English
                            // brand and product names joined by a space.
                            if (SQLManager.getInstance().queryById(
                                    productAO.getProductId())) {
                                cell.setLikeImage(false);

                                SQLManager.getInstance().delete(productAO);
                                HashMap<String, Object> pdata = new HashMap<String, Object>();
                                pdata.put(OmnitureConstants.S_ACTIONREMOVEWISHLIST, "1");
                                pdata.put(OmnitureConstants.S_APPSECTION, "retail");
                                pdata.put(OmnitureConstants.PRODUCTS,
                                        productAO.getEnBrandName() + " " + productAO.getEnProductName());
                                Analytics.trackState("RemoveFromWishList",pdata);
                            } else {
                                cell.setLikeImage(true);
                                SQLManager.getInstance().insert(productAO);
                                HashMap<String, Object> pdata = new HashMap<String, Object>();
                                pdata.put(OmnitureConstants.S_ACTIONADDWISHLIST, "1");
                                pdata.put(OmnitureConstants.S_APPSECTION, "retail");
                                pdata.put(OmnitureConstants.PRODUCTS,
                                        productAO.getEnBrandName() + " " + productAO.getEnProductName());
                                Analytics.trackState("AddToWishList",pdata);
                            }
                        }

                        @Override
                        public void onShareClick() {
                            // Sets the share image URL, opens the share dialog, then passes the
                            // message fields. The date here is joined with "-" and no spaces. The
                            // view image is read from the vipAO field at click time.
                            sasaFragment.getMainActivity().setShareBitmapUrl(
                                    productThumbnailUrl);
                            sasaFragment.getMainActivity().showShareDialog();
                            SimpleDateFormat dateFormat = new SimpleDateFormat(
                                    "yyyy.MM.dd");
                            String startTime = dateFormat.format(startDate);
                            String endTime = dateFormat.format(endDate);
                            String date = startTime + "-" + endTime;
                            sasaFragment.getMainActivity().setProductMessage(
                                    discountPrice, productName, date,
                                    vipAO.getViewImage(), products, subtitle);

                        }
                    });
            // The like image is refreshed from the database on every bind, so a recycled cell does
            // not keep the previous product's liked state.
            productDetailCell.setLikeImage(SQLManager
                    .getInstance().queryById(productAO.getProductId()));
        }

        return mRelativeLayout;
    }


}
