// Stand-in for one helper class of the ads library, which is not served here: only the member the app calls.
package com.google.android.gms.internal.ads;

public class q41 {

    /** Appends both strings to the builder and returns the whole text. */
    public static String b(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
