package com.lanbefen.yamyapay.Utility;

// an amount in English words, Indian style (e.g. 150000 -> "one lakh fifty thousand")
public class EnglishNumberToWords {

    private static final String[] UNITS = {"", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine",
            "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen"};
    private static final String[] TENS = {"", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety"};

    public static String convert(int number) {
        if (number == 0) return "zero";
        if (number < 0) return "minus " + convert(-number);
        return words(number).trim();
    }

    private static String words(int n) {
        if (n >= 10000000) return words(n / 10000000) + " crore" + words(n % 10000000);
        if (n >= 100000) return words(n / 100000) + " lakh" + words(n % 100000);
        if (n >= 1000) return words(n / 1000) + " thousand" + words(n % 1000);
        if (n >= 100) return words(n / 100) + " hundred" + words(n % 100);
        if (n >= 20) return " " + TENS[n / 10] + words(n % 10);
        return n == 0 ? "" : " " + UNITS[n];
    }
}
