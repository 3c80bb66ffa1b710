/*
 * A container fragment that runs a back stack of child fragments in its child FragmentManager,
 * tracked by tags in mKeyList from bottom to top. Pushes detach the current top and add the new
 * child; pops detach the top, remove everything above the target and reattach the target. The tag
 * list is saved with the instance state, and after each change the stack depth is passed to the
 * main activity's showBtn.
 */
package com.belriro.mobileapp.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belriro.mobileapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NavigationFragment extends SasaFragment {

	/**
	 * Tags carry the stack depth at creation: a fresh root gets KEY_FRAGMENT_0, and the third push
	 * on it gets KEY_FRAGMENT_3.
	 */
	private static final String KEY_FRAGMENT_PER_STRING = "KEY_FRAGMENT_%1$d";
	private static final String KEY_KEY_LIST = "KEY_KEY_LIST";

	/**
	 * The last entry is the current fragment's tag.
	 */
	private ArrayList<String> mKeyList = new ArrayList<String>();

	/**
	 * Held from setRootFragment until onViewCreated adds it.
	 */
	private SasaFragment mTmpRootFragment;

	private String previousScreenName, internalCampaign;

	private boolean canCloseLoading = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
			mKeyList = savedInstanceState.getStringArrayList(KEY_KEY_LIST);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.page_navigation, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		getMainActivity().showBtn(mKeyList.size());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Runs only on a first creation; after recreation the child manager already holds the
		// children under their saved tags.
		if ((savedInstanceState == null) && (mTmpRootFragment != null)) {
			if (mKeyList.size() > 0) {
				FragmentTransaction ft = getChildFragmentManager()
						.beginTransaction();
				ft.add(R.id.PageNavigation_mContentLy, mTmpRootFragment,
						mKeyList.get(0));
				ft.commit();
				mTmpRootFragment = null;

			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putStringArrayList(KEY_KEY_LIST, mKeyList);
	}

	/**
	 * The root is not added here but in onViewCreated, so this call must come before the view
	 * exists. The key is generated before the clear, so it reflects the old depth.
	 */
	public String setRootFragment(SasaFragment rootFragment) {
		String key = genFragmentKey();

		mKeyList.clear();
		mKeyList.add(key);
		mTmpRootFragment = rootFragment;

		return key;
	}

	public String pushFragment(SasaFragment fragment) {
		return pushFragment(fragment, true);
	}

	/**
	 * The old top is detached now, and its animation-end listener detaches it once more when its
	 * slide-out finishes. popToFragmentWithKey clears that listener if this fragment later becomes
	 * a pop target.
	 */
	public String pushFragment(SasaFragment fragment, boolean anim) {
		FragmentTransaction ft = getChildFragmentManager().beginTransaction();
		if (anim) {
			ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
		}
		SasaFragment cFragment = getCurrentFragment();
		if (cFragment != null) {
			ft.detach(cFragment);
			cFragment.setFragmentAnimationEndListener(new FragmentAnimationEndListener() {

				@Override
				public void onFragmentAnimationEnd(SasaFragment fragment) {
					FragmentTransaction ft = getChildFragmentManager()
							.beginTransaction();
					ft.detach(fragment);
					ft.commit();
				}
			});
		}
		String key = genFragmentKey();
		mKeyList.add(key);

		fragment.setCheckBack("isBack");
		ft.add(R.id.PageNavigation_mContentLy, fragment, key);
		ft.commit();
		getMainActivity().showBtn(mKeyList.size());

		return key;
	}

	/**
	 * Everything goes in one transaction. Each fragment except the last is detached right after
	 * being added, so only the last is shown. Pushing three onto a lone root gives keys 1, 2 and
	 * 3, with 3 attached; an empty list only detaches the current top.
	 */
	public List<String> pushFragments(List<SasaFragment> fragmentList,
			boolean anim) {
		List<String> returnKeyList = new ArrayList<String>();
		FragmentTransaction ft = getChildFragmentManager().beginTransaction();

		if (anim) {
			ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
		}
		SasaFragment cFragment = getCurrentFragment();

		if (cFragment != null) {
			ft.detach(cFragment);
		}

		for (int i = 0; i < fragmentList.size(); i++) {
			SasaFragment sasaFragment = fragmentList.get(i);
			String key = genFragmentKey();
			mKeyList.add(key);
			returnKeyList.add(key);
			ft.add(R.id.PageNavigation_mContentLy, sasaFragment, key);

			if (i != fragmentList.size() - 1) {
				ft.detach(sasaFragment);
			}
		}
		ft.commit();
		getMainActivity().showBtn(mKeyList.size());
		return returnKeyList;

	}

	/**
	 * With only the root left, nothing is popped and false is returned.
	 */
	public boolean pop() {
		boolean isPopped = false;
		if (mKeyList.size() >= 2) {
			popFragment();
			isPopped = true;
		}
		return isPopped;
	}

	public void popFragment() {
		popFragment(true);
	}

	public void popFirstFragment() {
		if (mKeyList.size() > 1) {
			String key = mKeyList.get(0);
			popToFragmentWithKey(key, true);
		}
	}

	public void popSecondFragment() {
		if (mKeyList.size() > 1) {
			String key = mKeyList.get(1);
			popToFragmentWithKey(key, true);
		}
	}

	/**
	 * With keys 0, 1 and 2, this pops back to key 1.
	 */
	public void popFragment(boolean anim) {
		if (mKeyList.size() > 1) {
			String key = mKeyList.get(mKeyList.size() - 2);
			popToFragmentWithKey(key, anim);
		}
	}

	/**
	 * An unknown key does nothing. Otherwise one transaction detaches the current top, removes
	 * every child above the target, reattaches the target and trims mKeyList so it ends at the
	 * target.
	 */
	public void popToFragmentWithKey(String key, boolean anim) {
		int index = mKeyList.indexOf(key);
		if (index >= 0) {
			FragmentTransaction ft = getChildFragmentManager()
					.beginTransaction();
			final SasaFragment popToFragment = (SasaFragment) getChildFragmentManager()
					.findFragmentByTag(key);

			if (popToFragment != null) {
				popToFragment.setCheckBack("isBack");
				if (anim) {
					ft.setCustomAnimations(R.anim.slide_in_left,
							R.anim.slide_out_right);
				}

				SasaFragment cFragment = getCurrentFragment();

				if (cFragment != null) {

					ft.detach(cFragment);
					cFragment
							.setFragmentAnimationEndListener(new FragmentAnimationEndListener() {

								@Override
								public void onFragmentAnimationEnd(
										SasaFragment fragment) {
									FragmentTransaction ft = getChildFragmentManager()
											.beginTransaction();
									ft.remove(fragment);
									ft.commit();
								}
							});

				}
				// The target's old view may still be sliding out from its push: that detach must
				// not fire once the target is back.
				popToFragment.setFragmentAnimationEndListener(null);
			}
			// Target index 1 in keys 0 to 3 collects keys 2 and 3; the current top is among them,
			// so it is both detached and removed.
			List<String> removeList = new ArrayList<String>();
			for (int i = index + 1; i < mKeyList.size(); i++) {
				removeList.add(mKeyList.get(i));

			}

			if (removeList.size() > 0) {
				for (int i = 0; i < removeList.size(); i++) {
					String removeKey = removeList.get(i);
					SasaFragment removeFragment = (SasaFragment) getChildFragmentManager()
							.findFragmentByTag(removeKey);
					ft.remove(removeFragment);
				}
				mKeyList.removeAll(removeList);
			}

			ft.attach(popToFragment);

			ft.commit();
			getMainActivity().showBtn(mKeyList.size());
		}
	}

	/**
	 * The tag is based on depth, so a push right after a pop can reuse a tag that the pop freed.
	 */
	private String genFragmentKey() {
		return String.format(Locale.ENGLISH, KEY_FRAGMENT_PER_STRING,
				mKeyList.size());
	}

	public SasaFragment getCurrentFragment() {
		SasaFragment f = null;
		if (mKeyList.size() > 0) {
			String key = mKeyList.get(mKeyList.size() - 1);
			f = (SasaFragment) getChildFragmentManager().findFragmentByTag(key);
		}
		return f;
	}

	public SasaFragment getSecondFragment() {
		SasaFragment f = null;
		if (mKeyList.size() > 1) {
			String key = mKeyList.get(1);
			f = (SasaFragment) getChildFragmentManager().findFragmentByTag(key);
		}
		return f;
	}

	public String getPreviousScreenName() {
		return previousScreenName;
	}

	public void setPreviousScreenName(String previousScreenName) {
		this.previousScreenName = previousScreenName;
	}

	public String getInternalCampaign() {
		return internalCampaign;
	}

	public void setInternalCampaign(String internalCampaign) {
		this.internalCampaign = internalCampaign;
	}

	public boolean isCanCloseLoading() {
		return canCloseLoading;
	}

	public void setCanCloseLoading(boolean canCloseLoading) {
		this.canCloseLoading = canCloseLoading;
	}

}
