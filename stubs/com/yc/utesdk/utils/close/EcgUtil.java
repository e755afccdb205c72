// Stand-in for com.yc.utesdk.utils.close.EcgUtil: turns a stored ECG sample string (a JSON array or
// comma-separated numbers) back into samples; the stand-in has no ECG analysis state to reset.
package com.yc.utesdk.utils.close;

import java.util.ArrayList;

public class EcgUtil {
    private static final EcgUtil INSTANCE = new EcgUtil();

    public static EcgUtil getInstance() {
        return INSTANCE;
    }

    public void resetECGAlgoAnalysis() {
    }

    public ArrayList<Double> stringToArrayList(String samples) {
        ArrayList<Double> list = new ArrayList<>();
        if (samples == null) return list;
        for (String sample : samples.replace("[", "").replace("]", "").split(",")) {
            try {
                list.add(Double.parseDouble(sample.trim()));
            } catch (NumberFormatException ignored) {
                // an empty string has no samples
            }
        }
        return list;
    }
}
