/*
 * Shows a remote image over a placeholder. An inner ImageView receives the downloaded bitmap, a
 * second image shows an "empty" drawable until a load completes, and a progress bar is toggled by
 * the direct bitmap setters. The Universal Image Loader options are built once per view in init
 * and reused by every setImageUrl call, which hands the URL to the shared ImageLoader singleton.
 */
package com.belriro.mobileapp.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.belriro.mobileapp.R;

public class DownloadImageView extends RelativeLayout{
	
	private ImageView imageView;
	private ImageView emptyImgV;
	private ProgressBar loadingPb;
	private DisplayImageOptions options;
	public DownloadImageView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	public DownloadImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	public DownloadImageView(Context context) {
		super(context);
		init();
	}
	
	private void init(){
		
		View v = LayoutInflater.from(getContext()).inflate(R.layout.view_download_imageview, this);
		imageView = (ImageView)v.findViewById(R.id.view_download_imageview_imageView);
		emptyImgV = (ImageView)v.findViewById(R.id.view_download_imageview_emptyImgV);
		loadingPb = (ProgressBar)v.findViewById(R.id.view_download_imageview_loadingPb);
		// The target view is cleared before each load and results are cached on disk and in
		// memory. Bitmaps are decoded as RGB_565, which uses 2 bytes per pixel instead of 4 for
		// ARGB_8888. EXIF orientation is applied, and the image fades in over 300 ms.
		options = new DisplayImageOptions.Builder()
		.resetViewBeforeLoading(true)
		.cacheOnDisc(true)
		.cacheInMemory(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.displayer(new FadeInBitmapDisplayer(300))
		.build();
		}
	
	public void setImageScaleType(){
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
	}
	public void setImageScaleType(ImageView.ScaleType scaleType){
		imageView.setScaleType(scaleType);
	}
	
	/**
	 * Setting or clearing a bitmap directly bypasses the loader. These two methods are the only
	 * ones here that touch the progress bar.
	 */
	public void setImageBitmap(Bitmap bmp){
		imageView.setImageBitmap(bmp);
		loadingPb.setVisibility(View.GONE);
	}
	
	public void clearImageBitmap(){
		imageView.setImageBitmap(null);
		loadingPb.setVisibility(View.VISIBLE);
	}
	
	public void setEmptyDrawable(int resId)
	{
		emptyImgV.setImageResource(resId);
	}
	
	public void setImageUrl(String urlstr){
		// The placeholder is shown first on every call, so a null or empty URL leaves it visible
		// and nothing is loaded.
		emptyImgV.setVisibility(View.VISIBLE);
		if(urlstr!=null && !"".equals(urlstr)){
			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.init(ImageLoaderConfiguration.createDefault(getContext()));
			imageLoader.displayImage(urlstr, imageView, options,new ImageLoadingListener() {
				
				@Override
				public void onLoadingStarted(String url, View view) {
					// 讀取開始
				}
				
				@Override
				public void onLoadingFailed(String url, View view,
						FailReason failReason) {
					// 讀取失敗
				}
				
				@Override
				public void onLoadingComplete(String url, View view,
						Bitmap loadedImage) {
					// Only a completed load hides the placeholder. Failure or cancellation keeps
					// it showing.
					emptyImgV.setVisibility(View.GONE);
				}
				
				@Override
				public void onLoadingCancelled(String url, View view) {
					// 讀取取消
				}
			});
			
		}
	}

}
