package com.belriro.mobileapp.fragment;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import com.belriro.mobileapp.acticity.MainActivity;

/**
 * Base of every page. Pages live in the child fragment manager of a NavigationFragment, which is
 * therefore their parent fragment.
 */
public class SasaFragment extends Fragment {

	/**
	 * Set by pages that auto-advance views (the home banner) while the user is not touching them.
	 */
	protected boolean isMoveView;

	/**
	 * Non-empty once the page was pushed or popped to by the NavigationFragment ("isBack").
	 */
	private String checkBack;

	private FragmentAnimationEndListener fragmentAnimationEndListener;

	public MainActivity getMainActivity() {
		return (MainActivity) getActivity();
	}

	public NavigationFragment getNavigationFragment() {
		return (NavigationFragment) getParentFragment();
	}

	public String getCheckBack() {
		return checkBack;
	}

	public void setCheckBack(String checkBack) {
		this.checkBack = checkBack;
	}

	/**
	 * Key events the activity passes on to the visible page. Returns true only when the page
	 * consumed the key; the base page consumes none.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * One listener per page; a later call replaces the earlier one.
	 */
	public void setFragmentAnimationEndListener(
			FragmentAnimationEndListener fragmentAnimationEndListener) {
		this.fragmentAnimationEndListener = fragmentAnimationEndListener;
	}

	/**
	 * Loads the transaction's animation itself, so the end of an exit animation (detach or remove)
	 * can be reported to the listener. The fragment manager puts its own listener on the returned
	 * animation, so the loaded one is wrapped in a set and the report hangs on the inner one.
	 */
	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		if (nextAnim == 0 || enter) {
			return null;
		}
		Animation anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (fragmentAnimationEndListener != null) {
					fragmentAnimationEndListener.onFragmentAnimationEnd(SasaFragment.this);
				}
			}
		});
		AnimationSet animSet = new AnimationSet(false);
		animSet.addAnimation(anim);
		return animSet;
	}

	public interface FragmentAnimationEndListener {
		void onFragmentAnimationEnd(SasaFragment fragment);
	}
}
