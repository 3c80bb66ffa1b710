/*
 * Shows the VIP account page by inflating its layout, with no state and no data loading.
 */
package com.belriro.mobileapp.fragment.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belriro.mobileapp.R;
import com.belriro.mobileapp.fragment.SasaFragment;

public class VipAccountFragment extends SasaFragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		return inflater.inflate(R.layout.page_vip_account, null);
	}
}
