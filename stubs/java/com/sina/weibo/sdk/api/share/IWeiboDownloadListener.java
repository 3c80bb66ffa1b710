// Stand-in for the Weibo SDK's IWeiboDownloadListener: told when the user declines to download Weibo's app.
package com.sina.weibo.sdk.api.share;

public interface IWeiboDownloadListener {
	void onCancel();
}
