/*
 * Shows one promotional image full-screen in a DragImageView and lets the user save it to external
 * storage. onCreateView reads the image URL and its labels from the fragment arguments. Unless the
 * fragment was opened with a byHomePage argument, it also reports an analytics screen view. It
 * then hands the URL and labels to the main activity for its share button and loads the image
 * through the image loader, which shrinks it first. The save button checks the network and whether
 * the target file already exists, then confirms in showSaveDialog, whose save button runs
 * downloadImage on a background task. onDestroyView hides the share button, cancels any running
 * download and clears the fields.
 */
package com.belriro.mobileapp.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.adobe.mobile.Analytics;
import com.gt.cl.http.CLConnectionException;
import com.gt.cl.http.CLHttpClient;
import com.gt.cl.http.CLInvalidNetworkException;
import com.gt.cl.util.CLFileUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.belriro.mobileapp.Constants;
import com.belriro.mobileapp.OmnitureConstants;
import com.belriro.mobileapp.R;
import com.belriro.mobileapp.component.DragImageView;
import com.belriro.mobileapp.manager.CommonManager;
import com.belriro.mobileapp.util.SaSaAsyncTask;
import com.belriro.mobileapp.util.SaSaUtil;

import java.io.File;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

public class ZoomingImageFragment extends SasaFragment {
	private DragImageView zoomingImgV;
	private ProgressBar loadingPb;
	private String url;
	private String tips;
	private String tipsName;
	private String date;
	private String type;
	private String products;
	private ImageView defaultImgV;
	private ImageView saveImgV;
	private String fileName;
	/**
	 * Target file in the external Sasa folder, named by CLFileUtil.toMd5 of url plus ".png";
	 * whether it exists decides if saving is offered and which toast follows a download.
	 */
	private File downloadFile;
	/**
	 * At most one download task is kept: downloadImage cancels the previous one before replacing
	 * it, and onDestroyView cancels it too.
	 */
	private SaSaAsyncTask<Void, Void, Void> downloadAsyncTask = null;
	private CLHttpClient downloadClient;
	private String byHomePage;
	private CommonManager commonManager;
	private String qrcodeStr = null;
	private String formView = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.page_promotion_zooming_image, null);
		
		commonManager = CommonManager.getInstance();
		if (commonManager != null) {
			qrcodeStr = commonManager.getQrcodeStr();
		}
		
		zoomingImgV = (DragImageView) view.findViewById(R.id.page_promotion_zooming_image_zoomingImgV);
		loadingPb = (ProgressBar) view.findViewById(R.id.page_promotion_zooming_image_loadingPb);
		defaultImgV = (ImageView) view.findViewById(R.id.page_promotion_zooming_image_defaultImgV);
		saveImgV = (ImageView) view.findViewById(R.id.page_promotion_zooming_image_saveImgV);
		
		if (this.getArguments() != null) {
			url = this.getArguments().getString("ViewImageUrl");
			tips = this.getArguments().getString("ViewImageTips");
			date = this.getArguments().getString("ViewImageDate");
			type = this.getArguments().getString("ViewImageType");
			tipsName = this.getArguments().getString("ViewImageTypeName");
			
			byHomePage = this.getArguments().getString("byHomePage");
			formView = this.getArguments().getString("FormView");
			products = this.getArguments().getString("Products");
		}
		
		// The screen name is tips followed by " – view banner", and it is stored as the previous
		// screen name so the next page can report where the user came from.
		if (byHomePage == null) {
			HashMap<String, Object> pdata = new HashMap<String, Object>();
			String customerType;
			
			// A stored QR code string marks the customer as "vip" and is sent as the VIP number;
			// without one the customer type is "new".
			if (qrcodeStr != null) {
				pdata.put(OmnitureConstants.S_VIPNUMBER, qrcodeStr);
				customerType = "vip";
			} else {
				customerType = "new";
			}
			
			pdata.put(OmnitureConstants.S_SCREENNAME, tips + " – view banner");
			pdata.put(OmnitureConstants.S_SITESECTION, type);
			pdata.put(OmnitureConstants.S_LANGUAGE, Constants.Language.getCurrentLanguageStr());
			pdata.put(OmnitureConstants.S_APPSECTION, "retail");
			pdata.put(OmnitureConstants.S_CUSTOMERTYPE, customerType);
			
			if (this.getNavigationFragment().getPreviousScreenName() != null && !"".equals(this.getNavigationFragment().getPreviousScreenName())) {
				pdata.put(OmnitureConstants.S_PREVIOUSSCREENNAME, this.getNavigationFragment().getPreviousScreenName());
			}
			
			// Added only when a check-back value is set and no FormView argument came in. It uses
			// the previous screen name as it was before this screen replaces it further down, with
			// spaces turned into hyphens: "Home Page" gives "retail-Home-Page-promo".
			if (this.getCheckBack() != null && !"".equals(this.getCheckBack()) && formView == null) {	
				pdata.put(OmnitureConstants.S_INTERNALCAMPAIGN, "retail-" + this.getNavigationFragment().getPreviousScreenName().replaceAll(" ", "-") + "-promo");
			}
			
			Analytics.trackState(tips + " – view banner", pdata);
			this.getNavigationFragment().setPreviousScreenName(tips + " – view banner");
		}
		
		// Deriving the name from the URL gives each image URL one fixed file name, which lets the
		// save button detect an image that was already downloaded.
		fileName = CLFileUtil.toMd5(url);
		File file = new File(Environment.getExternalStorageDirectory(), "/Sasa/");
		
		// Any exception while creating the folder is ignored and the screen carries on.
		if (!file.exists()) {
			try {
				file.mkdirs();
			} catch (Exception e) {
				
			}
		}
		
		downloadFile = new File(Environment.getExternalStorageDirectory(), "/Sasa/" + fileName + ".png");
		
		// The share data is set from the URL and labels before the image loads, so sharing does
		// not wait for the download.
		getMainActivity().setShareBitmapUrl(url, Constants.shareType.VIEW);
		getMainActivity().setProductMessage(null, tips, date, url, products, tipsName);
		getMainActivity().showShareBtn();
		// The placeholder stays visible until a load completes, so it remains on screen offline or
		// after a failed load.
		defaultImgV.setVisibility(View.VISIBLE);
		
		if (SaSaUtil.isNetworkConnected(getActivity())) {
			ImageLoader imageLoader = ImageLoader.getInstance();
			// The loader is initialised with a default configuration each time this view is
			// created.
			imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
			DisplayImageOptions options = new DisplayImageOptions.Builder().preProcessor(new BitmapProcessor() {
		        
		        @Override
		        public Bitmap process(Bitmap bitmap) {
		        	// The factor is the short side divided by the long side, so both sides shrink
		        	// by it. For example, 800x400 gives 0.5 and becomes 400x200, while a square
		        	// image keeps factor 1.0 and its size.
		        	float bitmapProportion = 1.0f;
		        	if (bitmap.getHeight() > bitmap.getWidth()) {
		        		bitmapProportion = (float) bitmap.getWidth() / bitmap.getHeight();
		        	} else if (bitmap.getHeight() < bitmap.getWidth()) {
		        		bitmapProportion = (float) bitmap.getHeight() / bitmap.getWidth();
		        	}
		        	
		            return scaleBitmap(bitmap, bitmapProportion);
		        }
		    }).build();
			
			if (url != null && !"".equals(url)) {
				imageLoader
				.displayImage(
						url,
						zoomingImgV,
						options, new ImageLoadingListener() {

							@Override
							public void onLoadingStarted(String imageUri,
									View loadedView) {
								// defaultImgV is cleared in onDestroyView, so this check skips the
								// loading work when the view is already gone.
								if (defaultImgV != null) {
									SaSaUtil.showLoading(false, getActivity());
									
									// Stops the navigation fragment from closing the loading
									// indicator while this image loads; onLoadingComplete allows
									// it again.
									getNavigationFragment().setCanCloseLoading(false);
								}
								
							}

							@Override
							public void onLoadingFailed(String imageUri,
									View loadedView, FailReason failReason) {
								SaSaUtil.closeLoading();
							}

							@Override
							public void onLoadingComplete(String imageUri,
									View loadedView, Bitmap loadedImage) {
								
								getNavigationFragment().setCanCloseLoading(true);
								
								if (defaultImgV != null) {
									defaultImgV.setVisibility(View.GONE);
									SaSaUtil.closeLoading();
								}
							}

							@Override
							public void onLoadingCancelled(String imageUri,
									View view) {
								SaSaUtil.closeLoading();
							}
						});
			}
		} else {
			// Offline, no load is started; the user gets a message and any open loading indicator
			// is closed.
			SaSaUtil.showMessageDialog(R.string.off_line_wrong_message, this.getActivity());
			SaSaUtil.closeLoading();
		}
		
		saveImgV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The order is network check, then existing-file check, then URL check; only a
				// missing file with a non-empty URL opens the save dialog.
				if (SaSaUtil.isNetworkConnected(getActivity())) {
					if (downloadFile.exists()) {
						Toast.makeText(getActivity(), R.string.sasa_file_has_downloaded, Toast.LENGTH_SHORT).show();
					} else {
						if (url != null && !"".equals(url)) {
							showSaveDialog();
						} else {
							SaSaUtil.showMessageDialog(R.string.sasa_file_downloaded_failure, getActivity());
						}
					}
				} else {
					SaSaUtil.showMessageDialog(R.string.off_line_wrong_message, getActivity());
				}
			}
		});
		
		return view;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getMainActivity().hideShareBtn();
		
		loadingPb = null;
		zoomingImgV = null;
		url = null;
		tips = null;
		date = null;
		type = null;
		products = null;
		defaultImgV = null;
		saveImgV = null;
		
		fileName = null;
		downloadFile = null;
		// Cancelling the task stops a download that would otherwise finish into nulled fields
		// after the view is gone.
		if (downloadAsyncTask != null) {
			downloadAsyncTask.cancel(true);
		}
		downloadAsyncTask = null;
		downloadClient = null;
		byHomePage = null;
		
		commonManager = null;
		qrcodeStr = null;
		formView = null;
	}
	
	/**
	 * Saves the image at url into downloadFile on a background task. The gallery is then told
	 * about the file through SaSaUtil.refreshAlbum, and the success toast depends only on whether
	 * the file exists afterwards.
	 */
	private void downloadImage() {
		if (downloadAsyncTask != null) {
			downloadAsyncTask.cancel(true);
			downloadAsyncTask = null;
		}
		downloadAsyncTask = new SaSaAsyncTask<Void, Void, Void>(getActivity()) {
			
			@Override
			protected void doOnSuccess(Void result) {
				if(downloadFile.exists()) {
					Toast.makeText(getActivity(), R.string.sasa_file_downloaded_successfully, Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getActivity(), R.string.sasa_file_downloaded_failure, Toast.LENGTH_SHORT).show();
				}
			}
			
			@Override
			protected Void doInBackground(Void params) throws CLConnectionException,
					CLInvalidNetworkException, XmlPullParserException {
				// Runs off the main thread; the client is kept in a field so onDestroyView can
				// drop it.
				downloadClient = new CLHttpClient(url, getActivity());
				downloadClient.get(downloadFile.getPath());
				SaSaUtil.refreshAlbum(getActivity(), downloadFile);
				
				return null;
			}
		};
		
		downloadAsyncTask.execute();
	}
	
	/**
	 * Confirms the save: the neutral button only dismisses the dialog, and the negative button,
	 * labelled as save, starts downloadImage.
	 */
	private void showSaveDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		
		builder.setTitle(getString(R.string.app_name));
		builder.setMessage(R.string.sasa_save_message);
		builder.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		
		builder.setNegativeButton(R.string.sasa_save_btn, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				downloadImage();
			}
		});
		
		AlertDialog alert = builder.create();
		
		alert.show();
	}
	
	private static Bitmap scaleBitmap(Bitmap bitmap, float bitmapProportion) {
		Matrix matrix = new Matrix();
		matrix.postScale(bitmapProportion, bitmapProportion);
		// The matrix scales width and height by the same factor, and passing true filters the
		// scaled pixels; the whole source bitmap is used.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

}
