/*
 * Hosts the app's navigation stack and top bar, and handles sharing and update prompts around
 * them. onCreate mounts a NavigationFragment rooted at a HomePageFragment, wires six top-bar image
 * buttons and reports the last known location. Fragments then change the bar through the show and
 * hide methods, and hand in share data through setProductMessage and setShareBitmapUrl. Tapping
 * share downloads the image at shareBitmapUrl, then shows a channel list; the choice builds a
 * message from the stored fields, sends it to Facebook, Weibo or WeChat, and logs an Analytics
 * action. Each resume without a pending update dialog runs a version check that may show an
 * optional or forced update prompt.
 */
package com.belriro.mobileapp.acticity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.gt.FaceBookManager;
import com.gt.cl.http.CLConnectionException;
import com.gt.cl.http.CLInvalidNetworkException;
import com.gt.lib.wechat.WeChatUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.belriro.mobileapp.Constants;
import com.belriro.mobileapp.R;
import com.belriro.mobileapp.component.SaSaDialog;
import com.belriro.mobileapp.fragment.NavigationFragment;
import com.belriro.mobileapp.fragment.homepage.HomePageFragment;
import com.belriro.mobileapp.manager.ApiManager;
import com.belriro.mobileapp.pojo.VersionPojo;
import com.belriro.mobileapp.util.SaSaAsyncTask;
import com.belriro.mobileapp.util.SaSaUtil;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboDownloadListener;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.constant.WBConstants;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Implements IWeiboHandler.Response so that Weibo share results, delivered through onNewIntent,
 * arrive in onResponse.
 */
public class MainActivity extends SasaActivity implements View.OnClickListener,IWeiboHandler.Response {
	private ImageView backImgV;
	private ImageView homeImgV;
	private ImageView iconImgV;
	private ImageView shareImgV;
	private ImageView locationListImgV;
	private ImageView locationMapImgV;

	
	/**
	 * Created only in shareWeibo; while it is null, onNewIntent and initWeiBo skip Weibo response
	 * handling.
	 */
	private IWeiboShareAPI  mWeiboShareAPI = null;
	/**
	 * Set by a fragment; a tap on the location-list button does nothing while it is null.
	 */
	private OnLocationListListener onLocationListListener;
	
	private boolean isShare=false;
	
	
	private static final String KEY_HOME_FRAGMENT = "KEY_HOME_FRAGMENT";
	//Share Product message	
	private Bitmap shareBitmap;
	private String shareBitmapUrl;
	/**
	 * Holds either the promotion_price text followed by the price, or "", as set by
	 * setProductMessage.
	 */
	private String discountPrice;
	private String products;
	private String tips;
	private String date;
	private String brandName;
	private String viewUrl;
	private String[] shareTitleList;	
	/**
	 * Picks the message branch in every share builder: ITEM, EC, or any other value, which is
	 * treated as a promotion view.
	 */
	private Constants.shareType currentShareType;
	
	//share
	private SaSaAsyncTask<Void, Void, Void> downloadAsyncTask;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets the first version check after creation show an optional update; checkVersion clears
		// it once a result arrives. The field's false initializer has already run by now, so this
		// assignment is the one that counts.
		isFromOnCreate = true;

		/** Enable hardware acceleration */
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
		    getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		  }
		
		setContentView(R.layout.page_main);
		// Only reports a cached location to Analytics; it requests no location updates.
		getLocation();
		
		initWeiBo(savedInstanceState);
		
		WeChatUtil.getInstance().init(this.getApplication(), Constants.WECHAT_APP_KEY);
		
		HomePageFragment homePageFragment = new HomePageFragment();
		final NavigationFragment navigationFragment = new NavigationFragment();		

		// After recreation the fragment manager restores the NavigationFragment under
		// KEY_HOME_FRAGMENT by itself, so adding it again would stack a second copy.
		if (savedInstanceState == null) {
			navigationFragment.setRootFragment(homePageFragment);
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			transaction.add(R.id.page_main_mFragmentRl, navigationFragment,
					KEY_HOME_FRAGMENT);
			transaction.commit();
		}
				
		homeImgV = (ImageView) this.findViewById(R.id.page_main_homeImgV);
		backImgV = (ImageView) this.findViewById(R.id.page_main_backImgV);
		iconImgV = (ImageView) this.findViewById(R.id.page_main_iconImgV);
		shareImgV = (ImageView) this.findViewById(R.id.page_main_shareImgV);
		locationListImgV = (ImageView) this.findViewById(R.id.page_main_locationListImgV);
		locationMapImgV = (ImageView) this.findViewById(R.id.page_main_locationMapImgV);	
		
		homeImgV.setOnClickListener(this);
		backImgV.setOnClickListener(this);
		iconImgV.setOnClickListener(this);
		locationListImgV.setOnClickListener(this);
		locationMapImgV.setOnClickListener(this);
		shareImgV.setOnClickListener(this);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		FaceBookManager fbManager = FaceBookManager.getInstance();
		// Passes the result on so Facebook flows started by shareFaceBook can finish, then closes
		// the loading indicator that shareFaceBook opened.
		fbManager.onActivityResult(this, requestCode, resultCode, data);
		SaSaUtil.closeLoading();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The container holds the NavigationFragment that onCreate added, and all key routing goes
		// through its current fragment.
		NavigationFragment navigationFragment = (NavigationFragment) getSupportFragmentManager()
				.findFragmentById(R.id.page_main_mFragmentRl);
	
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			this.hideKeyBoard();
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is handled in order: first dismiss the keyboard, then let the current fragment
			// consume it, then pop the stack, and offer exit only when nothing was popped.
			if(!this.hideKeyBoard()){
				if (!navigationFragment.getCurrentFragment().onKeyUp(keyCode,
						event)) {
					if (!navigationFragment.pop()) {
						// back to home page
						showExitDialog();
					}
				}
			}
			// Back is always reported as handled, so the default finish never runs.
			return true;
		} else if (navigationFragment.getCurrentFragment().onKeyUp(keyCode,
				event)) {
			// Other keys reach super only when the current fragment did not consume them.
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * show the exit dialog when hit the back key in home fragment
	 */
	private void showExitDialog() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.app_name));
		builder.setMessage(R.string.exit_config_message);
		//neutral button
		builder.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
			}
		}
		);
		//negative button
		builder.setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton) 
			{
				// Ends the whole process rather than finishing this activity.
				System.exit(0);
			}
		}
		);
		
		AlertDialog alert = builder.create();   
		alert.show();
	}

	@Override
	public void onClick(View v) {
		NavigationFragment navigationFragment = (NavigationFragment) getSupportFragmentManager()
				.findFragmentById(R.id.page_main_mFragmentRl);
		// Home and the icon both return to the first fragment, Back pops one level, and the map
		// button goes to the second fragment.
		if(v.getId() == homeImgV.getId()){
			navigationFragment.popFirstFragment();
		}else if(v.getId() == backImgV.getId()){			
			
			navigationFragment.pop();
			
		}else if(v.getId() == iconImgV.getId()){
			navigationFragment.popFirstFragment();

		}else if(v.getId() == locationListImgV.getId()){
			if (onLocationListListener != null) {
			
				onLocationListListener.onLocationList();
			}

		}else if(v.getId() == locationMapImgV.getId()){
			
			navigationFragment.popSecondFragment();
			
		}else if (v.getId() == shareImgV.getId()) {
			showShareDialog();
		}
		
	}
	
	public void showShareDialog() {
		// Cleared before each download, so a share uses only the image loaded for the current
		// shareBitmapUrl.
		shareBitmap = null;

		// Any earlier download is cancelled and dropped first, so only the latest task is tracked.
		if(downloadAsyncTask != null) {
    		downloadAsyncTask.cancel(true);
    		downloadAsyncTask = null;
    	}
		downloadAsyncTask = new SaSaAsyncTask<Void, Void, Void>(this) {

			@Override
			protected void doOnSuccess(Void result) {	
				// The switch below maps positions 0, 1 and 2 to Facebook, Weibo and WeChat, so the
				// order of this string array must match.
				shareTitleList = getResources().getStringArray(R.array.shareTitleList);
				SaSaDialog saSaDialog = new SaSaDialog(MainActivity.this, shareTitleList);
				saSaDialog.setTitle(getString(R.string.share_title));
				saSaDialog.setItemLvListener(new SaSaDialog.ItemLvListener() {

					@Override
					public void onItemClick(int position) {
						String shareChannelType = null;
						// Connectivity is checked when a channel is tapped, not when the dialog
						// opens.
						if (SaSaUtil.isNetworkConnected(MainActivity.this)) {
							switch (position) {
							case 0:
								shareFaceBook();
								shareChannelType = "FaceBook";
								break;
							case 1:
								shareWeibo();
								shareChannelType = "Weibo";
								break;
							case 2:
								if (WeChatUtil.getInstance().isWXAppInstalled()) {
									shareWeChat();
								} else {
									SaSaUtil.showMessageDialog(
											R.string.wechat_wrong_message,
											MainActivity.this);
								}
								shareChannelType = "WeChat";	
								break;

							default:
								break;
							}
							// Example: an ITEM share with brandName "B" and products "P" logs
							// s.sharedproducts "B P" and s.shared "product". Any other type logs
							// products under s.sharedPromotion. A position outside 0 to 2 leaves
							// the channel name null.
							HashMap<String,Object> pdata = new HashMap<String,Object>();
							String shareType;
							// Requires setShareBitmapUrl to have been called beforehand, because
							// currentShareType is dereferenced here and in every share builder.
							if(currentShareType.toString().equals(Constants.shareType.ITEM.toString())){
								shareType = "product";
								pdata.put("s.sharedproducts",brandName+" "+products);
							}else{
								shareType = "promotion";
								pdata.put("s.sharedPromotion",products);
							}
							pdata.put("s.actionShared","1"); 
							pdata.put("s.shared",shareType);
							pdata.put("s.socialSharingName",shareChannelType);
							Analytics.trackAction("SNS-Sharing", pdata);
						} else {
							SaSaUtil.showMessageDialog(
									R.string.off_line_wrong_message,
									MainActivity.this);
						}					
					}
					
				});
				saSaDialog.show();

			}

			@Override
			protected Void doInBackground(Void params)
					throws CLConnectionException, CLInvalidNetworkException,
					XmlPullParserException {
				// Runs in the task's doInBackground step. The bitmap is stored in a field rather
				// than returned, and the share builders started from the dialog read it from
				// there.
				ImageLoader imageLoader = ImageLoader.getInstance();
				imageLoader.init(ImageLoaderConfiguration
						.createDefault(MainActivity.this));

				// The same URL also serves as the base of the share link in shareWeChat and
				// shareFaceBook.
				shareBitmap = imageLoader.loadImageSync(shareBitmapUrl);

				return null;
			}
		};

		downloadAsyncTask.execute();	
	}
	
	public void updateIcon() {		

	}
	
	/**
	 * The home and back buttons are never both shown; see showBtn for the same rule driven by
	 * stack depth.
	 */
	public void showHomeBtn() {
		homeImgV.setVisibility(View.VISIBLE);
		backImgV.setVisibility(View.GONE);
	}
	
	public void hideHomeBtn() {
		homeImgV.setVisibility(View.GONE);
		backImgV.setVisibility(View.GONE);
	}
	
	public void showShareBtn() {
		shareImgV.setVisibility(View.VISIBLE);
	}
	
	public void hideShareBtn() {
		shareImgV.setVisibility(View.GONE);
	}
	
	public void showLocationListBtn() {
		locationListImgV.setVisibility(View.VISIBLE);
	}
	
	public void hideLocationListBtn() {
		locationListImgV.setVisibility(View.GONE);
	}
	
	public void showLocationMapBtn() {
		locationMapImgV.setVisibility(View.VISIBLE);
	}
	
	public void hideLocationMapBtn() {
		locationMapImgV.setVisibility(View.GONE);
	}
	
	public void setOnLocationListListener(OnLocationListListener onLocationListListener) {
		this.onLocationListListener = onLocationListListener;
	}
	
	private void shareWeChat(){
		
		// The link is shareBitmapUrl plus a suffix: the product suffix for ITEM, the promotion
		// suffix for EC and any other type. The title is picked the same way.
		String shareMessage_part1 = getString(R.string.share_message_part1);
		String shareMessage_part2 = getString(R.string.share_message_part2);		
		String shareLink = shareBitmapUrl;
		String shareMessage_part3 = getString(R.string.share_message_part3);
		String shareMessage_title;
		if (currentShareType.toString().equals(Constants.shareType.ITEM.toString())) {
			shareLink = shareLink
					+ getString(R.string.sasa_share_link_prod);
			shareMessage_title = getString(R.string.share_message_title);
		}else if (currentShareType.toString().equals(Constants.shareType.EC.toString())) {
			shareLink = shareLink
					+ getString(R.string.sasa_share_link_promo);
			shareMessage_title = getString(R.string.share_message_ec_part1);
		} else {
			shareLink = shareLink
					+ getString(R.string.sasa_share_link_promo);
			shareMessage_title = getString(R.string.share_message_view_part1);
		}
		
		String shareMessage = null;
		// Example: for a non-ITEM type with brandName "B" and date "D", the text is "B D "
		// followed by part3. ITEM text places discountPrice, which may be "", between the brand
		// and the full-width semicolon.
		if (currentShareType.toString().equals(Constants.shareType.ITEM.toString())) {
			shareMessage = shareMessage_part1
					+ " "
					+ brandName
					+ " "
					+ discountPrice					
					+ "； "
					+ shareMessage_part2
					+ " "
					+ date
					+ " " + shareMessage_part3;
		} else if (currentShareType.toString().equals(Constants.shareType.EC.toString())) {
			shareMessage = brandName + "  " + date + " " + shareMessage_part3;
		
		} else {
			shareMessage = brandName + " " + date + " " + shareMessage_part3;

		}
		
		
		// Sends the downloaded shareBitmap, which stays null if the download produced no image.
		WeChatUtil.getInstance().shareToWeChat(shareMessage_title, shareMessage, shareLink, shareBitmap);
	}
	
	private void shareFaceBook() {
		// Closed again in onActivityResult when the Facebook flow returns.
		SaSaUtil.showLoading(false, this);

		String shareMessage_part1 = getString(R.string.share_message_part1);
		String shareMessage_part2 = getString(R.string.share_message_part2);		
		String shareLink = shareBitmapUrl;
		String shareMessage_part3 = getString(R.string.share_message_part3);
		String shareMessage_title;
		if (currentShareType.toString().equals(Constants.shareType.ITEM.toString())) {
			shareLink = shareLink
					+ getString(R.string.sasa_share_link_prod);
			shareMessage_title = getString(R.string.share_message_title);
		}else if (currentShareType.toString().equals(Constants.shareType.EC.toString())) {
			shareLink = shareLink
					+ getString(R.string.sasa_share_link_promo);
			shareMessage_title = getString(R.string.share_message_ec_part1);
		} else {
			shareLink = shareLink
					+ getString(R.string.sasa_share_link_promo);
			shareMessage_title = getString(R.string.share_message_view_part1);
		}
		
		String shareMessage = null;
		if (currentShareType.toString().equals(Constants.shareType.ITEM.toString())) {
			shareMessage = shareMessage_part1
					+ " "
					+ brandName
					+ " "
					+ discountPrice									
					+ "；"
					+ shareMessage_part2
					+ " "
					+ date 
					+ " " + shareMessage_part3;
		} else if (currentShareType.toString().equals(Constants.shareType.EC.toString())) {
			shareMessage = brandName + " " + date + " " + shareMessage_part3;
		} else {
			shareMessage = brandName + " " + date + " " + shareMessage_part3;

		}


		FaceBookManager fbManager = FaceBookManager.getInstance();
		// Unlike the WeChat and Weibo paths, this call gets shareBitmapUrl instead of the
		// downloaded shareBitmap.
		fbManager.shareToFacebook(this, shareMessage_title,
				shareLink, "", shareMessage,shareBitmapUrl);
	}
	
	private void shareWeibo() {
		// A new API object is made and registered on each Weibo share, replacing any earlier one
		// used by onNewIntent.
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this,
				Constants.WEIBO_APP_KEY);
		mWeiboShareAPI.registerApp();
		// When the Weibo app is absent, a listener is registered that only shows a toast if the
		// user cancels the download.
		if (!mWeiboShareAPI.isWeiboAppInstalled()) {
			mWeiboShareAPI
					.registerWeiboDownloadListener(new IWeiboDownloadListener() {
						
						@Override
						public void onCancel() {						
							Toast.makeText(MainActivity.this,R.string.weibosdk_demo_cancel_download_weibo, Toast.LENGTH_SHORT).show();							
						}
					});
			
		}

		// The request is sent only when the installed app reports API support of at least 10351;
		// otherwise the method returns without sending or telling the user.
		if (mWeiboShareAPI.isWeiboAppSupportAPI()) {
			int wbSupportVer = mWeiboShareAPI.getWeiboAppSupportAPI();
			if (wbSupportVer >= 10351) {
				sendMultiMessage();
			}
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);


		// 接收微客户端博请求的数据。
		if (mWeiboShareAPI != null) {
			// Weibo returns its share result as a new intent to this activity, and
			// handleWeiboResponse forwards it to onResponse.
			mWeiboShareAPI.handleWeiboResponse(intent, this);
		}
		
		
	}
	
	@Override
	public void onResponse(BaseResponse baseResp) {
		// Only OK, cancel and fail get a toast; any other code is ignored.
		switch (baseResp.errCode) {
		case WBConstants.ErrorCode.ERR_OK:
			Toast.makeText(this, R.string.weibosdk_demo_toast_share_success,
					Toast.LENGTH_LONG).show();
			break;
		case WBConstants.ErrorCode.ERR_CANCEL:
			Toast.makeText(this, R.string.weibosdk_demo_toast_share_canceled,
					Toast.LENGTH_LONG).show();
			break;
		case WBConstants.ErrorCode.ERR_FAIL:
			Toast.makeText(
					this,
					getString(R.string.weibosdk_demo_toast_share_failed)
							+ "Error Message: " + baseResp.errMsg,
					Toast.LENGTH_LONG).show();
			break;
		}
	}
	
	
	/**
	 * @see {@link Activity#onCreate}
	 */
	private void initWeiBo(Bundle savedInstanceState) {
		
		if (savedInstanceState != null && mWeiboShareAPI != null) {
			mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
		}
	}
	
	/**
	 * 获取图片对象
	 * 
	 * @return 一个ImageObject对象
	 */
	private ImageObject getImageObj() {
		ImageObject imageObject = new ImageObject();
		// Wraps whatever the last download left in shareBitmap.
		imageObject.setImageObject(shareBitmap);			
		return imageObject;
	}

	/**
	 * 获取文字对象
	 * 
	 * @return 一个TextObject对象
	 */
	private TextObject getTextObj() {
		TextObject textObject = new TextObject();
		String shareMessage_part1 = getString(R.string.share_message_part1);
		String shareMessage_part2 = getString(R.string.share_message_part2);		
		String shareMessage_part3 = getString(R.string.share_message_part3);
		String shareMessage_ec_part1 = getString(R.string.share_message_ec_part1);
		String shareMessage_view_part1 = getString(R.string.share_message_view_part1);
		String shareMessage = null;

		// Weibo gets no separate title, so the title is put before the body with " - ". Example
		// for EC: ec_part1 + " - " + brandName + " " + date + " " + part3.
		if (currentShareType.toString().equals(Constants.shareType.ITEM.toString())) {
			
			shareMessage = getString(R.string.share_message_title) + " - "
					+ shareMessage_part1 + " " + brandName + " "
					+ discountPrice					
					+ "；" + shareMessage_part2 + " " + date +  " " + shareMessage_part3;
		} else if (currentShareType.toString().equals(Constants.shareType.EC.toString())) {
			shareMessage = shareMessage_ec_part1 + " - " + brandName + " "
					+ date +  " " + shareMessage_part3;

		} else {
			shareMessage = shareMessage_view_part1 + " - " + brandName + " "
					+ date  +  " "+ shareMessage_part3;

		}	

		textObject.text = shareMessage;

		return textObject;
	}
	
	private void sendMultiMessage() {

		// 1. 初始化微博的分享消息
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		// Text comes from getTextObj and the image from getImageObj, both built from the fields
		// set through setProductMessage and setShareBitmapUrl.
		weiboMessage.textObject = getTextObj();

		weiboMessage.imageObject = getImageObj();

		// 2. 初始化从第三方到微博的消息请求
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// 用transaction唯一标识一个请求
		request.transaction = String.valueOf(System.currentTimeMillis());
		// The transaction is the current time in milliseconds, so each request gets its own id.
		request.multiMessage = weiboMessage;

		// 3. 发送请求消息到微博，唤起微博分享界面
		mWeiboShareAPI.sendRequest(request);
	}
	
	
	public void setProductMessage(String discountPrice, String tips, String date, String viewUrl,
			String products, String brandName) {
		// Example: "50" becomes the promotion_price text followed by "50"; null or "" becomes "",
		// so ITEM messages then show no price.
		if (discountPrice != null && !"".equals(discountPrice)) {
			this.discountPrice = getString(R.string.promotion_price)
					+ discountPrice;	
		} else {
			this.discountPrice = "";
		}

		this.products = products;
		this.tips = tips;
		this.date = date;
		this.brandName = brandName;
		this.viewUrl = viewUrl;

	}
	
	public void setShareBitmapUrl(String shareBitmapUrl) {
		// Defaults the share type to ITEM.
		setShareBitmapUrl(shareBitmapUrl,Constants.shareType.ITEM);
	}
	
	/**
	 * Must run before a channel is chosen, because every share builder reads both fields.
	 */
	public void setShareBitmapUrl(String shareBitmapUrl,Constants.shareType currentShareType) {
		this.currentShareType=currentShareType;
		this.shareBitmapUrl = shareBitmapUrl;
	}
	
	
	
		
	public interface OnLocationListListener{
		public void onLocationList();
	}

	
	private SaSaAsyncTask<Void, Void, Void> getVersionAsyncTask;
	private VersionPojo version = null; //result of the version check
	private boolean isFromOnCreate = false;
	private boolean isDialogShowing = false;
	
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with pauseCollectingLifecycleData in onPause, so Analytics sees each foreground
		// session.
		Config.collectLifecycleData();
		// While an update dialog is up, resuming, for example after returning from the browser,
		// does not start another check or stack a second dialog.
		if (!isDialogShowing){
			checkVersion();
		}
	}

  @Override
	protected void onPause(){
		super.onPause();
		Config.pauseCollectingLifecycleData(); 
	}

	

	
	private void getLocation(){
		LocationManager locationManager;
		locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
		// A location is looked up only when both the network and GPS providers are enabled;
		// otherwise the method does nothing.
		boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		// If the location providers are available
		Criteria criteria;
		String provider;
		Location location;
	    if (networkEnabled && gpsEnabled) {
	      // Location is set to Fine accuracy
	      criteria = new Criteria();
	      criteria.setAccuracy (Criteria.ACCURACY_FINE);
	      criteria.setAltitudeRequired (false);
	      criteria.setBearingRequired (false);
	      criteria.setCostAllowed (true);
	      criteria.setPowerRequirement (Criteria.POWER_LOW);
		    
	      // Get the name of the best provider
	      provider = locationManager.getBestProvider(criteria, true);
	
	      // Get Current Location
	      location = locationManager.getLastKnownLocation(provider);
	      
	      if (location!=null){
	      	Analytics.trackLocation(location, null);
	      }

	    }		
	}
	/**
	 * keyListSize is the stack depth. Example: depth 1 hides both buttons, depth 2 shows home, and
	 * depth 3 or more shows back.
	 */
	public void showBtn(int keyListSize) {
		if (keyListSize <= 1) {
			homeImgV.setVisibility(View.GONE);
			backImgV.setVisibility(View.GONE);
		} else if (keyListSize == 2) {
			homeImgV.setVisibility(View.VISIBLE);
			backImgV.setVisibility(View.GONE);

		} else {
			homeImgV.setVisibility(View.GONE);
			backImgV.setVisibility(View.VISIBLE);
		}

	}
	
/**
 * check version info in Background
 */

	private void checkVersion(){
	// A still-running check is cancelled and dropped before a new one starts.
	if (getVersionAsyncTask != null) {
			getVersionAsyncTask.cancel(true);
			getVersionAsyncTask = null;
		}
	getVersionAsyncTask = new SaSaAsyncTask<Void, Void, Void>(this) {
		@Override
		protected void doOnSuccess(Void result) {
			
			if (version != null) {	
				// An update is shown only for status 0 with alert "Y". Available "N" is forced and
				// shows on every resume; available "Y" is optional and shows only on the first
				// check after onCreate. Example: alert "Y", available "Y", on the second resume,
				// shows nothing.
				if (version.getStatus() == 0) { 
					if (version.getVersionAO().getAlert().trim().equals("Y")){
						if (("N").equals(version.getVersionAO()
								.getAvailable().trim())
								|| 
								(("Y").equals(version.getVersionAO()
										.getAvailable().trim()) && isFromOnCreate)) {
							
							showMessageDialog(
									version.getVersionAO().getAlertMessage(), 
									version.getVersionAO().getUrl(),
									version.getVersionAO().getAvailable().trim().equals("Y"));
							
						}
					}
				}
				// Cleared only when a result exists, so a first check that returned nothing still
				// lets the next resume show an optional prompt.
				isFromOnCreate = false;
			}

		}

		@Override
		protected Void doInBackground(Void params)
				throws CLConnectionException, CLInvalidNetworkException,
				XmlPullParserException {
			// Written in the background and read in doOnSuccess through this shared field.
			version = ApiManager.getInstance().checkVersion(SaSaUtil.getVersionName(MainActivity.this));
			return null;
		}
	};
	getVersionAsyncTask.execute();

}
private void showMessageDialog(String message,
		final String url, final boolean hasCancelBtn) {
	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	builder.setTitle(getString(R.string.app_name));
	builder.setMessage(message);

	// neutral button
	if (hasCancelBtn) {
		builder.setNeutralButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int whichButton) {
						dialog.cancel();
						isDialogShowing = false;
					}
				});
	} else {
		// The forced prompt swallows the first Back press, which together with
		// setCancelable(false) keeps it on screen.
		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog,
					int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& event.getRepeatCount() == 0) {
					return true;
				} else
					return false;
			}
		});
	}

	// A forced update can't be dismissed at all; an optional one dismissed by a tap outside or Back
	// lets the next resume check again.
	builder.setCancelable(hasCancelBtn);
	builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
		@Override
		public void onCancel(DialogInterface dialog) {
			isDialogShowing = false;
		}
	});

	// negative button
	builder.setNegativeButton(R.string.confirm,
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int whichButton) {
					dialog.cancel();
					isDialogShowing = false;
					if (!"".equals(url)) {
						if (url.contains("http://") || url.contains("https://")) {

							Intent intent = new Intent();
							intent.setAction(Intent.ACTION_VIEW);
							Uri content_url = Uri.parse(url);
							intent.setData(content_url);
							startActivity(intent);

							// After a forced update opens the browser, this activity is finished.
							if (!hasCancelBtn) {
								finish();
							}
						}
					}
				}
			});
	AlertDialog alert = builder.create();
	alert.show();
	// Set after show(). It is cleared when the dialog is answered or cancelled, so onResume keeps
	// skipping checks until then.
	isDialogShowing = true;
}



}
