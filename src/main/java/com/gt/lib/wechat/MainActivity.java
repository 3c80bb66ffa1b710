package com.gt.lib.wechat;

import android.app.Activity;

/**
 * Declares an activity that adds no behavior to Activity.
 */
public class MainActivity extends Activity {
}
