/*
 * Scores how alike two strings are as a percentage, ignoring case, from their Levenshtein edit
 * distance relative to the longer string's length.
 */
package com.lanvitro.customer.utility;

public class NameMatchingAlgorithm {

    private int levenshteinDistance(String x, String y) {
        x = x.toLowerCase();
        y = y.toLowerCase();

        // One row of the edit table is kept: dp holds the previous row, lastValue the current
        // row's left cell, and dp[j-1] is overwritten only after its use as the diagonal.
        int[] dp = new int[y.length() + 1];

        for (int i = 0; i <= x.length(); i++) {
            int lastValue = i;
            for (int j = 0; j <= y.length(); j++) {
                if (i == 0)
                    dp[j] = j;
                else {
                    if (j > 0) {
                        int newValue = dp[j - 1];
                        if (x.charAt(i - 1) != y.charAt(j - 1)) {
                            newValue = Math.min(Math.min(newValue, lastValue),
                                    dp[j]) + 1;
                        }
                        dp[j - 1] = lastValue;
                        lastValue = newValue;
                    }
                }
            }
            if (i > 0)
                dp[y.length()] = lastValue;
        }
        return dp[y.length()];
    }


    public double similarity(String s1, String s2) {
        s1 = s1.toLowerCase();
        s2 = s2.toLowerCase();

        String longer = s1, shorter = s2;
        if (s1.length() < s2.length()) { // longer should always have greater length
            longer = s2;
            shorter = s1;
        }
        int longerLength = longer.length();
        if (longerLength == 0) {
            return 100.0; /* both strings are zero length */
        }

        // Example: anna and ann are one edit apart, so the score is (4 - 1) / 4 * 100 = 75.0;
        // identical strings score 100.
        return (double) (longerLength - levenshteinDistance(longer, shorter)) / (double) longerLength * 100;

    }
}
