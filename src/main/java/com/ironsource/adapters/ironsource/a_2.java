/*
 * Static helpers that convert between integer codes and name strings, build a one-entry map, and
 * log through IronLog. d, e and h share the MP4/IMAGE/GIF/NONE table on codes 1 to 4, with h as
 * the inverse of d; f and g use tables of their own.
 */
package com.ironsource.adapters.ironsource;

import com.ironsource.mediationsdk.logger.IronLog;

import registry.TypeEntry;

import java.util.Collections;
import java.util.HashMap;

public final class a_2 {

    public static HashMap a(Class key, TypeEntry value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * Appends str and then str2 to the caller's builder, so sb keeps that text afterwards. It then
     * logs the whole builder, including anything it already held.
     */
    public static void b(StringBuilder sb, String str, String str2, IronLog ironLog) {
        sb.append(str);
        sb.append(str2);
        ironLog.verbose(sb.toString());
    }

    public static void c(HashMap hashMap) {
        Collections.unmodifiableMap(new HashMap(hashMap));
    }

    /**
     * Codes outside 1 to 4 reach throw null, which raises a NullPointerException. e uses the same
     * table but returns the string "null" instead.
     */
    public static String d(int i) {
        if (i == 1) {
            return "MP4";
        }
        if (i == 2) {
            return "IMAGE";
        }
        if (i == 3) {
            return "GIF";
        }
        if (i == 4) {
            return "NONE";
        }
        throw null;
    }

    public static String e(int i) {
        if (i == 1) {
            return "MP4";
        }
        if (i == 2) {
            return "IMAGE";
        }
        if (i == 3) {
            return "GIF";
        }
        if (i == 4) {
            return "NONE";
        }
        return "null";
    }

    /**
     * f and g return the text "null", not a null reference, for any unmatched code, 0 included.
     */
    public static String f(int i) {
        if (i == 1) {
            return "SUPERTYPE";
        }
        if (i == 2) {
            return "COMMON";
        }
        return "null";
    }

    public static String g(int i) {
        if (i == 1) {
            return "ATTEMPT_MIGRATION";
        }
        if (i == 2) {
            return "NOT_GENERATED";
        }
        if (i == 3) {
            return "UNREGISTERED";
        }
        if (i == 4) {
            return "REGISTERED";
        }
        if (i == 5) {
            return "REGISTER_ERROR";
        }
        return "null";
    }

    /**
     * For example, "GIF" gives 3, matching d(3). Matching uses case-sensitive equals, so "gif"
     * throws IllegalArgumentException, and a null name throws NullPointerException before any
     * comparison.
     */
    public static int h(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        } else if (str.equals("MP4")) {
            return 1;
        } else {
            if (str.equals("IMAGE")) {
                return 2;
            }
            if (str.equals("GIF")) {
                return 3;
            }
            if (str.equals("NONE")) {
                return 4;
            }
            throw new IllegalArgumentException("No enum constant ai.prinolix.photoeditor.home.helpers.carousel.CarouselAssetType." + str);
        }
    }
}
