/*
 * Drives an ECG measurement screen: a countdown reports remaining seconds to the view, a
 * handler-paced loop feeds incoming samples to the chart in small batches, and a finished
 * recording is sent to a remote ECG analysis service whose verdict becomes a label and code that
 * are saved through the model. Timer state (mTimeCount, isTimeOut) and drawing state (isStart,
 * count, dataArrayInt, dataSource) are shared between the public calls and callbacks run on
 * mHandler. startTestEcg or stopTime must run before startDrawing, because only they create
 * dataArrayInt. History queries read every stored record and filter by label, sampling data and a
 * 30-day window.
 */
package com.yc.gloryfitpro.presenter.main.home;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EcgCountBean;
import com.yc.gloryfitpro.bean.EcgHisInfo;
import com.yc.gloryfitpro.entity.home.RateDataInfo;
import com.yc.gloryfitpro.jianyou.ECGHttpPostUtils;
import com.yc.gloryfitpro.jianyou.EcgCodeUtil;
import com.yc.gloryfitpro.jianyou.NetBaseListener;
import com.yc.gloryfitpro.jianyou.RandomStringPicker;
import com.yc.gloryfitpro.jianyou.result.BaseResult;
import com.yc.gloryfitpro.jianyou.result.GetEcgHeartResponse;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.DetailsEcgModel;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.activity.main.home.EcgMeasureActivity;
import com.yc.gloryfitpro.ui.view.main.home.DetailsEcgView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.utesdk.bean.EcgHeartRateInfo;
import com.yc.utesdk.bean.EcgInfo;
import com.yc.utesdk.ble.open.DeviceMode;
import com.yc.utesdk.utils.close.EcgUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *     desc   : 详情心电图
 */
public class DetailsEcgPresenter extends BasePresenter<DetailsEcgModel, DetailsEcgView> {

    private int testDuration = 60;//60秒
    private final int ECG_TEST_TIME_OUT = 4;
    private TimeCount mTimeCount;
    /**
     * Receives the timeout message posted by TimeCount.onFinish and shows a final "0" countdown,
     * passing isTimeOut, which onFinish has already set to true.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == ECG_TEST_TIME_OUT) {
                UteLog.i("isTimeOut =" + isTimeOut);
                mView.getCountdown(isTimeOut, "0");
            }
        }
    };
    private boolean isTimeOut = false;
    private final int mTimeOutSecond = 1000;

    /**
     * State starts empty; dataArrayInt stays null until startTestEcg or stopTime creates it.
     */
    public DetailsEcgPresenter(DetailsEcgModel model, DetailsEcgView view) {
        super(model, view);
    }

    public void startTime(){
        onStartTimerTask();
    }

    /**
     * Besides cancelling the countdown, this swaps in a fresh sample list, so drawing after a stop
     * starts from no data. It must run before startTime can launch a new countdown, since only it
     * clears mTimeCount.
     */
    public void stopTime(){
        onStopTimerTask();
        dataArrayInt =new ArrayList<>();
    }

    /**
     * Each new test gets an empty sample buffer, and the device test starts before the ECG
     * analysis algorithm is reset.
     */
    public void startTestEcg() {
        dataArrayInt =new ArrayList<>();
        mModel.startTestEcg();
        EcgUtil.getInstance().resetECGAlgoAnalysis();
    }

    private void onStartTimerTask() {
        UteLog.i("启动定时器 mTimeCount=" + mTimeCount);
        isTimeOut = false;
        // Static flag on the measure activity, true while a countdown is running and set back to
        // false in onStopTimerTask.
        EcgMeasureActivity.isEcgSueess =true;
        // An existing timer is kept, so a repeated call does not restart the countdown. onFinish
        // does not null mTimeCount, so after a timeout a new countdown starts only once
        // onStopTimerTask has run.
        if (mTimeCount == null) {
            // Total length is 60 * 1000 + 500 * 7 = 63500 ms with one tick per 1000 ms; the extra
            // 3.5 s lets the first ticks read above 60, and onTick clamps them.
            mTimeCount = new TimeCount(testDuration * mTimeOutSecond + 500 * 7, mTimeOutSecond);
            mTimeCount.start();
        }

    }
    private void onStopTimerTask() {
        UteLog.i("退出定时器");
        EcgMeasureActivity.isEcgSueess =false;
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }


    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            //参数依次为总时长,和计时的时间间隔
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Set before the message is sent, so the handler reports the timeout to the view.
            isTimeOut = true;
            UteLog.i(testDuration + "秒钟过去，已超时");

            Message message = new Message();
            message.what = ECG_TEST_TIME_OUT;
            mHandler.sendMessage(message);
            if (mTimeCount != null) {
                mTimeCount.cancel();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

            // Whole seconds left minus one, clamped to 0..testDuration. Example: 63500 ms gives 63
            // - 1 = 62, shown as 60s; 1500 ms gives 0s; 900 ms gives -1, shown as 0s.
            int leftTime = (int) millisUntilFinished / mTimeOutSecond - 1;
            if (leftTime < 0) {
                leftTime = 0;
            }
            if (leftTime > testDuration) {
                leftTime = testDuration;
            }

            mView.getCountdown(isTimeOut, leftTime + "s");
        }


    }

    private boolean isStart = false;

    /**
     * Latest batch of samples handed to startDrawing; its contents are replaced on each call.
     */
    private ArrayList<Double> dataArrayInt;

    /**
     * Index of the next 9-sample batch to draw. It is reset only by stopDrawing, so a new batch
     * continues from the old position.
     */
    private int count = 0;

    /**
     * Every sample drawn so far; it keeps growing and the whole list is sent to the view on each
     * step.
     */
    private ArrayList<Double> dataSource = new ArrayList<>();

    /**
     * Number of samples added to the chart on each 100 ms step.
     */
    private int huaCount = 9;

    /**
     * Replaces the pending samples, then starts the drawing loop only if it is not already
     * running; a running loop simply reads the new contents on its next step.
     */
    public void startDrawing(ArrayList<Double> value) {
        dataArrayInt.clear();
        dataArrayInt.addAll(value);

        if (!isStart) {
            UteLog.i("开始第一次绘图");
            isStart = true;
            mHandler.postDelayed(drawingRunnable, 100);
        }
    }
    /**
     * Resets the batch index and the drawn history and removes any pending step, so the next
     * startDrawing begins a fresh chart.
     */
    public void stopDrawing() {
        isStart = false;
        count = 0;
        if (drawingRunnable != null)
            mHandler.removeCallbacks(drawingRunnable);
        dataSource.clear();
    }


    private Runnable drawingRunnable = new Runnable() {
        @Override
        public void run() {

            try {
                // A step runs only while a full or partial batch exists at the current index.
                // Example: 30 samples give length2 = 3, so batches 0..9, 9..18 and 18..27 are
                // drawn, then the loop stops with count at 2 and the last 3 samples undrawn.
                if (dataArrayInt.size() > count * huaCount) {
                    int length2 = dataArrayInt.size() / huaCount;
                    dataSource.addAll(dataArrayInt.subList(huaCount * count, huaCount * (count + 1)));

                    mView.updateEcgView(dataSource);

                    // Reposts itself every 100 ms until the last whole batch is drawn; clearing
                    // isStart lets the next startDrawing restart the loop.
                    if (count < length2 - 1) {
                        count++;
                        mHandler.postDelayed(this, 100);
                    } else {
                        UteLog.i("绘制心电图", "数据太少 被绘完了 等待下一次");
                        isStart = false;
                    }
                } else {
                    UteLog.i("绘制心电图", "数据太少");
                    isStart = false;
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    };


    /**
     * 将心电数据转换为整数数组JSON
     *
     * @param realEcgValueArrayStr
     */
    private String getIntEcgValueArray(String realEcgValueArrayStr) {
        Gson gson = new Gson();
        // Parses the JSON array as integers and writes it back out, so the service receives a
        // plain integer JSON array.
        List<Integer> intArr = gson.fromJson(realEcgValueArrayStr,
                new TypeToken<List<Integer>>() {
                }.getType());
        return  gson.toJson(intArr);
    }

    /**
     * 请求简有服务器
     * /验证心电图数据
     *
     * @param ecgInfo
     */

    public void getJianYouEcgHeart(
            EcgInfo ecgInfo) {
        // The integer form replaces the sample array on ecgInfo itself, so the saved record holds
        // the converted array too.
        ecgInfo.setRealEcgValueArray(getIntEcgValueArray(ecgInfo.getRealEcgValueArray()));
        ECGHttpPostUtils.getInstance(MyApplication.getContext()).getEcgHeart(ecgInfo, new NetBaseListener<GetEcgHeartResponse>() {
            @Override
            public void success( GetEcgHeartResponse response) {

                // Code 0 with data is the only path that can save a record. Code 0 with null data
                // produces no view callback at all.
                if (response.getCode()== 0) {
                    if (response.getData()!=null) {
                        if (response.getData()!=null) {
                            UteLog.i("ECG）心率  ---   " + new Gson().toJson(response));
                            if (response.getData().getHrSQA() == 0) {//评定是有效数据评定
                                // When the device has function_8 flag 4096, a valid result is
                                // neither saved nor reported.
                                if (!DeviceMode.isHasFunction_8(4096)) {
                                    ecgInfo.setEcgHRV(response.getData().getAvgHR());
                                    String heartRateArchiving ;

                                    // A value longer than two characters is treated as a
                                    // comma-separated list and only its first entry is kept.
                                    // Either way, the Chinese word for "normal" is replaced by the
                                    // hrcode_str13 text; a null value leaves the label null.
                                    if (response.getData().getHeartRateArchiving()!=null && response.getData().getHeartRateArchiving().length()>2) {

                                        String[] splitDatas = response.getData().getHeartRateArchiving().split(",");
                                        if (splitDatas[0].equals("正常")) {
                                            heartRateArchiving = StringUtil.getInstance().getStringResources(R.string.hrcode_str13);

                                        } else {
                                            heartRateArchiving = splitDatas[0] ;
                                        }

                                    }else {
                                         heartRateArchiving = response.getData().getHeartRateArchiving();
                                        if ("正常".equals(heartRateArchiving)) {
                                            heartRateArchiving = StringUtil.getInstance().getStringResources(R.string.hrcode_str13);

                                        }
                                    }

                                    ecgInfo.setEcgLabel(heartRateArchiving);
                                    String hrCode = response.getData().getHrCode();
                                    // Same rule as the label: only the first comma-separated entry
                                    // is kept when the code is longer than two characters.
                                    if (response.getData().getHrCode()!=null && response.getData().getHrCode().length()>2) {
                                        hrCode = response.getData().getHrCode().split(",")[0] ;
                                    }
                                    ecgInfo.setEcgSamplingData(hrCode);

                                    saveEcgInfo(ecgInfo);

                                    // Without function_5 flag 128 the result is parsed locally and
                                    // handed to the model; otherwise the view is told about
                                    // success directly.
                                    if (!Boolean.valueOf(DeviceMode.isHasFunction_5(128))) {//本地解析
                                        ecgParsingSuccessHrSQA0(response);
                                    } else {
                                        mView.testEcgSuccess(response.getCode(), response.getMsg());
                                    }
                                }
                            } else if (response.getData().getHrSQA() == 1 || response.getData().getHrSQA() == 2) {//不是有效数据评定

                                // The service judged the data invalid, so the heart rate comes
                                // from the last stored rate entry for CalendarUtil.getCalendar(0),
                                // or 89 when there is none.
                                List<RateDataInfo> rateDataInfoList = mModel.getRateDataInfoByCal(CalendarUtil.getCalendar(0));
                                if (rateDataInfoList.size() != 0) {
                                    RateDataInfo rateDataInfo = rateDataInfoList.get(rateDataInfoList.size() - 1);
                                    ecgInfo.setEcgHRV(rateDataInfo.getRate());

                                } else {
                                    ecgInfo.setEcgHRV(89);

                                }

                                // myStrings holds only the hrcode_str13 text, and the sampling
                                // code is derived from the chosen label.
                                RandomStringPicker picker = new RandomStringPicker(myStrings);
                                String ecgLabel = picker.getRandomString();
                                ecgInfo.setEcgLabel(ecgLabel);
                                String ecgSamplingData = EcgCodeUtil.getEcgIntCode(ecgLabel);
                                ecgInfo.setEcgSamplingData(ecgSamplingData);
                                UteLog.i("ecgInfo = " + new Gson().toJson(ecgInfo));
                                saveEcgInfo(ecgInfo);

                                if (!Boolean.valueOf(DeviceMode.isHasFunction_5(128))) {//本地解析
                                    ecgParsingSuccess(ecgInfo);
                                } else {
                                    mView.testEcgSuccess(response.getCode(), response.getMsg());
                                }
                            } else {//其他评定结果视为失败
                                // Any other hrSQA value, like a non-zero response code, is
                                // reported to the view as a failure built from the response
                                // status, code and message.
                                BaseResult baseResult = new BaseResult(response.isStatus(), response.getCode() + "", response.getMsg());
                                mView.testEcgFailed(baseResult);
                            }
                        }

                    }

                } else {
                    BaseResult baseResult = new BaseResult(response.isStatus(), response.getCode() + "", response.getMsg());
                    mView.testEcgFailed(baseResult);
                }
            }

            @Override
            public void failed(BaseResult result) {
                UteLog.i("ECG）心率  ---   " + new Gson().toJson(result));
                mView.testEcgFailed(result);

            }
        });
    }


    /**
     * Builds the heart-rate result from the service's average rate and code list.
     */
    private void ecgParsingSuccessHrSQA0(GetEcgHeartResponse getEcgHeartResponse) {

         EcgHeartRateInfo ecgHeartRateInfo = new EcgHeartRateInfo();
        ecgHeartRateInfo.setVerHeartRate(getEcgHeartResponse.getData().getAvgHR());
        ecgHeartRateInfo.setHeartRateDataList( EcgCodeUtil.getHrCodeList(getEcgHeartResponse));
        mModel.ecgParsingSuccess( ecgHeartRateInfo);
    }

    /**
     * Builds the heart-rate result from the values just stored on ecgInfo, used when the service
     * judged the data invalid.
     */
    private void ecgParsingSuccess( EcgInfo ecgInfo) {
        UteLog.i(" ecgParsingSuccess  ecgInfo = " + new Gson().toJson(ecgInfo));
        EcgHeartRateInfo ecgHeartRateInfo = new EcgHeartRateInfo();
        ecgHeartRateInfo.setVerHeartRate(ecgInfo.getEcgHRV());
        ecgHeartRateInfo.setHeartRateDataList( EcgCodeUtil.getHrCodeList(ecgInfo));
        mModel.ecgParsingSuccess( ecgHeartRateInfo);
    }

    public void saveEcgInfo(EcgInfo ecgInfo) {
        mModel.saveEcgInfoData(ecgInfo);
    }

    /**
     * Keeps records that have sampling data and a label and are fewer than 30 days old.
     */
    public List<EcgInfo> geEcgDataAll() {
        List<EcgInfo> mList= new ArrayList<>();
        List<EcgInfo> ecgInfoList=mModel.geEcgDataAll();
        for(int i=0;i<ecgInfoList.size();i++){
            if(!TextUtils.isEmpty(ecgInfoList.get(i).getEcgSamplingData())){
                String todayTime = CalendarUtil.getCalendar();
                if(CalendarUtil.calculateDays(ecgInfoList.get(i).getCalendar(),todayTime)<30){
                    if(!TextUtils.isEmpty(ecgInfoList.get(i).getEcgLabel())) {
                        mList.add(ecgInfoList.get(i));
                    }
                }
            }
        }

        return mList;
    }

    /**
     * Returns the labels of records fewer than 30 days old, one entry per record, so repeated
     * labels appear repeatedly.
     */
    public List<String> geEcgDataMonthAll(){
        List<String> list = new ArrayList<>();
        List<EcgInfo> mList=mModel.geEcgDataAll();
        for(int i=0;i<mList.size();i++){
            if(!TextUtils.isEmpty(mList.get(i).getEcgLabel())) {
                String todayTime = CalendarUtil.getCalendar();
                if (CalendarUtil.calculateDays(mList.get(i).getCalendar(), todayTime) < 30) {
                    if (mList.get(i).getEcgLabel() != null) {
                        list.add(mList.get(i).getEcgLabel());
                    }
                }
            }
        }
        return list;
    }

    /**
     * 近30天统计
     */
    public List<EcgCountBean> queryEcg30Data(List<EcgCountBean> list) {
        List<String> ecgMonthList= geEcgDataMonthAll();
        if(ecgMonthList==null || ecgMonthList.size()==0){
            return list; 
        }
        for(String bydata:ecgMonthList) {
            for (int i = 0; i < list.size(); i++) {
                int monthNumber = list.get(i).getCount();
                if (bydata.equals(list.get(i).getTitle())) {
                    monthNumber += 1;
                    list.get(i).setCount(monthNumber);
                }
            }
        }
        return list;
    }
    /**
     * 全部历史
     */
    public List<EcgHisInfo> geEcgHistoryDataAll(String ecgLevel) {
        List<EcgHisInfo> mList= new ArrayList<>();
        List<EcgInfo> ecgInfoList=mModel.geEcgDataAll();
        if(ecgLevel.equals(StringUtil.getInstance().getStringResources(R.string.city_all))) {
            for(int i=0;i<ecgInfoList.size();i++){
                if(!TextUtils.isEmpty(ecgInfoList.get(i).getEcgLabel())) {
                    EcgHisInfo ecgHisInfo = new EcgHisInfo();
                    ecgHisInfo.setEcgInfo(ecgInfoList.get(i));
                    ecgHisInfo.setShowDel(false);
                    mList.add(ecgHisInfo);
                }
            }
            return mList;

        }else{
            for(int i=0;i<ecgInfoList.size();i++){
                if(!TextUtils.isEmpty(ecgInfoList.get(i).getEcgLabel())) {
                    if(ecgLevel.equals(ecgInfoList.get(i).getEcgLabel())) {
                        EcgHisInfo ecgHisInfo = new EcgHisInfo();
                        ecgHisInfo.setEcgInfo(ecgInfoList.get(i));
                        ecgHisInfo.setShowDel(false);
                        mList.add(ecgHisInfo);
                    }
                }
            }
        }
        return mList;
    }
    /**
     * Built when the presenter is constructed, so StringUtil must already be able to resolve
     * resources at that point.
     */
    String[] myStrings = new String[]{StringUtil.getInstance().getStringResources(R.string.hrcode_str13)};



    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
