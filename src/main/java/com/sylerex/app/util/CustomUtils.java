package com.sylerex.app.util;

import android.view.View;
import android.widget.ImageView;

import com.sylerex.app.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Helpers for the ly:// links of the web pages and for the book lists.
 */
public class CustomUtils {

    /**
     * The query of a URL as key/value pairs, values left URL-encoded; e.g.
     * "ly://Alipay?a=1&success_url=x" gives {a=1, success_url=x}. Empty when there is no query.
     */
    public static Map<String, String> urlStringToMap(String url) {
        Map<String, String> map = new HashMap<>();
        // Only the first '?' splits; everything after it, even a second '?', belongs to the query.
        int start = url.indexOf("?");
        if (start < 0) {
            return map;
        }
        // A trailing or doubled '&' gives empty pieces, which are skipped; a repeated key keeps
        // its last value.
        for (String pair : url.substring(start + 1).split("&")) {
            int equals = pair.indexOf("=");
            // A pair starting with '=' does not split here and is stored whole by the branch
            // below; e.g. "=5" gives {"=5": ""}, and "a" or "a=" gives {a: ""}.
            if (equals > 0) {
                map.put(pair.substring(0, equals), pair.substring(equals + 1));
            } else if (pair.length() > 0) {
                map.put(pair, "");
            }
        }
        return map;
    }

    /**
     * URL-decodes one value of urlStringToMap (UTF-8); null stays null.
     */
    public static String decodeString(String value) {
        if (value == null) {
            return null;
        }
        try {
            // Decoding also turns '+' into a space; e.g. "a+b%21" becomes "a b!".
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available on Java, so this fallback returns the raw text unchanged.
            return value;
        }
    }

    /**
     * Shows the badge of a book's tag: "1" hot, "2" new; any other tag hides it. Set on every bind,
     * so a recycled row never keeps the badge of its earlier book.
     */
    public static void setHotMark(ImageView imageView, String tag) {
        if ("1".equals(tag)) {
            imageView.setImageResource(R.drawable.icon_hot_mark);
            imageView.setVisibility(View.VISIBLE);
        } else if ("2".equals(tag)) {
            imageView.setImageResource(R.drawable.icon_new_mark);
            imageView.setVisibility(View.VISIBLE);
        } else {
            // The drawable is cleared as well, so a hidden badge holds no image from an earlier
            // book.
            imageView.setImageDrawable(null);
            imageView.setVisibility(View.GONE);
        }
    }
}
