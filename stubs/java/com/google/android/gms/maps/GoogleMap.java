// Stand-in for Google Maps' GoogleMap. No tiles are drawn: the map is a plain FrameLayout that keeps the camera
// and the markers as state. Each marker is a child ImageView of that layout whose tag is its Marker; clicking it
// (or tapMarker) is a tap on the marker: the click listener is told, and unless it consumes the tap the camera
// centres on the marker and the adapter's info window is shown. With my-location on, the map reports the device's
// last known location (LocationManager, the newest fix of the enabled providers) to the location listener when
// the listener is set, when my-location is switched on and when the map resumes.
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
	public static final int MAP_TYPE_NORMAL = 1;

	private final FrameLayout view;
	private final UiSettings uiSettings = new UiSettings();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2.0f);
	private int mapType = MAP_TYPE_NORMAL;
	private boolean indoorEnabled = true;
	private boolean buildingsEnabled = true;
	private boolean myLocationEnabled;
	private boolean resumed;
	private boolean reportPending;
	private InfoWindowAdapter infoWindowAdapter;
	private OnMarkerClickListener markerClickListener;
	private OnMyLocationChangeListener myLocationListener;
	private View infoWindow;

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMyLocationChangeListener {
		void onMyLocationChange(Location location);
	}

	GoogleMap(FrameLayout view) {
		this.view = view;
	}

	public void setMapType(int type) {
		mapType = type;
	}

	public void setIndoorEnabled(boolean enabled) {
		indoorEnabled = enabled;
	}

	public void setBuildingsEnabled(boolean enabled) {
		buildingsEnabled = enabled;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		reportMyLocation();
	}

	public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
		myLocationListener = listener;
		reportMyLocation();
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void moveCamera(CameraUpdate update) {
		camera = update.position;
	}

	public void animateCamera(CameraUpdate update) {
		camera = update.position;
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public Marker addMarker(MarkerOptions options) {
		final Marker marker = new Marker(options.getPosition());
		ImageView markerView = new ImageView(view.getContext());
		if (options.getIcon() != null) {
			markerView.setImageResource(options.getIcon().getResourceId());
		}
		markerView.setTag(marker);
		markerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tapMarker(marker);
			}
		});
		view.addView(markerView);
		return marker;
	}

	/** The user taps the marker. */
	public void tapMarker(Marker marker) {
		if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
			return;
		}
		camera = new CameraPosition(marker.getPosition(), camera.zoom);
		if (infoWindow != null) {
			view.removeView(infoWindow);
		}
		infoWindow = null;
		if (infoWindowAdapter != null) {
			infoWindow = infoWindowAdapter.getInfoWindow(marker);
			if (infoWindow == null) {
				infoWindow = infoWindowAdapter.getInfoContents(marker);
			}
		}
		if (infoWindow != null) {
			view.addView(infoWindow);
		}
	}

	public void clear() {
		view.removeAllViews();
		infoWindow = null;
	}

	void setResumed(boolean resumed) {
		this.resumed = resumed;
		reportMyLocation();
	}

	private void reportMyLocation() {
		if (reportPending) {
			return;
		}
		reportPending = true;
		handler.post(new Runnable() {
			@Override
			public void run() {
				reportPending = false;
				if (!myLocationEnabled || myLocationListener == null || !resumed) {
					return;
				}
				LocationManager locationManager = (LocationManager) view.getContext().getSystemService(
						Context.LOCATION_SERVICE);
				Location newest = null;
				for (String provider : locationManager.getProviders(true)) {
					Location location = locationManager.getLastKnownLocation(provider);
					if (location != null && (newest == null || location.getTime() > newest.getTime())) {
						newest = location;
					}
				}
				if (newest != null) {
					myLocationListener.onMyLocationChange(newest);
				}
			}
		});
	}
}
