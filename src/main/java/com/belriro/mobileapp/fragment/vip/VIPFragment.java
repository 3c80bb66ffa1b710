/*
 * Runs a three-tab VIP screen (promotion, points and account) whose content area swaps child
 * fragments, where the points tab leads to one of two card pages. A tab click restyles the labels
 * and picks a page id. showTab then runs one child transaction that detaches the page now shown
 * and adds or reattaches the target, found by a string tag equal to the id's constant name.
 * currentTag is the page actually shown and tag is the page wanted. onDestroyView copies the shown
 * page into tag so a rebuilt view starts from it.
 */
package com.belriro.mobileapp.fragment.vip;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belriro.mobileapp.R;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.fragment.vip.promotion.VipPromotionFragment;
import com.belriro.mobileapp.fragment.vip.vipcard.VipCardFragment;
import com.belriro.mobileapp.fragment.vip.vipcard.VipCardScanFragment;
import com.belriro.mobileapp.manager.CommonManager;

public class VIPFragment extends SasaFragment implements View.OnClickListener 
{
	/**
	 * Page ids. The first three match the tab labels, and 3 is a second page behind the points
	 * tab, so one label stands for two ids.
	 */
	private final static int PROMOTION_TAG			= 0;
	private final static int CARD_TAG				= 1;
	private final static int ACCOUNT_TAG			= 2;
	
	private final static int VIPCARD_TAG			= 3;
	
	private TextView promotionTxt;
	private TextView pointsTxt;
	private TextView accountTxt;
	
	/**
	 * Id of the attached child. It is -1 before the first showTab, which matches no id, so the
	 * detach step falls to the promotion branch and finds nothing yet.
	 */
	private int currentTag						= -1;
	private int tag = PROMOTION_TAG;
	
	/**
	 * Card code read from CommonManager on each click. Null sends the points tab to the scan page.
	 */
	private String qrcodeStr					= null;
	
	private CommonManager commonManager = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View view = inflater.inflate(R.layout.page_vip, null);
		
		promotionTxt = (TextView) view.findViewById(R.id.page_vip_promotionTxt);
		pointsTxt = (TextView) view.findViewById(R.id.page_vip_pointsTxt);
		accountTxt = (TextView) view.findViewById(R.id.page_vip_accountTxt);
		
		promotionTxt.getPaint().setFakeBoldText(true);
		promotionTxt.setOnClickListener(this);
		pointsTxt.setOnClickListener(this);
		accountTxt.setOnClickListener(this);
		
		// Skipped when state is restored. After onDestroyView, tag equals currentTag, so on a
		// rebuilt view showTab makes no transaction and only showTitle's restyling has an effect.
		if (savedInstanceState == null)
		{
			showTab(tag);//showFragment
			showTitle(tag);//showUI
		}
		
		return view;
	}
	
	@Override
	public void onClick(View v) 
	{
		boolean isCheck = false;
		
		Resources res = getResources();
		Drawable img_on = res.getDrawable(R.drawable.vip_sub_banner_select);
		Drawable img_off = res.getDrawable(R.drawable.vip_sub_banner_select_empty);
		
		// setCompoundDrawables draws nothing without bounds, so both underlines get the selected
		// image's minimum size and line up.
		img_off.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
		img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
		
		commonManager	= CommonManager.getInstance();
		
		if(commonManager !=null){
			qrcodeStr	= commonManager.getQrcodeStr();
		}
		
		switch(v.getId())
		{
		case R.id.page_vip_promotionTxt:
			promotionTxt.setCompoundDrawables(null, null, null, img_on);
			pointsTxt.setCompoundDrawables(null, null, null, img_off);
			accountTxt.setCompoundDrawables(null, null, null, img_off);
			
			promotionTxt.getPaint().setFakeBoldText(true);
			pointsTxt.getPaint().setFakeBoldText(false);
			accountTxt.getPaint().setFakeBoldText(false);
			tag = PROMOTION_TAG;
			
			break;
			
		case R.id.page_vip_pointsTxt:
			pointsTxt.setCompoundDrawables(null, null, null, img_on);
			promotionTxt.setCompoundDrawables(null, null, null, img_off);
			accountTxt.setCompoundDrawables(null, null, null, img_off);
			
			pointsTxt.getPaint().setFakeBoldText(true);
			promotionTxt.getPaint().setFakeBoldText(false);
			accountTxt.getPaint().setFakeBoldText(false);
			// Example: promotion is shown (currentTag 0) and a code exists, so tag becomes 3 with
			// isCheck true. Tapping points again keeps 3, because currentTag is 3, not 1, and
			// showTab does nothing. With the scan page shown (currentTag 1) or no code, tag is 1.
			if(qrcodeStr != null  && currentTag != CARD_TAG)
			{
				tag = VIPCARD_TAG;
				isCheck = true;
			}
			else
			{
				tag = CARD_TAG;
			}
			break;
			
		case R.id.page_vip_accountTxt:
			accountTxt.setCompoundDrawables(null, null, null, img_on);
			promotionTxt.setCompoundDrawables(null, null, null, img_off);
			pointsTxt.setCompoundDrawables(null, null, null, img_off);
			
			accountTxt.getPaint().setFakeBoldText(true);
			promotionTxt.getPaint().setFakeBoldText(false);
			pointsTxt.getPaint().setFakeBoldText(false);
			tag = ACCOUNT_TAG;
			
			break;
		}
		Log.v("KK", "123>>>>>>");
		// An id matching no case leaves tag unchanged. isCheck is true only in the points-to-card
		// case.
		showTab(tag, isCheck);
	}
	/***
	 * @function 设置当前Fragment正在使用的Tag;
	 * @param tab
	 */
	private void showTab(int tab)
	{
		showTab(tab, false);
	}
	private void showTab(int tab, boolean isCheck)
	{
		// Asking for the page already shown does nothing: nothing is detached, created or
		// re-flagged.
		if (currentTag != tab)
		{
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();//FragmentTransaction添加或者切换
			
			// Detach, not remove, keeps the child in the child manager under its tag so a later
			// attach reuses it.
			if (currentTag == ACCOUNT_TAG)
			{
				VipAccountFragment fragment = (VipAccountFragment) getChildFragmentManager().findFragmentByTag("ACCOUNT_TAG");
				if (fragment != null)
					transaction.detach(fragment);//detach：释放Fragment的视图资源
			}
			else if (currentTag == CARD_TAG)
			{
				VipCardScanFragment fragment = (VipCardScanFragment) getChildFragmentManager().findFragmentByTag("CARD_TAG");
				if (fragment != null)
					transaction.detach(fragment);
			}
			else if (currentTag == VIPCARD_TAG)
			{
				VipCardFragment fragment = (VipCardFragment) getChildFragmentManager().findFragmentByTag("VIPCARD_TAG");
				if (fragment != null)
					transaction.detach(fragment);
				
			}
			else
			{
				VipPromotionFragment fragment = (VipPromotionFragment) getChildFragmentManager().findFragmentByTag("PROMOTION_TAG");
				if (fragment != null)
					transaction.detach(fragment);
			}
			
			// The tag lookup tells whether the page was ever created. A first visit adds a new
			// instance to the content layout, and later visits reattach it.
			if (tab == ACCOUNT_TAG)
			{
				VipAccountFragment fragment = (VipAccountFragment) getChildFragmentManager().findFragmentByTag("ACCOUNT_TAG");
				if (fragment == null)
				{
					fragment = new VipAccountFragment();
					transaction.add(R.id.page_vip_contentLayout, fragment, "ACCOUNT_TAG");
				}
				else
				{
					transaction.attach(fragment);
				}
			}
			else if (tab == VIPCARD_TAG)
			{
				VipCardFragment fragment = (VipCardFragment) getChildFragmentManager().findFragmentByTag("VIPCARD_TAG");
				if (fragment == null)
				{
					fragment = new VipCardFragment();
					transaction.add(R.id.page_vip_contentLayout, fragment, "VIPCARD_TAG");
				}
				else
				{
					transaction.attach(fragment);
				}
				Log.v("KK", "123>>>>>>" + isCheck);
				// Set on new and reattached instances before commit. The one-argument showTab
				// always passes false.
				fragment.setCheck(isCheck);
			}
			else if (tab == CARD_TAG)
			{
				VipCardScanFragment fragment = (VipCardScanFragment) getChildFragmentManager().findFragmentByTag("CARD_TAG");
				if (fragment == null)
				{
					fragment = new VipCardScanFragment();
					transaction.add(R.id.page_vip_contentLayout, fragment, "CARD_TAG");
				}
				else
				{
					transaction.attach(fragment);
				}
			}
			else
			{
				VipPromotionFragment fragment = (VipPromotionFragment) getChildFragmentManager().findFragmentByTag("PROMOTION_TAG");
				if (fragment == null)
				{
					fragment = new VipPromotionFragment();
					transaction.add(R.id.page_vip_contentLayout, fragment, "PROMOTION_TAG");
				}
				else
				{
					transaction.attach(fragment);
				}
			}
			
			// A card check can end while the app is away, after the state was saved.
			transaction.commitAllowingStateLoss();
			
			currentTag = tab;
		}
	}
	
	/**
	 * Underlines and bolds the tab of the given page; both card pages belong to the points tab.
	 */
	private void showTitle(int checkTag)
	{
		Resources res = getResources();
		Drawable img_on = res.getDrawable(R.drawable.vip_sub_banner_select);
		Drawable img_off = res.getDrawable(R.drawable.vip_sub_banner_select_empty);
		
		img_off.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
		img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
		
		switch(checkTag)
		{
		case PROMOTION_TAG:
			promotionTxt.setCompoundDrawables(null, null, null, img_on);
			pointsTxt.setCompoundDrawables(null, null, null, img_off);
			accountTxt.setCompoundDrawables(null, null, null, img_off);
			break;
			
		case VIPCARD_TAG:
		case CARD_TAG:
			pointsTxt.setCompoundDrawables(null, null, null, img_on);
			promotionTxt.setCompoundDrawables(null, null, null, img_off);
			accountTxt.setCompoundDrawables(null, null, null, img_off);
			break;
			
		case ACCOUNT_TAG:
			accountTxt.setCompoundDrawables(null, null, null, img_on);
			promotionTxt.setCompoundDrawables(null, null, null, img_off);
			pointsTxt.setCompoundDrawables(null, null, null, img_off);
			break;
			
			// An unknown id leaves the underlines as they were, while the bold calls below clear
			// all three labels.
			default:
				break;
		}
		promotionTxt.getPaint().setFakeBoldText(checkTag == PROMOTION_TAG);
		pointsTxt.getPaint().setFakeBoldText(checkTag == CARD_TAG || checkTag == VIPCARD_TAG);
		accountTxt.getPaint().setFakeBoldText(checkTag == ACCOUNT_TAG);
	}
	
	@Override
	public void onDestroyView() 
	{
		super.onDestroyView();
		
		promotionTxt = null;
		pointsTxt = null;
		accountTxt = null;
		
		// The page last shown becomes the one a rebuilt view of this instance opens on.
		tag = currentTag;
	}
	/**
	 * Switches straight to the card page with isCheck false. Label styling is left as it is, since
	 * only onClick and showTitle restyle labels.
	 */
	public void toVipCardFragment(){
		tag = VIPCARD_TAG;
		showTab(tag);
	}
	/**
	 * Switches to the scan page without restyling the labels. It does nothing if that page is
	 * already shown.
	 */
	public void toVipScanCardFragment(){
		tag = CARD_TAG;
		showTab(tag);
	}
}
