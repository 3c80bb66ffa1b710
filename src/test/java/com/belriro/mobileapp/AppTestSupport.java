package com.belriro.mobileapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belriro.mobileapp.acticity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts MainActivity as a launcher does, against the stand-in CMS server, and runs the app's
 * background tasks and main looper until the screen settles.
 */
public class AppTestSupport {
	private static PausedExecutorService background;

	public static ActivityController<MainActivity> launch() {
		CmsTestSupport.server();
		background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
		settle();
		return controller;
	}

	/** Runs queued tasks and the main looper, with time moving on, until nothing is left to run. */
	public static void settle() {
		for (int i = 0; i < 20; i++) {
			int ran = background.runAll();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			if (ran == 0 && !background.hasQueuedTasks()) {
				break;
			}
		}
	}

	/** Runs the main looper alone, with time moving on: the app's background tasks stay queued. */
	public static void idleMain() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/** The texts of every shown TextView below the view. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	/** The page on top of MainActivity's navigation stack. */
	public static com.belriro.mobileapp.fragment.SasaFragment page(MainActivity activity) {
		return ((com.belriro.mobileapp.fragment.NavigationFragment) activity.getSupportFragmentManager()
				.findFragmentById(R.id.page_main_mFragmentRl)).getCurrentFragment();
	}

	/** Taps the row (or grid cell) at position as a user does, and settles. */
	public static void tap(android.widget.AdapterView<?> list, int position) {
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
				list.getItemIdAtPosition(position));
		settle();
	}

	/** The alert dialogs shown so far, oldest first; loading indicators left out. */
	public static List<android.app.AlertDialog> alerts() {
		List<android.app.AlertDialog> alerts = new ArrayList<android.app.AlertDialog>();
		for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
			if (dialog instanceof android.app.AlertDialog && !(dialog instanceof android.app.ProgressDialog)) {
				alerts.add((android.app.AlertDialog) dialog);
			}
		}
		return alerts;
	}
}
