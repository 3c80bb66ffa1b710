// Stand-in for the Weibo SDK's BaseResponse: the answer of Weibo's app to a share.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
	public int errCode;
	public String errMsg;
}
