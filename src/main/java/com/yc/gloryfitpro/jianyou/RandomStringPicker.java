package com.yc.gloryfitpro.jianyou;

import java.util.Random;

public class RandomStringPicker {
    private final String[] strings;
    private final Random random = new Random();

    public RandomStringPicker(String[] strings) {
        this.strings = strings;
    }

    /**
     * One of the strings, each as likely as the others.
     */
    public String getRandomString() {
        return strings[random.nextInt(strings.length)];
    }
}
