// Stand-in for the Weibo SDK's WBConstants: the result codes, and the Intent extras of the share request that
// goes to Weibo's app and of the answer it sends back.
package com.sina.weibo.sdk.constant;

public class WBConstants {
	/** Request: the share's image (a Bitmap); the text is Intent.EXTRA_TEXT. */
	public static final String EXTRA_IMAGE = "weibo_image";
	public static final String EXTRA_TRANSACTION = "weibo_transaction";
	public static final String EXTRA_APP_KEY = "weibo_app_key";
	/** Answer: an int ErrorCode and a message. */
	public static final String RESP_ERRCODE = "weibo_resp_errcode";
	public static final String RESP_ERRMSG = "weibo_resp_errmsg";

	public static class ErrorCode {
		public static final int ERR_OK = 0;
		public static final int ERR_CANCEL = 1;
		public static final int ERR_FAIL = 2;
	}
}
