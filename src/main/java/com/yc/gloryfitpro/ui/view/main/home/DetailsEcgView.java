/*
 * Default no-op callbacks for an ECG test: countdown state with a time string, success with code
 * and data, failure with a BaseResult, and wave samples.
 */
package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.jianyou.result.BaseResult;
import com.yc.gloryfitpro.ui.base.BaseView;

import java.util.ArrayList;

public interface DetailsEcgView extends BaseView{

    default void getCountdown(boolean isRun,String time){

    }

    default void testEcgSuccess(int code, String data){

    }

    default void testEcgFailed(BaseResult baseResult){

    }

    default void updateEcgView(ArrayList<Double> ecgArr){

    }
}
