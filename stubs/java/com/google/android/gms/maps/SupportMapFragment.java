// Stand-in for Google Maps' SupportMapFragment: a support-v4 Fragment whose view is the map stand-in's plain view
// (see GoogleMap); getMap() gives the map once the view exists, and the map reports locations only while the
// fragment is resumed.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
	private GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout view = new FrameLayout(getActivity());
		map = new GoogleMap(view);
		return view;
	}

	public GoogleMap getMap() {
		return map;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (map != null) {
			map.setResumed(true);
		}
	}

	@Override
	public void onPause() {
		if (map != null) {
			map.setResumed(false);
		}
		super.onPause();
	}
}
