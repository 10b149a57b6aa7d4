/*
 * Limits how many digits may follow the decimal point as text is typed or pasted, by trimming or
 * rejecting the incoming source against the existing text.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class DecimalInputFilter implements InputFilter {

    private int decimalDigits = 1;

    /**
     * 小数点后的位数
     */
    public DecimalInputFilter(int digits) {
        decimalDigits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if ("".equals(source.toString())) {
            // An empty source is a deletion, and returning null keeps the change as it is.
            return null;
        }

        String dindex = dest.toString();

        // Into empty text, a source with a dot is cut to decimalDigits after it: with 2 digits,
        // "3.14159" has i=1 and end 7 > 4, so it becomes "3.14".
        if (TextUtils.isEmpty(dindex)){
            if (source.toString().contains(".")){
                int i = source.toString().indexOf(".");
                if (end>i+decimalDigits+1){
                    source = source.subSequence(start, i+decimalDigits+1);
                }
            }
          return source;
        }

        String[] split = dindex.split("\\.");
        // Rejects input placed after the dot once the fractional part already has decimalDigits
        // digits: with 2 digits and "1.23", length is 3 and 3-2>0 returns "".
        if (split!=null&&split.length>1&&dend>dindex.indexOf(".")){
            int length = split[1].length()+1;
            if (length-decimalDigits>0)return "";
        }
        if (end >= decimalDigits&&dindex.contains(".")&&split!=null){
                if (split.length<2)return source.subSequence(start, decimalDigits) ;
                int index = decimalDigits-split[1].length();
                if (index>0)return  source.subSequence(start, index);
                return "";
        }

     return source;
    }
}
