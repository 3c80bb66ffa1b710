// Stand-in for the Facebook SDK 3.x Response: the answer to a Request (nothing of it is read by the app).
package com.facebook;

public class Response {
	Response() {
	}
}
