/*
 * Opens the camera whenever this page resumes, passes each preview frame to a ZBar scanner, and on
 * the first decoded symbol stops the preview and asks the API whether that number belongs to a VIP
 * user. With status 1 the parent VIPFragment moves to its card page and the number and user are
 * stored in CommonManager. Any other status restarts the camera if the page is resumed and shows
 * an error dialog. A failed request also restarts the camera before the task's default error
 * handling runs. onResume and onPause pair startCamera with stopCamera, and auto-focus is
 * requested again one second after each focus callback.
 */
package com.belriro.mobileapp.fragment.vip.vipcard;

import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adobe.mobile.Analytics;
import com.gt.cl.http.CLConnectionException;
import com.gt.cl.http.CLInvalidNetworkException;
import com.belriro.mobileapp.Constants;
import com.belriro.mobileapp.OmnitureConstants;
import com.belriro.mobileapp.R;
import com.belriro.mobileapp.fragment.SasaFragment;
import com.belriro.mobileapp.fragment.vip.VIPFragment;
import com.belriro.mobileapp.fragment.vip.qrcode.CameraPreview;
import com.belriro.mobileapp.manager.ApiManager;
import com.belriro.mobileapp.manager.CommonManager;
import com.belriro.mobileapp.pojo.ao.json.VipUser;
import com.belriro.mobileapp.util.SaSaAsyncTask;
import com.belriro.mobileapp.util.SaSaUtil;

import java.util.HashMap;
import java.util.Iterator;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

import org.xmlpull.v1.XmlPullParserException;

public class VipCardScanFragment extends SasaFragment
{
	private Handler autoFocusHandler;

	private Camera mCamera;
	private CameraPreview mPreview;
	private RelativeLayout mainLy;
	private TextView cancelTxt;

	private boolean previewing = true;
	private ImageScanner scanner;

	private SaSaAsyncTask<Void, Void, Void> getVipUserAsyncTask;
	private VipUser vipUser;

	/**
	 * Number already stored in CommonManager; non-null means a VIP card is known, which shows the
	 * cancel link and tags analytics as "vip".
	 */
	private String qrcodeStr = null;
	private CommonManager commonManager = null;
	/**
	 * True while the wrong-card dialog is open; frames are still scanned but their results are
	 * ignored until the dialog's button clears it.
	 */
	private boolean isWrong = false;

	/**
	 * Runs once when the class is initialised, so iconv is loaded before any ImageScanner is
	 * created in startCamera.
	 */
	static
	{
		System.loadLibrary("iconv");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.page_vip_card_scan, null);

		commonManager = CommonManager.getInstance();

		if (commonManager != null)
		{
			qrcodeStr = commonManager.getQrcodeStr();
		}
		mainLy = (RelativeLayout) view.findViewById(R.id.page_vip_card_scan_bodyLl);

		cancelTxt = (TextView) view.findViewById(R.id.page_vip_card_scan_cancelTxt);

		cancelTxt.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				((VIPFragment) getParentFragment()).toVipCardFragment();
			}
		});

		if (qrcodeStr != null)
		{
			cancelTxt.setVisibility(View.VISIBLE);
		}

		HashMap<String, Object> pdata = new HashMap<String, Object>();
		String customerType = "new";
		if (qrcodeStr != null)
		{
			pdata.put(OmnitureConstants.S_VIPNUMBER, qrcodeStr);
			customerType = "vip";

		}

		pdata.put(OmnitureConstants.S_SCREENNAME, "retail scan vip card");
		pdata.put(OmnitureConstants.S_SITESECTION, "retail vip");
		pdata.put(OmnitureConstants.S_LANGUAGE, Constants.Language.getCurrentLanguageStr());
		pdata.put(OmnitureConstants.S_APPSECTION, "retail");
		pdata.put(OmnitureConstants.S_CUSTOMERTYPE, customerType);

		// Read before this screen overwrites the value with "scan" below, so the tracked state
		// carries the screen the user came from.
		if (((VIPFragment) getParentFragment()).getNavigationFragment().getPreviousScreenName() != null
				&& !"".equals(((VIPFragment) getParentFragment()).getNavigationFragment().getPreviousScreenName()))
		{
			pdata.put(OmnitureConstants.S_PREVIOUSSCREENNAME, ((VIPFragment) getParentFragment()).getNavigationFragment()
					.getPreviousScreenName());
		}

		Analytics.trackState("scan", pdata);

		((VIPFragment) getParentFragment()).getNavigationFragment().setPreviousScreenName("scan");

		return view;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		startCamera();
	}

	@Override
	public void onPause()
	{
		stopCamera();

		super.onPause();
	}

	@Override
	public void onDestroyView()
	{
		// stopCamera runs again here; releaseCamera checks for null, so after onPause this call
		// only clears the layout's children.
		super.onDestroyView();
		stopCamera();
		// The pending lookup is cancelled before the fields its callbacks use are cleared.
		if (getVipUserAsyncTask != null)
		{
			getVipUserAsyncTask.cancel(true);
		}

		isWrong = false;
		mainLy = null;
		mCamera = null;
		mPreview = null;
		autoFocusHandler = null;
		scanner = null;
		cancelTxt = null;
		qrcodeStr = null;
		commonManager = null;
	}

	private void startCamera()
	{
		previewing = true;
		// The Handler is bound to the thread that calls startCamera, which is where doAutoFocus is
		// posted.
		autoFocusHandler = new Handler();

		// May be null when Camera.open throws; the value goes to CameraPreview unchanged.
		mCamera = getCameraInstance();
		scanner = new ImageScanner();
		// A density of 3 makes ZBar scan every third column and row, trading thoroughness for
		// speed.
		scanner.setConfig(0, Config.X_DENSITY, 3);
		scanner.setConfig(0, Config.Y_DENSITY, 3);

		mPreview = new CameraPreview(getActivity(), mCamera, previewCb, autoFocusCB);
		// The preview becomes a child of the body layout, which stopCamera empties with
		// removeAllViews.
		mainLy.addView(mPreview);
	}

	private void stopCamera()
	{
		releaseCamera();
		mainLy.removeAllViews();
		mPreview = null;
	}

	/**
	 * A safe way to get an instance of the Camera object.
	 */
	public static Camera getCameraInstance()
	{
		Camera c = null;
		try
		{
			c = Camera.open(); // attempt to get a Camera instance
		} catch (Exception e)
		{
		}
		return c; // returns null if camera is unavailable
	}

	/** Release the camera for other applications */
	private void releaseCamera()
	{
		if (mCamera != null)
		{
			// Cleared first so a doAutoFocus already posted does nothing once the camera is
			// released.
			previewing = false;
			// The frame callback is removed before release so no further frames reach the scanner.
			mCamera.setPreviewCallback(null);
			mCamera.release();
			mCamera = null;
		}
	}

	private Runnable doAutoFocus = new Runnable()
	{
		public void run()
		{
			// previewing is false after a detection or a release, which ends the refocus loop.
			if (previewing)
			{
				try
				{
					mCamera.autoFocus(autoFocusCB);
				} catch (Exception e)
				{

				}

			}
		}
	};

	Camera.PreviewCallback previewCb = new Camera.PreviewCallback()
	{
		public void onPreviewFrame(byte[] data, Camera camera)
		{
			Camera.Parameters parameters = camera.getParameters();
			Camera.Size size = parameters.getPreviewSize();

			// The default preview format is NV21, whose first width*height bytes are the grey
			// plane, so reading the buffer as Y800 scans only that plane.
			Image barcode = new Image(size.width, size.height, "Y800");
			barcode.setData(data);

			// scanImage returns the number of symbols found; 0 means nothing was decoded in this
			// frame.
			int result = scanner.scanImage(barcode);

			if (!isWrong)
			{
				if (result != 0)
				{
					// Stopping the preview and the callback at once means each detection starts
					// only one lookup.
					previewing = false;
					mCamera.setPreviewCallback(null);
					mCamera.stopPreview();

					// only the first decoded symbol is used
					SymbolSet syms = scanner.getResults();
					Iterator<Symbol> iterator = syms.iterator();
					if (iterator.hasNext())
					{
						Symbol sym = iterator.next();
						handleQrCodeResult(sym.getData());

					}
				}
			}

		}
	};

	// Mimic continuous auto-focusing
	Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback()
	{
		public void onAutoFocus(boolean success, Camera camera)
		{
			if (autoFocusHandler != null)
			{
				// Focus is requested again 1000 ms after every callback; once onDestroyView nulls
				// the handler the loop stops.
				autoFocusHandler.postDelayed(doAutoFocus, 1000);
			}
		}
	};

	private void handleQrCodeResult(String qrcodeStr)
	{
		toVipCard(qrcodeStr);
	}

	private void toVipCard(String qrcodeStr)
	{
		if (qrcodeStr != null)
		{
			getData(qrcodeStr);
		}
	}

	private void getData(final String vipCardNum)
	{
		// An earlier lookup is cancelled so only the latest scanned number is handled.
		if (getVipUserAsyncTask != null)
		{
			getVipUserAsyncTask.cancel(true);
			getVipUserAsyncTask = null;
		}
		getVipUserAsyncTask = new SaSaAsyncTask<Void, Void, Void>(getActivity())
		{

			@Override
			protected void doOnSuccess(Void result)
			{
				if (vipUser != null)
				{
					// Only status 1 is accepted; every other value is treated as a wrong card.
					if (vipUser.getStatus() == 1)
					{
						((VIPFragment)getParentFragment()).toVipCardFragment();
						CommonManager commonManager = CommonManager.getInstance();
						if (commonManager != null)
						{
							// The number and user are stored for later pages to read through
							// getQrcodeStr.
							commonManager.setQrcodeStr(vipCardNum, vipUser);
						}
					}
					else
					{
						// The preview was stopped on detection, so the camera is reopened to allow
						// a new scan; while the page is paused, onResume reopens it.
						stopCamera();
						if (isResumed())
						{
							startCamera();
						}
						SaSaUtil.showMessageDialog(R.string.wrongVipCardMsg, getActivity(), new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								dialog.cancel();
								isWrong = false;
							}
						}, false);
						// Set after the dialog is shown and cleared only by its button.
						isWrong = true;
					}
				}
			}

			@Override
			protected boolean handleException(Exception ex)
			{
				// The camera is restarted on failure so the user can rescan (by onResume while the
				// page is paused), then default error handling runs.
				stopCamera();
				if (isResumed())
				{
					startCamera();
				}
				return super.handleException(ex);
			}

			@Override
			protected Void doInBackground(Void params) throws CLConnectionException, CLInvalidNetworkException,
					XmlPullParserException
			{
				// Runs off the main thread; the result is shared through the vipUser field that
				// doOnSuccess reads.
				vipUser = ApiManager.getInstance().checkVipUser(vipCardNum);
				return null;
			}
		};
		getVipUserAsyncTask.execute();
	}
}
