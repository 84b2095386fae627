/*
 * Holds one static helper that returns the StringBuilder CallbackAdapter.newBuilder makes from a
 * string.
 */
package com.huawei.hms.mlsdk.mlvision;

import app.textfragment.CallbackAdapter;

public class a_2 {
    public static StringBuilder a(String str) {
        return CallbackAdapter.newBuilder(str);
    }
}
