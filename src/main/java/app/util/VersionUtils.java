/*
 * Decides whether one version string is older than another. isNeedUpdate splits both strings on
 * '.', or on '_' when neither has a dot, compares the parts pairwise with VersionComparator, and
 * falls back to part count when all shared parts are equal. VersionComparator compares a part as a
 * number when both sides parse as longs; otherwise it compares the digit runs from extractNumbers
 * and then ranks alpha, beta and rc tags. logCompare writes one isNeedUpdate result to the log.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VersionUtils {

    public static class VersionComparator implements Comparator<String> {

        private static final String ALPHA_TAG = "alpha";
        private static final String BETA_TAG = "beta";
        private static final String RC_TAG = "rc";

        @Override
        public int compare(String version1, String version2) {
            // An empty or null side returns 1 whichever argument it is.
            if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
                return 1;
            }

            if (version1.equals(version2)) {
                return 0;
            }

            try {
                // Numeric parts compare as longs, so "10" is above "9"; equal values with
                // different text, such as "01" and "1", fall through to return 0.
                long v1 = Long.parseLong(version1);
                long v2 = Long.parseLong(version2);
                if (v1 < v2) {
                    return -1;
                } else if (v1 > v2) {
                    return 1;
                }
            } catch (NumberFormatException e) {
                // Lowercasing makes the tag checks ignore case.
                version1 = version1.toLowerCase();
                version2 = version2.toLowerCase();
                //获取字符串中的所有数字
                List<String> nums1 = extractNumbers(version1);
                List<String> nums2 = extractNumbers(version2);
                boolean v1Alpha = version1.contains(ALPHA_TAG);
                boolean v1Beta = version1.contains(BETA_TAG);
                boolean v1RC = version1.contains(RC_TAG);
                boolean v2Alpha = version2.contains(ALPHA_TAG);
                boolean v2Beta = version2.contains(BETA_TAG);
                boolean v2RC = version2.contains(RC_TAG);
                // If either part has no digits at all, the tags are not checked and the result is
                // 0.
                if (!nums1.isEmpty() && !nums2.isEmpty()) {
                    int minVersionLen = Math.min(nums1.size(), nums2.size());
                    for (int i = 0; i < minVersionLen; i++) {
                        // Digit runs are compared through a recursive call that takes the numeric
                        // branch: "2beta3" against "2beta10" compares 2 with 2, then 3 with 10,
                        // and returns -1.
                        int compare = compare(nums1.get(i), nums2.get(i));
                        if (compare != 0) {
                            return compare;
                        }
                    }
                    // With equal shared numbers, a tag ranks below no tag, checked alpha first,
                    // then beta, then rc: "1alpha" and "1rc" are both below "1", and "1alpha"
                    // against "1beta" returns -1 from the alpha check.
                    if (v1Alpha && !v2Alpha) {
                        return -1;
                    } else if (!v1Alpha && v2Alpha) {
                        return 1;
                    } else if (v1Beta && !v2Beta) {
                        return -1;
                    } else if (!v1Beta && v2Beta) {
                        return 1;
                    } else if (v1RC && !v2RC) {
                        return -1;
                    } else if (!v1RC && v2RC) {
                        return 1;
                    }
                }
            }
            // Also reached when extra digit runs differ, since runs beyond the shorter list are
            // ignored: "1alpha2" against "1alpha" returns 0.
            return 0;
        }
    }

    /**
     * version1 < version2 return : true;
     *
     * version1 > version2 return : false;
     *
     * version1 equal version2:false
     */
    public static boolean isNeedUpdate(String version1, String version2) {
        boolean isNeedUpdate = false;
        // Null, empty or identical inputs return false.
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
            return isNeedUpdate;
        }
        if (version1.equals(version2)) {
            return isNeedUpdate;
        }
        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");
        //两者都不含"."时，改用"_"分割
        if (1 == versionArr1.length && 1 == versionArr2.length) {
            // For example, "12_3" splits into "12" and "3".
            versionArr1 = version1.split("_");
            versionArr2 = version2.split("_");
        }
        int minVersionLen = Math.min(versionArr1.length, versionArr2.length);
        VersionComparator comparator = new VersionComparator();
        for (int i = 0; i < minVersionLen; i++) {
            // The first unequal part decides: "1.2.9" against "1.2.10" reaches 9 against 10 and
            // returns true, while a newer part returns false at once.
            int compare = comparator.compare(versionArr1[i], versionArr2[i]);
            if (compare < 0) {
                isNeedUpdate = true;
                break;
            } else if (compare > 0) {
                return false;
            }
        }
        if (!isNeedUpdate) {
            // When all shared parts are equal, the shorter string is older: "1.2" against "1.2.1"
            // is true and the reverse is false, while "1.0" against "1.00" compares 0 with 00
            // numerically, matches in length and is false.
            if (versionArr1.length < versionArr2.length) {
                isNeedUpdate = true;
            } else {
                isNeedUpdate = false;
            }
        }

        return isNeedUpdate;
    }

    public static List<String> extractNumbers(String source) {
        List<String> nums = new ArrayList<>();
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher matcher = pattern.matcher(source);
        // Collects each maximal digit run in order: "v1.10-rc2" gives "1", "10" and "2".
        while (matcher.find()) {
            nums.add(matcher.group());
        }
        return nums;
    }

    public static void logCompare(String version1, String version2) {
        // Logs at error level under the tag testCompare.
        Log.e("testCompare", version1 + "-----" + version2 + "-----isNeedUpdate:" + VersionUtils.isNeedUpdate(version1, version2));
    }
}
