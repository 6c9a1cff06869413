// Stand-in for Facebook SDK 3's GraphUser: the signed-in user's Graph object.
package com.facebook.model;

public interface GraphUser extends GraphObject {
    String getName();
}
