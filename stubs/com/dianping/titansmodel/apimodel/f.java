/*
 * Stand-in for the web container's (KNB) JS bridge models: the page's arguments of a share call.
 */
package com.dianping.titansmodel.apimodel;

import com.google.gson.annotations.SerializedName;

public class f {

    /** The channels that may be offered. */
    @SerializedName("channel")
    public int a;

    @SerializedName("image")
    public String b;

    @SerializedName("url")
    public String c;

    @SerializedName("desc")
    public String e;

    @SerializedName("title")
    public String f;

    @SerializedName("miniProgramPath")
    public String g;

    @SerializedName("miniProgramId")
    public String h;

    /** The share panel's settings, as JSON. */
    @SerializedName("panel")
    public String n;
}
