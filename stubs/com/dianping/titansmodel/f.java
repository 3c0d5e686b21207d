/*
 * Stand-in for the web container's (KNB) JS bridge models: the signed-in user as the page reads it.
 */
package com.dianping.titansmodel;

import com.google.gson.annotations.SerializedName;

public class f {

    @SerializedName("userId")
    public String a;

    @SerializedName("uuid")
    public String b;

    @SerializedName("token")
    public String d;
}
