/*
 * Builds a JavaScript array literal from a list by wrapping each element's toString in single
 * quotes, optionally after javaScriptEncode, so a and b give ['a','b']. A null or empty list gives
 * [].
 */
package com.beldero.android.extension;

import java.util.List;

public class IEnumerableExtensions {

  public static <T> String toJavaScriptArray(final List<T> list, boolean htmlEncodeItems) {
    if (list == null || list.size() == 0) {
      return "[]";
    }

    final int count = list.size();
    String ret = "[";
    for (int i = 0; i < count; i++) {
      String val = list.get(i).toString();
      if (htmlEncodeItems) {
        val = StringExtensions.javaScriptEncode(val, false);
      }
      ret += String.format("'%s',", val);
    }
    if (ret.endsWith(",")) {
      ret = ret.substring(0, ret.length() - 1);
    }
    ret += "]";
    return ret;
  }
}
