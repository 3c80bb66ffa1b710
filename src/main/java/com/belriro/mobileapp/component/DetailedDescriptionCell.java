/*
 * Builds a promotion detail block from an inflated layout. It holds a banner scaled to the screen
 * width, a bar code image, message and description text, and an optional HTML description in a
 * WebView. Each constructor inflates the layout and looks up the child views once through
 * initView, and callers then fill the block through the setters. The message and description
 * setters hide their view on empty input, while the banner name, content and discount setters only
 * ever reveal their views and the shared message area. The web view is released with
 * destroyWebView, and no HTML setter may be called after that.
 */
package com.belriro.mobileapp.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belriro.mobileapp.R;

public class DetailedDescriptionCell extends RelativeLayout {
	private ImageView vipTabImgV;
	private DownloadImageView bannerImgV;
	private RelativeLayout bannerRl;
	private RelativeLayout viewRl;
	private WebView descriptionOrTCWV;
	private TextView messageTxt;
	private TextView descriptionOrTCTxt;
	private TextView bannerNameTxt;
	private TextView bannerContentTxt;
	private TextView discountTxt;
	private DownloadImageView barCodeImgV;
	private RelativeLayout messageRl;

	public DetailedDescriptionCell(Context context) {
		super(context);
		initView();
	}
	public DetailedDescriptionCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	public DetailedDescriptionCell(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Must run before any setter, because every view field is looked up here from the inflated
	 * layout.
	 */
	private void initView() {
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_detailed_description_cell, this);
		vipTabImgV = (ImageView)findViewById(R.id.view_promotion_detailed_description_cell_vipTabImgV);
		bannerImgV = (DownloadImageView)findViewById(R.id.view_promotion_detailed_description_cell_bannerImgV);
		bannerRl = (RelativeLayout)findViewById(R.id.view_promotion_detailed_description_cell_bannerRl);
		viewRl = (RelativeLayout)findViewById(R.id.view_promotion_detailed_description_cell_viewRl);
		messageRl = (RelativeLayout)findViewById(R.id.view_detailed_description_cell_messageRl);

		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		// Banner height follows the screen width
		ViewGroup.LayoutParams layoutParams = bannerRl.getLayoutParams();
		// A screen 1080 pixels wide gives a banner 637 pixels high (1080 × 0.59 = 637.2, truncated
		// by the cast).
		layoutParams.height = (int)(dm.widthPixels * 0.59);

		bannerRl.setLayoutParams(layoutParams);

		messageTxt = (TextView)findViewById(R.id.view_detailed_description_cell_messageTxt);
		descriptionOrTCTxt = (TextView)findViewById(R.id.view_detailed_description_cell_descriptionOrTCTxt);
		descriptionOrTCWV = (WebView)findViewById(R.id.view_detailed_description_cell_descriptionOrTCWV);
		bannerNameTxt = (TextView)findViewById(R.id.view_promotion_detailed_description_cell_bannerNameTxt);
		bannerContentTxt = (TextView)findViewById(R.id.view_promotion_detailed_description_cell_bannerContentTxt);
		discountTxt = (TextView)findViewById(R.id.view_promotion_detailed_description_cell_discountTxt);

		barCodeImgV = (DownloadImageView)findViewById(R.id.view_detailed_description_cell_barCodeImgV);
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.dummy_barcode);
		ViewGroup.LayoutParams layoutParamsBarCode = barCodeImgV.getLayoutParams();
		// The height is 80% of the decoded placeholder bar code bitmap: a bitmap 200 pixels high
		// gives a view 160 pixels high.
		layoutParamsBarCode.height = (int)(bmp.getHeight()*0.8);
		barCodeImgV.setLayoutParams(layoutParamsBarCode);


		bannerImgV.setEmptyDrawable(R.drawable.general_banner_no_image);
		barCodeImgV.setEmptyDrawable(R.drawable.general_banner_no_image);


		initWebView();


	}

	/**
	 * Null or empty hides the text view. The value is still set, so no earlier text lingers.
	 */
	public void setMessage(String message) {
		if("".equals(message) || message == null) {
			messageTxt.setVisibility(View.GONE);
		} else {
			messageTxt.setVisibility(View.VISIBLE);
		}
		messageTxt.setText(message);
	}

	public void setDescriptionOrTCT(String descriptionOrTCT) {
		if("".equals(descriptionOrTCT) || descriptionOrTCT == null) {
			descriptionOrTCTxt.setVisibility(View.GONE);
		} else {
			descriptionOrTCTxt.setVisibility(View.VISIBLE);
		}
		descriptionOrTCTxt.setText(descriptionOrTCT);
	}

	/**
	 * Loading runs first, and loadHtml skips null or empty input, so an earlier page stays loaded
	 * in the web view but is hidden.
	 */
	public void setDescriptionOrTCTWV(String descriptionOrTCT) {
		loadHtml(descriptionOrTCT);
		if("".equals(descriptionOrTCT) || descriptionOrTCT == null) {
			descriptionOrTCWV.setVisibility(View.GONE);
		} else {
			descriptionOrTCWV.setVisibility(View.VISIBLE);
		}
	}


	public void setBannerUrl(String url) {
		bannerImgV.setVisibility(View.VISIBLE);
		bannerImgV.setImageUrl(url);
	}

	public void showViewBtn(OnClickListener l) {
		viewRl.setVisibility(View.VISIBLE);
		viewRl.setOnClickListener(l);
	}

	public void setBannerName(String bannerName) {
		// Null or empty leaves visibility alone, so a view shown by an earlier call stays visible
		// with its old text.
		if(!"".equals(bannerName) && bannerName != null){
			bannerNameTxt.setVisibility(View.VISIBLE);
			messageRl.setVisibility(View.VISIBLE);
			bannerNameTxt.setText(bannerName);
		}
	}

	public void setBannerContent(String bannerContent) {
		if(!"".equals(bannerContent) && bannerContent != null){
			bannerContentTxt.setVisibility(View.VISIBLE);
			messageRl.setVisibility(View.VISIBLE);
			bannerContentTxt.setText(bannerContent);
		}
	}

	/**
	 * Shows the discount followed by a space and the promotion_item_detailed_off text.
	 */
	public void setDiscount(String discount) {
		if(!"".equals(discount) && discount != null){
			discountTxt.setVisibility(View.VISIBLE);
			messageRl.setVisibility(View.VISIBLE);
			discountTxt.setText(discount + " " + getContext().getString(R.string.promotion_item_detailed_off));
		}
	}

	public void setBarCodeUrl(String url) {
		barCodeImgV.setImageUrl(url);
		barCodeImgV.setVisibility(VISIBLE);
		barCodeImgV.setImageScaleType();
	}

	public void showVipTab() {
		vipTabImgV.setVisibility(VISIBLE);
	}


	private void initWebView(){
		// A transparent background lets the cell's own background show behind the HTML.
		descriptionOrTCWV.setBackgroundColor(Color.TRANSPARENT);
		// Below API 17 the web view is drawn with a software layer.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1){
			descriptionOrTCWV.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		descriptionOrTCWV.invalidate();
		descriptionOrTCWV.setWebViewClient(new NoNavigationWebViewClient());
	}

	
	private void loadHtml(String html){
		try {
			if(html != null && html.length() != 0){
				// Any exception from loading is printed and swallowed, so a page that fails to
				// load leaves the cell as it was.
				descriptionOrTCWV.loadDataWithBaseURL("", html.trim(), "text/html", "utf-8", "");
				descriptionOrTCWV.loadDataWithBaseURL("", html.trim(), "text/html", "utf-8", ""); 
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Releases the web view and nulls the field, so a repeat call does nothing.
	 * setDescriptionOrTCTWV must not be called after this.
	 */
	public void destroyWebView(){
		if(descriptionOrTCWV != null){
			descriptionOrTCWV.clearView();
			descriptionOrTCWV.clearMatches();
			descriptionOrTCWV.clearFormData();
			descriptionOrTCWV.destroyDrawingCache();
			descriptionOrTCWV.destroy();
			descriptionOrTCWV = null;
		}
	}



	// Blocks navigation away from the loaded content
	class NoNavigationWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true stops the WebView from loading the URL itself, so tapped links go
			// nowhere.
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}
	}
}
