import java.math.BigDecimal;
import java.math.RoundingMode;

/** TSUtil: gemeinsame Hilfen fuer das Schreiben der MSTS-Texte.
 */
class TSUtil {

/** Line separator of this system. */
  protected static final String CRLF=System.getProperty("line.separator");

/** One blank and the value as plain decimal, trailing zeros dropped.
 * @param v value
 * @return " 1.5", " -2"
 */
  protected static String putFV(double v) {
    return " "+BigDecimal.valueOf(v).setScale(10,RoundingMode.HALF_UP)
                 .stripTrailingZeros().toPlainString();
  }

/** Hex digits of the low bits, zero-padded.
 * @param v value
 * @param n number of digits (sign ignored)
 * @return exactly |n| hex digits
 */
  protected static String toHex(long v, int n) {
    n=Math.abs(n);
    if (n<16) v=v & ((1L<<(4*n))-1);
    String s=Long.toHexString(v);
    while (s.length()<n) s="0"+s;
    return s;
  }

/** Must the text be written in double quotes?
 * @param s text (may be null)
 * @return true= empty or holds blanks, tabs, brackets or quotes
 */
  protected static boolean check(String s) {
    if (s==null) return false;
    if (s.length()==0) return true;
    for (int i=0;i<s.length();i++)
      if (" \t()\"".indexOf(s.charAt(i))>=0) return true;
    return false;
  }

/** Round to n decimals.
 * @param v value
 * @param n decimals
 * @return rounded value
 */
  protected static double round(double v, int n) {
    return BigDecimal.valueOf(v).setScale(n,RoundingMode.HALF_UP).doubleValue();
  }

/** Two signed numbers, each zero-padded to n digits.
 * @param a first number
 * @param b second number
 * @param n digits
 * @return e.g. "-006610+014410"
 */
  protected static String prFN(int a, int b, int n) {
    return String.format("%+0"+(n+1)+"d%+0"+(n+1)+"d",a,b);
  }

/** First character at or after from that is not in set.
 * @param s text
 * @param set allowed characters
 * @param from start index
 * @return index, or s.length() when there is none
 */
  protected static int vfy(String s, String set, int from) {
    int i;
    for (i=from;i<s.length();i++)
      if (set.indexOf(s.charAt(i))<0) return i;
    return s.length();
  }
}
