/*
 * Lists VIP promotions as DetailedDescriptionSelectionListCell rows, one per VipAO, followed by
 * one extra SaSaPerchView row at the end. setDataList replaces the list. getView picks the row
 * kind by position and fills each promotion cell with brand, title, discount, date range and
 * banner URL.
 */
package com.belriro.mobileapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.belriro.mobileapp.component.DetailedDescriptionSelectionListCell;
import com.belriro.mobileapp.component.SaSaPerchView;
import com.belriro.mobileapp.pojo.ao.VipAO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class VipPromotionListAdapter extends BaseAdapter {

    /* Customized Fields */
    private Context mContext;
    /**
     * Starts empty so getCount returns 1 before setDataList is called.
     */
    private List<VipAO> dataList = new ArrayList<VipAO>();

    public VipPromotionListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stored by reference and must be non-null, since getCount calls size on it.
     */
    public void setDataList(List<VipAO> list) {
        this.dataList = list;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    public int getCount() {
        // The extra row is the trailing SaSaPerchView; four promotions give 5 rows, and position 4
        // is the last.
        return dataList.size() + 1;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    public Object getItem(int position) {
        // The trailing row has no data item, so it returns null.
        return position < dataList.size() ? dataList.get(position) : null;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    public long getItemId(int position) {
        return position;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout relativeLayout = null;
        // The last position always gets the SaSaPerchView. A passed-in view is reused there only
        // if it is already one.
        if (position == getCount() - 1) {
            SaSaPerchView sasaPerchView;
            if (convertView == null) {
                sasaPerchView = new SaSaPerchView(mContext);
            } else if (convertView instanceof SaSaPerchView) {
                sasaPerchView = (SaSaPerchView) convertView;
            } else {
                sasaPerchView = new SaSaPerchView(mContext);
            }
            relativeLayout = sasaPerchView;
        } else {
            DetailedDescriptionSelectionListCell detailedDescriptionSelectionListCell;
            // A passed-in view is reused only when it is a promotion cell. The list may hand back
            // the trailing view here, and casting it would throw ClassCastException.
            if (convertView == null) {
                detailedDescriptionSelectionListCell = new DetailedDescriptionSelectionListCell(
                        mContext);
            } else if (convertView instanceof DetailedDescriptionSelectionListCell) {
                detailedDescriptionSelectionListCell = (DetailedDescriptionSelectionListCell) convertView;
            } else {
                detailedDescriptionSelectionListCell = new DetailedDescriptionSelectionListCell(
                        mContext);
            }
            relativeLayout = detailedDescriptionSelectionListCell;

            // Stays null when no promotion is picked, and then the cell keeps whatever text it
            // showed before.
            VipAO vipAO = null;
            if (dataList.size() - 1 >= 0) {
                if (position == dataList.size()) {
                    vipAO = dataList.get(position - 1);
                } else {
                    vipAO = dataList.get(position);
                }
            }

            if (vipAO != null) {
                String brandName = vipAO.getBrandName().trim();
                String promotionName = vipAO.getSubTitle().trim();
                String discount = vipAO.getDiscount().trim();
                String vipUrl = vipAO.getBannerImage();
                // Both dates are formatted as "yyyy.MM.dd" and joined with " - " for the date
                // line.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
                String startDate = dateFormat.format(vipAO.getStartDate());
                String endDate = dateFormat.format(vipAO.getEndDate());
                String date = startDate + " - " + endDate;
                // The date is hidden only when the trimmed flag is "N". A null flag shows it, as
                // a new cell does.
                if(vipAO.getShowExpires() != null) {
                    detailedDescriptionSelectionListCell.isShowDate(!vipAO.getShowExpires().trim().equals("N"));
                } else {
                    detailedDescriptionSelectionListCell.isShowDate(true);
                }
                detailedDescriptionSelectionListCell.setBrandName(brandName);
                detailedDescriptionSelectionListCell
                        .setPromotionName(promotionName);
                detailedDescriptionSelectionListCell.setDiscount(discount);
                // The same brand, promotion name and discount strings also go to setMessage,
                // besides their separate setters.
                detailedDescriptionSelectionListCell.setMessage(brandName, promotionName, discount);
                detailedDescriptionSelectionListCell.setDate(date);
                detailedDescriptionSelectionListCell.setBannerUrl(vipUrl);
                detailedDescriptionSelectionListCell.showVipTab();
            }

        }

        return relativeLayout;
    }

}
