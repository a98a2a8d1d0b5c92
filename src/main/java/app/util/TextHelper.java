/*
 * Static helpers for string building and small arithmetic, plus thin wrappers around ad library
 * calls and Parcel reading; none of them keep state.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.base.R$string;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbfa;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {
  public static float scaleOffset(float x, float pivot, float scale, float offset) {
    // Example: x=10, pivot=4, scale=2, offset=1 gives (10-4)*2+1 = 13.
    return (x - pivot) * scale + offset;
  }
  public static int addBoxed(Integer value, int number, int extra) {
    // Returns whatever zzbfa.u yields for number and value, plus extra.
    return zzbfa.u(number, value) + extra;
  }

  public static String concatWithFragment(String s, Fragment f, String s2) { return s + f + s2; }

  public static String concat2(String s, String s2) {
    return s + s2;
  }

  public static String concat3(String s, String s2, String s3) {
    return s + s2 + s3;
  }

  public static String appendTwo(StringBuilder b, String s, String s2) {
    // Appends to the caller's builder, so the returned string also holds anything b already
    // contained.
    b.append(s);
    b.append(s2);
    return b.toString();
  }

  public static String appendWithPosition(XmlPullParser parser, StringBuilder b, String s) {
    b.append(parser.getPositionDescription());
    b.append(s);
    return b.toString();
  }

  public static StringBuilder newBuilder(String s) {
    return new StringBuilder().append(s);
  }

  public static StringBuilder buildPair(String s, String s2) {
    return new StringBuilder().append(s).append(s2);
  }

  public static StringBuilder buildTriple(String s, String s2, String s3) {
    return new StringBuilder().append(s).append(s2).append(s3);
  }

  /**
   * Logs prefix followed by n under tag; for example, "count=" and 3 give "count=3".
   */
  public static void logDebug(String prefix, int n, String tag) {
    Log.d(tag, prefix + n);
  }

  /**
   * Writes into b in place and returns nothing: "a", ':', "b" appends "a:b".
   */
  public static void appendCharSeparated(StringBuilder b, String s, char c, String s2) {
    b.append(s);
    b.append(c);
    b.append(s2);
  }

  public static int addBoxedLong(Long value, int number, int extra) {
    return zzbfa.k(number, value) + extra;
  }

  /**
   * String.valueOf turns null into "null", so lengthPlus(null, 1) is 5, as is lengthPlus("abc",
   * 2).
   */
  public static int lengthPlus(String s, int n) { return String.valueOf(s).length() + n; }

  public static RemoteException newRemoteException(String s, Throwable t) {
    // s and t go only to R$string.Q0; the returned RemoteException carries neither a message nor a
    // cause, and the caller must throw it.
    R$string.Q0(s, t);
    return new RemoteException();
  }

  public static IObjectWrapper readBinderWrapper(Parcel parcel) {
    IObjectWrapper wrap = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
    // The parcel is recycled here, so the caller must not use it after this returns.
    parcel.recycle();
    return wrap;
  }

  public static String concatSized2(int cap, String first, String second) {
    // cap only sizes the builder, and longer input still appears in full: cap 2 with "abc" and
    // "de" gives "abcde".
    return new StringBuilder(cap).append(first).append(second).toString();
  }

  public static String concatSized3(int cap, String first, String second, String third) { return new StringBuilder(cap).append(first).append(second).append(third).toString(); }

  public static String appendViewText(RecyclerView view, StringBuilder b) {
    b.append(view.exceptionLabel());
    return b.toString();
  }

  public static String concatInt(String s, int n) { return s + n; }
}
