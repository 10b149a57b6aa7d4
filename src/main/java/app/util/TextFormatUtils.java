/*
 * Static helpers for display text and device queries: copying to the clipboard, formatting numbers
 * with two decimals rounded half-up, masking parts of strings such as phone numbers and names with
 * '*', reading the real screen height and checking whether a package is installed. The methods
 * stand alone, except that maskName builds its stars with stars().
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import java.math.BigDecimal;

public class TextFormatUtils {

    public static boolean copyToClipboard(Context context, String copyContent) {
        // Any exception, for example from a null clipboard service, is swallowed and reported as
        // false.
        try {
            ClipboardManager  clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("copy content", copyContent);
            clipboard.setPrimaryClip(clip);
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    public static String stars(int n){
        StringBuffer s =new StringBuffer ();

        for (int i = 0; i < n; i++) {
            s.append("*");
        }

        return s.toString();
    }

    public static String formatDouble(double _double){
        // new BigDecimal(double) keeps the exact binary value, so 2.675, stored slightly below
        // 2.675, formats as "2.67".
        return new BigDecimal(_double).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String formatInt(int _int){
            // An int is exact, so this only adds two zero decimals: 5 becomes "5.00".
            return new BigDecimal(_int).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String formatString(String content){
        // Empty or null gives "0.00"; non-numeric text makes BigDecimal throw
        // NumberFormatException. A string is exact, so "1.005" gives "1.01".
        if (TextUtils.isEmpty(content))return "0.00";
        return new BigDecimal(content).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }


    public static String last4Digits(String content){
        // Null, empty or shorter than 4 is returned as is; "12345678" gives "5678".
        return !TextUtils.isEmpty(content)&&content.length()>=4  ? content.substring(content.length()-4,content.length()):content;
    }

    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();

        Point point = new Point();
        // getRealSize includes the system bars, so this is the full display height in the current
        // orientation.
        defaultDisplay.getRealSize(point);
        int height = point.y;

        return height;
    }
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        // Same lookup as MapNavigator.isAppInstalled: false for a null or empty name or when the
        // package is not found.
        if (packageName != null && !packageName.isEmpty()) {
            try {
                PackageManager pm = context.getPackageManager();
                pm.getPackageInfo(packageName, PackageManager.GET_GIDS);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return installed;
    }
    public static String maskMiddle(String text){
        if (TextUtils.isEmpty(text))return text;
        StringBuffer sb =new StringBuffer();
        int textLen = text.length();
        // Up to 8 characters only the last 4 stay, so "1234567" gives "***4567"; longer texts also
        // keep the first 4, so "1234567890" gives "1234**7890". Texts under 4 characters stay
        // whole.
        int showLen = 0;
        if (textLen > 8){
            showLen = 4;
        }

        for (int i = 0; i < textLen; i++) {
            if (i<showLen||i>=(textLen-4))sb.append(text.charAt(i));
            else sb.append("*");
        }

        return sb.toString();
    }

    public static String maskPhone(String phone){
        if (!TextUtils.isEmpty(phone)&&phone.length()>=10){
            // Needs at least 10 characters and always puts exactly 8 stars between the first 6 and
            // last 4, whatever the length: "12345678901" gives "123456********8901".
            phone = phone.substring(0,6)+"********"+phone.substring(phone.length()-4,phone.length());
        }
        return phone;
    }
    public static String maskFourDigits(String fourNumber){
        if (!TextUtils.isEmpty(fourNumber)&&fourNumber.length()>=7){
            StringBuilder sb =new StringBuilder(fourNumber);
            // Replaces characters 3 to 6 with four stars: "1234567" gives "123****".
            sb.replace(3,7,"****");
            fourNumber = sb.toString();
        }
        return fourNumber;
    }

    public static String maskName(String name){
        if (!TextUtils.isEmpty(name)){
            // Keeps the first character that is a CJK ideograph, ASCII letter or digit and
            // replaces the rest of that line with name.length()-1 stars, so "Alice" gives "A****";
            // characters before that first match stay, so " Bo" gives " B**".
            name = name.replaceAll("([\\u4e00-\\u9fa5A-Za-z0-9]{1})(.*)","$1"+stars(name.length()-1));
        }
        return name;
    }
}
