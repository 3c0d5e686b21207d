/* Stand-in for the React Native container's record of one installed bundle. */
package com.meituan.android.mrn.engine;

public class MRNBundle {

    public String name;
    public String biz;
    public int bundleType;
    public String version;
}
