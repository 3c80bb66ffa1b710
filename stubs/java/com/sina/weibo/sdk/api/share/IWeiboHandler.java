// Stand-in for the Weibo SDK's IWeiboHandler: Response receives the answer of Weibo's app.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
	interface Response {
		void onResponse(BaseResponse baseResp);
	}
}
