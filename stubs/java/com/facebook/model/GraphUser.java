// Stand-in for the Facebook SDK 3.x GraphUser: the signed-in user that a /me Request answers with.
package com.facebook.model;

public interface GraphUser {
}
