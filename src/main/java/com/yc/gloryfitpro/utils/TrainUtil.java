package com.yc.gloryfitpro.utils;

public class TrainUtil {

    /**
     * Step length in cm from height in cm: walking is 0.415 of the height for men and 0.413 for
     * women, running is 1.5 times the walking step. 175 cm gives 73 walking and 109 running for a man.
     */
    public static int getStepLength(int height, boolean isMale, boolean isRun) {
        float walk = height * (isMale ? 0.415f : 0.413f);
        return Math.round(isRun ? walk * 1.5f : walk);
    }
}
