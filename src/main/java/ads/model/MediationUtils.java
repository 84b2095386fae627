/*
 * Groups small static helpers that build a one-entry Bundle or HashMap, a
 * RelativeLayout.LayoutParams with one rule, joined strings and log messages, plus two interface
 * callbacks. The static helpers share no state: each one allocates and returns a fresh object or
 * writes into the builder it is given. The instance methods pass a lookup straight to s_2.e and
 * cast an event argument to vk.b_2 so they can call g0.
 */
package ads.model;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.mbridge.msdk.foundation.tools.ad_2;

import java.util.HashMap;
import java.util.List;

import ml.p_2;
import ml.s_2;

import mm.r_2;

public final class MediationUtils implements
        p_2,
        r_2.a_2
{

    public MediationUtils() {}

    /**
     * Both arguments are ignored, so this builds the same stateless object as the no-argument
     * constructor.
     */
    public MediationUtils(vk.b_2.a_2 eventData, int value) {}

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static RelativeLayout.LayoutParams layoutParams(int width, int height, int alignParent) {
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(width, height);
        p.addRule(alignParent);
        return p;
    }

    public static String concat(String a, int b) {
        return new StringBuilder(a).append(b).toString();
    }

    /**
     * Appends num to sb, then appends all of sb's text to copy3, and returns a new builder that
     * starts with copy4. Both sb and copy3 change: for example, sb "w=" with num 5 becomes "w=5",
     * and copy3 gains "w=5".
     */
    public static StringBuilder appendSplit(StringBuilder sb, int num, StringBuilder copy3, String copy4) {
        sb.append(num);
        copy3.append(sb.toString());
        return new StringBuilder(copy4);
    }

    public static StringBuilder appendStrings(StringBuilder sb, String copy3, StringBuilder bNTemp, String copy4) {
        sb.append(copy3);
        bNTemp.append(sb.toString());
        return new StringBuilder(copy4);
    }

    public static HashMap mapOf(Class provider, dn.e_2 support) {
        HashMap bh_obj = new HashMap();
        bh_obj.put(provider, support);
        return bh_obj;
    }

    public static void appendFormatLabel(MaxAdFormat format, StringBuilder sb, String getCanonicalName) {
        sb.append(format.getLabel());
        sb.append(getCanonicalName);
    }

    /**
     * The throwable's toString is appended to msg, so a null throwable logs msg followed by
     * "null".
     */
    public static void logException(String msg, Throwable copy2, String tag) {
        ad_2.b(tag, new StringBuilder(msg)
                .append(copy2)
                .toString()
        );
    }

    public static void logAppended(StringBuilder sb, String copy3, GoogleMediationAdapter counterName) {
        sb.append(copy3);
        counterName.log(sb.toString());
    }

    /**
     * Maps 1 to "ACTIVE" and 2 to "INACTIVE". Any other value, including 0, gives the four-letter
     * string "null", not a null reference.
     */
    public static String stateName(int success) {
        return success == 1 ? "ACTIVE" : success == 2 ? "INACTIVE" : "null";
    }

    @Override
    public List a(String path, boolean bytes, boolean member) throws s_2.b_2 {
        return s_2.e(path, bytes, member);
    }

    /**
     * Throws ClassCastException if the argument is not a vk.b_2.
     */
    @Override
    public void invoke(Object onBillingClientConnected) {
        ((vk.b_2) onBillingClientConnected).g0();
    }
}
