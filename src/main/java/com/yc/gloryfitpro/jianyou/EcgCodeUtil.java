/*
 * Converts ECG results into app values: arrhythmia label strings become numeric codes, and
 * comma-separated code and text lists become EcgHeartRateInfo.HeartRateData entries. The two code
 * methods share one label table and return the code as a decimal string or as a byte, with 0 for
 * any unlisted label. The two getHrCodeList overloads read their pairs either from a server
 * GetEcgHeartResponse or from a device EcgInfo. Both return an empty list when the input is null
 * or when the counts of the two lists differ.
 */
package com.yc.gloryfitpro.jianyou;

import com.yc.gloryfitpro.jianyou.result.GetEcgHeartResponse;
import com.yc.utesdk.bean.EcgHeartRateInfo;
import com.yc.utesdk.bean.EcgInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EcgCodeUtil {

    /**
     * 单发室早1
     * 成对室早2
     * 室性二联律3
     * 室性三联律4
     * 单发室上早5
     * 成对室上早6
     * 室上性二联律7
     * 室上性三联律8
     * 停搏9
     * 心率不齐10
     * 心动过速11
     * 心动过缓12
     * 阵发性室上性心动过速13
     * 阵发性室性心动过速14
     * 预激综合症15
     * 疑似极度心动过速16
     * 疑似极度心动过缓17
     * 其他0
     */
    public static String getEcgIntCode(String code){
        // Switching on a null String throws NullPointerException, so callers must pass a label;
        // any label not listed returns "0".
        switch (code){
            case "单发室早":
                return "1";
            case "成对室早":
                return "2";
            case "室性二联律":
                return "3";
            case "室性三联律":
                return "4";
            case "单发室上早":
                return "5";
            case "成对室上早":
                return "6";
            case "室上性二联律":
                return "7";
            case "室上性三联律":
                return "8";
            case "停搏":
                return "9";
            case "心率不齐":
                return "10";
            case "心动过速":
                return "11";
            case "心动过缓":
                return "12";
            case "阵发性室上性心动过速":
                return "13";
            case "阵发性室性心动过速":
                return "14";
            case "预激综合症":
                return "15";
            case "疑似极度心动过速":
                return "16";
            case "疑似极度心动过缓":
                return "17";
            default:
                return "0";
        }
    }

    /**
     * 与 getEcgIntCode 相同的编码，以 byte 返回
     */
    public static byte getEcgCode(String code){
        // Returns the same number as getEcgIntCode for each label; for example, "心动过缓" gives 12
        // here and "12" there. Both tables must be edited together to stay aligned.
        switch (code){
            case "单发室早":
                return 1;
            case "成对室早":
                return 2;
            case "室性二联律":
                return 3;
            case "室性三联律":
                return 4;
            case "单发室上早":
                return 5;
            case "成对室上早":
                return 6;
            case "室上性二联律":
                return 7;
            case "室上性三联律":
                return 8;
            case "停搏":
                return 9;
            case "心率不齐":
                return 10;
            case "心动过速":
                return 11;
            case "心动过缓":
                return 12;
            case "阵发性室上性心动过速":
                return 13;
            case "阵发性室性心动过速":
                return 14;
            case "预激综合症":
                return 15;
            case "疑似极度心动过速":
                return 16;
            case "疑似极度心动过缓":
                return 17;
            default:
                return 0;
        }
    }

    /**
     * 将心电后台计算数据的 2个字段 hrCode-心电心率分布元素 HeartRateArchiving-心电心率分布  转成本地实体类
     * */
    public static List<EcgHeartRateInfo.HeartRateData> getHrCodeList(GetEcgHeartResponse getEcgHeartResponse){
        List<EcgHeartRateInfo.HeartRateData> list = new ArrayList<>();
        // Only the response and its archiving text are null-checked; getData() and the hrCode
        // string must be non-null, or this line throws.
        if(null != getEcgHeartResponse && null != getEcgHeartResponse.getData().getHeartRateArchiving()){
            List<String> timeList     = Arrays.asList(getEcgHeartResponse.getData().getHrCode().split(","));
            List<String> baValueList  = Arrays.asList(getEcgHeartResponse.getData().getHeartRateArchiving().split(","));
            // The isEmpty test matters because "".split(",") yields one empty piece, which
            // Integer.valueOf would reject. A string made only of commas splits into zero pieces
            // and is stopped by the size checks.
            if(!getEcgHeartResponse.getData().getHrCode().isEmpty() && timeList.size() >0 && baValueList.size()>0 && timeList.size() == baValueList.size()){
                // Pairs entries by position. hrCode "3,12" with archiving "a,b" gives codes 3 and
                // 12 with texts "a" and "b". "3,12" with "a" gives an empty list because the
                // counts differ.
                for (int i = 0;i <timeList.size();i ++){
                    EcgHeartRateInfo.HeartRateData heartRateData = new EcgHeartRateInfo.HeartRateData();
                    // Each code piece must be a decimal integer without spaces, or Integer.valueOf
                    // throws NumberFormatException out of this method.
                    heartRateData.setHeartRateCode(Integer.valueOf(timeList.get(i)));
                    heartRateData.setHeartRateText(baValueList.get(i));
                    list.add(heartRateData);
                }
            }
        }
        return list;
    }


    /**
     * 将心电后台计算数据的 2个字段 ecgSamplingData-心电心率分布元素  ecgLabel-心电心率分布  转成本地实体类
     * */
    public static List<EcgHeartRateInfo.HeartRateData> getHrCodeList(EcgInfo ecgInfo){
        List<EcgHeartRateInfo.HeartRateData> list = new ArrayList<>();
        // Only ecgInfo is null-checked, so its sampling data and label strings must be non-null.
        // With no emptiness check here, every sampling piece must parse as an integer.
        if(null != ecgInfo){
            List<String> timeList     = Arrays.asList(ecgInfo.getEcgSamplingData().split(","));
            List<String> baValueList  = Arrays.asList(ecgInfo.getEcgLabel().split(","));
            if(timeList.size() >0 && baValueList.size()>0 && timeList.size() == baValueList.size()){
                // Position i of the sampling data becomes the code and position i of the label
                // list becomes the text, as in the response overload.
                for (int i = 0;i <timeList.size();i ++){
                    EcgHeartRateInfo.HeartRateData heartRateData = new EcgHeartRateInfo.HeartRateData();
                    heartRateData.setHeartRateCode(Integer.valueOf(timeList.get(i)));
                    heartRateData.setHeartRateText(baValueList.get(i));
                    list.add(heartRateData);
                }
            }
        }
        return list;
    }
}
