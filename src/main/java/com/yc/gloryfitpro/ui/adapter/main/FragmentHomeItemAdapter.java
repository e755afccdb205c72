/*
 * Builds the home screen's list of health cards in a RecyclerView, where each item's id doubles as
 * its view type (0 to 10) and picks the layout and holder class. On each bind, the holder's class
 * chooses an update method that reads fresh records through GreenDaoHelper (or, for the cycle
 * card, date lists stored in SPDao), picks the value to show and switches the card between its
 * data and placeholder states through a matching set...NoData method. The heart rate card keeps
 * the last bound holder so real-time readings can be written straight into it, and remembers the
 * last charted list so an identical rebind skips rebuilding the line chart. Callers refresh every
 * card with notifyData, or single cards by id with notifyItemView and notifyItemViewByType.
 */
package com.yc.gloryfitpro.ui.adapter.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.PhysioloBean;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.BloodPressureInfoDao;
import com.yc.gloryfitpro.dao.bean.EcgInfoDao;
import com.yc.gloryfitpro.dao.bean.FatigueInfoDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.MoodInfoDao;
import com.yc.gloryfitpro.dao.bean.OxygenInfoDao;
import com.yc.gloryfitpro.dao.bean.PressureInfoDao;
import com.yc.gloryfitpro.dao.bean.SleepInfoDao;
import com.yc.gloryfitpro.dao.bean.TemperatureInfoDao;
import com.yc.gloryfitpro.entity.home.HomeItemInfo;
import com.yc.gloryfitpro.entity.home.MoodPressureFatigueInfo;
import com.yc.gloryfitpro.entity.home.OxygenInfo;
import com.yc.gloryfitpro.entity.home.RateDataInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.adapter.main.home.PhysiologicalAdapter;
import com.yc.gloryfitpro.ui.customview.home.CustomRateXValueFormatter;
import com.yc.gloryfitpro.ui.customview.home.DayMainBpPanelBar;
import com.yc.gloryfitpro.ui.customview.home.DayMainFatiguePanelBarView;
import com.yc.gloryfitpro.ui.customview.home.DayMainMoodPanelBarView;
import com.yc.gloryfitpro.ui.customview.home.DayMainOxygenPanelBar;
import com.yc.gloryfitpro.ui.customview.home.DayMainPressurePanelBarView;
import com.yc.gloryfitpro.ui.customview.home.DayMainTemperaturePanelBar;
import com.yc.gloryfitpro.ui.customview.home.DaySleepPanelBarMainCywee;
import com.yc.gloryfitpro.ui.customview.home.ECGViewHome;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.TempratureUtils;
import com.yc.gloryfitpro.utils.heartrate.HeartRateUtils;
import com.yc.utesdk.bean.EcgInfo;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.utils.close.EcgUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * @Description: 首页全部数据
 */
public class FragmentHomeItemAdapter extends BaseHomeAdapter<RecyclerView.ViewHolder> {
    /**
     * Last list drawn into the heart rate chart; initRate24CharView hands it to checkRateChart so
     * the next bind with the same times and rates can return before rebuilding.
     */
    private List<RateDataInfo> listRateTemp;
    /**
     * Holder whose chart was last built. The early return in initRate24CharView needs both this
     * holder and listRateTemp to match, so binding a different holder always redraws.
     */
    private RateHolder mRateHolderChart;
    /**
     * Most recently bound heart rate holder, set in onBindViewHolder before its data update and
     * written to directly by notifyHeartRateRealTimeItem; it stays null until a heart rate card
     * has been bound once.
     */
    private RateHolder mRateHolderTemp;

    private final String TAG="FragmentHomeItemAdapter";
    /**
     * Used for colors, drawables and the nested cycle grid's adapter and layout manager, so it
     * must be a live context while cards are bound.
     */
    private Context mContext;

    /**
     * Items in display order; getItemViewType returns each item's getId, so every id here has to
     * be one of the view types handled in onCreateViewHolder.
     */
    List<HomeItemInfo> itemList; //各项目数据集合


    /**
     * Keeps the given list by reference and unfiltered; only notifyData drops items whose status
     * isn't 1.
     */
    public FragmentHomeItemAdapter(Context context, List<HomeItemInfo> listData) {
        this.mContext=context;
        this.itemList=listData;
    }

    /**
     * Maps each view type to its layout and holder: 0 body fat, 1 heart rate, 2 sleep, 3 blood
     * pressure, 4 oxygen, 5 ECG, 6 temperature, 7 pressure, 8 fatigue, 9 mood and 10 cycle. The
     * type is the item id from getItemViewType; a type outside 0 to 10 matches no case and the
     * method returns null.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//返回元素布局
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 0:
                View mBodyFatView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_body_fat, parent, false);
                holder = new BodyFatHolder(mBodyFatView);
                break;
            case 1:
                View mRateView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_rate, parent, false);
                holder = new RateHolder(mRateView);
                break;
            case 2:
                View mSleepView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_sleep, parent, false);
                holder = new SleepHolder(mSleepView);
                break;
            case 3:
                View mBpView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_bp, parent, false);
                holder = new BPHolder(mBpView);
                break;
            case 4:
                View mOxygenView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_oxygen, parent, false);
                holder = new OxygenHolder(mOxygenView);
                break;
            case 5:
                View mEcgView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_ecg, parent, false);
                holder = new EcgHolder(mEcgView);
                break;
            case 6:
                View mTemperatureView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_temperature, parent, false);
                holder = new TemperatureHolder(mTemperatureView);
                break;
            case 7:
                View mPressureView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_pressure, parent, false);
                holder = new PressureHolder(mPressureView);
                break;
            case 8:
                View mFatigueView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_fatigue, parent, false);
                holder = new FatigueHolder(mFatigueView);
                break;
            case 9:
                View mMoodView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_mood, parent, false);
                holder = new MoodHolder(mMoodView);
                break;

            case 10:
                View mPhysiologicalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_physiological, parent, false);
                holder = new PhysiologicalHolder(mPhysiologicalView);
                break;
        }

        return holder;
    }

    /**
     * Dispatches on the holder's concrete class rather than on the position or itemList, so each
     * update method queries its data again on every bind, including binds caused by scrolling. The
     * body fat holder gets only the listener and no data update.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {//为元素设置数据，并画图

        // Base class hook, run before any data is written so it is applied to every card type,
        // body fat included.
        setItemListener(holder,position);

        UteLog.i("onBindViewHolder holder="+holder+",position="+position);


        if (holder instanceof SleepHolder){
            updateSleepData((SleepHolder) holder);
        }else if (holder instanceof  RateHolder){
            UteLog.i("更新心率");
            // Remembered before the update so that later real-time heart rate pushes reach
            // whichever heart rate card was bound last.
            mRateHolderTemp= (RateHolder) holder;
            updateRateData((RateHolder) holder);
        }else if (holder instanceof TemperatureHolder){
            UteLog.i("更新体温");
            updateTemperatureData((TemperatureHolder) holder);
        }else if (holder instanceof BodyFatHolder){

        }else if (holder instanceof EcgHolder){
            UteLog.i("更新心电");
            updateEcgData((EcgHolder) holder);

        }else if (holder instanceof OxygenHolder){
            UteLog.i("更新血氧");
            updateOxygenData((OxygenHolder) holder);

        }else if (holder instanceof BPHolder){
            UteLog.i("更新血压");
            updateBPData((BPHolder) holder);
        }else if (holder instanceof PressureHolder){
            UteLog.i("更新压力");
            updatePressureData((PressureHolder) holder);
        }else if (holder instanceof FatigueHolder){
            UteLog.i("更新疲劳");
            updateFatigueData((FatigueHolder) holder);
        }else if (holder instanceof MoodHolder){
            UteLog.i("更新情绪");
            updateMoodData((MoodHolder) holder);
        }else if (holder instanceof PhysiologicalHolder){
            UteLog.i("更新生理周期");
            updateMenstrualData((PhysiologicalHolder) holder);
        }

    }

    /**
     * The item id is returned as the view type, e.g. an item with id 4 is inflated with the oxygen
     * layout; with an empty list the base class value is returned instead.
     */
    @Override
    public int getItemViewType(int position) {
        if(itemList.size()>0){
            return itemList.get(position).getId();
        }else{
            return super.getItemViewType(position);
        }
    }

    /**
     * A null list counts as zero items.
     */
    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }


    /**
     * 更新item数据
     * @param itemList
     */
    public void notifyData(List<HomeItemInfo> itemList){
        // Rebuilds the shown list from the given one, keeping only items whose status is 1 and
        // keeping their order; e.g. statuses [1, 0, 1] keep the first and third items. The
        // caller's list object itself is not kept, and notifyDataSetChanged then rebinds the
        // cards, which requeries each card's data.
        if(this.itemList!=null){
            this.itemList=new ArrayList<>();
        }
        for(int i=0;i<itemList.size();i++){

            if(itemList.get(i).getStatus()==1){//开启
                this.itemList.add(itemList.get(i));
            }

        }
        notifyDataSetChanged();
    }

    /**
     * 更新某一个view，情绪、疲劳、压力三项一起更新
     * @param viewId
     */
    public void notifyItemView(Integer viewId){

        // Ids 7, 8 and 9 are refreshed as a group, so a change to any one of the pressure, fatigue
        // or mood cards rebinds all three of them that are in the list; any other id refreshes
        // only its own card.
        if(viewId==9 || viewId==8 || viewId==7){
            notifyItemViewByType(9);
            notifyItemViewByType(8);
            notifyItemViewByType(7);
        }else{
            notifyItemViewByType(viewId);
        }

    }

    /**
     * 更新心率界面内容 实时数据
     */
    public void notifyHeartRateRealTimeItem(HeartRateInfo info) {
        //当心率界面显示时，更新实时数据
        if (mRateHolderTemp != null) {
            // Writes only the value and time labels and leaves the chart untouched; the visibility
            // set by the last bind is kept, so after a no-data bind the time label stays invisible
            // while the value text changes.
            mRateHolderTemp.tv_rate_item.setText(String.valueOf(info.getHeartRate()));
            mRateHolderTemp.rate_time.setText(CalendarUtil.getCalendarMonthDate(info.getTime()));
        }
    }



    /**
     * 根据类型更新对应的item
     * @param viewId
     */
    public void notifyItemViewByType(Integer viewId){
        // Rebinds only the first position whose item id equals viewId and stops there; an id not
        // in the list, or a null list, changes nothing. intValue is used because viewId is boxed.
        if(itemList!=null){
            for(int i=0;i<itemList.size();i++){
                if(itemList.get(i).getId()==viewId.intValue()){
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Queries today's sleep records of types 1 to 4 and feeds the panel bar three parallel arrays,
     * duration, zero-based type and start time, one entry per record in query order, plus the
     * total minutes.
     */
    private void updateSleepData(SleepHolder holder) {
        String todayCal= CalendarUtil.getCalendar(0);
        List<Integer> type=new ArrayList<>();
        type.add(1);
        type.add(2);
        type.add(3);
        type.add(4);
        List<SleepInfoDao> mList = GreenDaoHelper.getInstance().queryNormalSleepInfoByInCal(todayCal,type,false,1);
        if (mList != null && mList.size() != 0) {

            // Called before the values are set, because the no-data branch of setSleepNoData
            // writes '-' into the time texts.
            setSleepNoData(holder,false);
            //兼容Rk版本，显示所有睡眠数据
            int[] shallowTimes = new int[mList.size()];
            int[] sleepsTypes = new int[mList.size()];
            int [] seepStartTimes=new int[mList.size()];
            int sumSleepTime = 0;
            for (int i = 0; i < mList.size(); i++) {
                SleepInfoDao sleepInfoDao = mList.get(i);
                shallowTimes[i] = sleepInfoDao.getSleepTime();
                // Shifts types to start at 0 for the panel bar, so stored type 1 becomes 0 and
                // type 4 becomes 3.
                sleepsTypes[i] = sleepInfoDao.getSleepType() - 1;
                seepStartTimes[i]=sleepInfoDao.getTime();
                // On the RK platform every record counts toward the total; elsewhere type 3
                // records are still drawn but left out of the sum. E.g. records of 120, 30 and 45
                // minutes where the 30 is type 3 total 195 on RK and 165 on other platforms.
                if (DevicePlatform.getInstance().isRKPlatform()) {
                    sumSleepTime += sleepInfoDao.getSleepTime();
                } else {
                    if (sleepInfoDao.getSleepType() != 3) {
                        sumSleepTime += sleepInfoDao.getSleepTime();
                    }
                }
            }
            // The arrays include every record even when the total excludes type 3, so the bar can
            // show segments whose minutes are not in the displayed total.
            holder.mSleepTodayStaticalPanelBar.update(sumSleepTime, shallowTimes, sleepsTypes,seepStartTimes);
            // Splits the total minutes into hours and remainder with integer division, e.g. 165
            // gives '2' and '45', and 59 gives '0' and '59'.
            holder.tv_sleep_hour.setText(""+sumSleepTime/60);
            holder.tv_sleep_minute.setText(""+sumSleepTime%60);

        } else {
            // The panel is reset with null arrays and a zero total; the '0' texts set here are
            // then replaced by '-' when setSleepNoData(true) runs last.
            holder.mSleepTodayStaticalPanelBar.update(0, null, null,null);
            holder.tv_sleep_hour.setText("0");
            holder.tv_sleep_minute.setText("0");
            setSleepNoData(holder,true);
        }

    }

    /**
     * 更新心率数据
     * @param holder
     */
    private void updateRateData(RateHolder holder) {
        // Copies today's heart rate rows into RateDataInfo objects carrying the current, max, min
        // and average values; a null query result leaves the list empty, which still goes on to
        // the chart code so the no-data state and placeholder chart are set.
        String todayCal= CalendarUtil.getCalendar(0);
        List<RateDataInfo> listRate=new ArrayList<>();

        List<HeartRateInfoDao> mHeartRateInfoList = GreenDaoHelper.getInstance().queryRateInfoByCal(todayCal,1);
        // The whole list is serialized to JSON just for the log line.
        UteLog.e(TAG,"心率数据 = "+new Gson().toJson(mHeartRateInfoList));

        if(mHeartRateInfoList!=null){
            for(HeartRateInfoDao dao:mHeartRateInfoList){
                RateDataInfo rateInfo=new RateDataInfo();
                rateInfo.setCalendarTime(dao.getCalendarTime());
                rateInfo.setCalendar(dao.getCalendar());
                rateInfo.setTime(dao.getTime());
                rateInfo.setRate(dao.getRate());
                rateInfo.setRateMax(dao.getHeartRateMax());
                rateInfo.setRateMin(dao.getHeartRateMin());
                rateInfo.setRateAvg(dao.getHeartRateAvg());
                listRate.add(rateInfo);
            }
        }

        update24HourRateMainUI(listRate,holder);

    }

    /**
     * Shows the last entry's rate and time as the current reading, and switches to the no-data
     * state when the list is empty or that last rate is 0. The chart is rebuilt afterwards in
     * every case, even when the card shows no data, using the filtered list.
     */
    private void update24HourRateMainUI(List<RateDataInfo> listRate,RateHolder holder) {


        int min = 0;
        int max = 0;
        int listSize = listRate.size();
        if (listSize > 0) {
            int[] rateValues = new int[listSize];
            int[] times = new int[listSize];
            for (int i = 0; i < listSize; i++) {
                // A min of 0 is treated as not yet seeded, so the current rate replaces it before
                // Math.min; e.g. rates 72, 65, 80 give min 65 and max 80, and a 0 reading drops
                // min to 0 so the next nonzero rate reseeds it.
                if (min == 0) {
                    min = listRate.get(i).getRate();
                }
                max = Math.max(max, listRate.get(i).getRate());
                min = Math.min(min, listRate.get(i).getRate());
                rateValues[i] = listRate.get(i).getRate();
                times[i] = listRate.get(i).getTime();
            }

            // The last element in query order is taken as the latest reading, so the current value
            // depends on the query returning rows oldest first.
            int rate = rateValues[listSize - 1];
            int rateTime = times[times.length - 1];
            // A last rate of 0 hides the chart and time even if earlier readings today were
            // nonzero.
            if (rate == 0) {//为0的时候不显示
                //折线图不显示
                setHeartRateNoData(holder,true);
            } else {

                holder.tv_rate_item.setText(String.valueOf(rate));
                holder.rate_time.setText(CalendarUtil.getCalendarMonthDate(rateTime));
                setHeartRateNoData(holder,false);
            }

        } else {
            setHeartRateNoData(holder,true);
        }

        // Filtering applies only to what the chart draws; the current value shown above comes from
        // the unfiltered list.
        initRate24CharView(HeartRateUtils.filterHeartRate(listRate),holder);
    }


    /**
     * 初始化24小时心率折线图
     */
    private void initRate24CharView(List<RateDataInfo> listRate,RateHolder holder) {
        // This skips the whole chart rebuild and its animation when the same holder was last drawn
        // with a list of the same times and rates.
        if (holder == mRateHolderChart && checkRateChart(this.listRateTemp, listRate)) {//如果本次与上次数据相同，则不更新数据
            return;
        }
        // Stored before drawing so the next bind can compare against it. An empty list stored here
        // also receives the zero placeholder added below, but checkRateChart never matches an
        // empty new list, so no-data charts are redrawn on every bind.
        this.listRateTemp = listRate;
        this.mRateHolderChart = holder;

        // The chart is static: no grid background, no description, no touch, drag or zoom, and the
        // right axis is turned off, leaving only the left axis, which is itself disabled further
        // down.
        holder.mRateLineChar.setDrawGridBackground(false);

        holder.mRateLineChar.getDescription().setEnabled(false);

        // disable touch gestures
        holder.mRateLineChar.setTouchEnabled(false);

        // disable scaling and dragging
        holder.mRateLineChar.setDragEnabled(false);
        holder.mRateLineChar.setScaleEnabled(false);
        holder.mRateLineChar.setPinchZoom(false);

        holder.mRateLineChar.getAxisRight().setEnabled(false);

        ArrayList<Entry> values = new ArrayList<Entry>();

        // The Y maximum starts at 200 and only grows, so readings up to 200 share one scale and a
        // reading of 230 raises the top to 230.
        int hrMax = 200; //Y轴默认最大值200
        // Both X bounds are minutes of the day between 0 and 1440, the same unit as the entry
        // times; 1440 is the end of the day and is kept when only the placeholder point exists.
        int minHour = 0;

        int maxHour = 1440;
        UteLog.i("listRate =" + listRate);
        if (listRate == null)
            listRate = new ArrayList<>();
        //当数据为空的时候加一个0值点
        if (listRate == null || listRate.size() == 0) {
            // A single point at time 0 with rate 0 keeps the data set non-empty so the chart still
            // has something to draw.
            listRate.add(new RateDataInfo("", "", 0, 0));
        }
        if (listRate != null) {
            UteLog.i("listRate.size() =" + listRate.size());

            // Each entry uses its time as X and its rate as Y; the first entry's time becomes the
            // lower bound and the last entry's the upper, so the list is treated as sorted by
            // time.
            for (int i = 0; i < listRate.size(); i++) {
                int time = listRate.get(i).getTime();
                int value = listRate.get(i).getRate();
                values.add(new Entry(time, value));
                if (value > hrMax) {
                    hrMax = value;
                }
                if (i == 0) {
                    minHour = time;
                }
                if (i == listRate.size() - 1) {//最后一个时间
                    //只有一个数据且值为0时不变
                    if (time == 0 && value == 0 && listRate.size() == 1) {
                    } else {
                        maxHour = time;
                    }
                }
            }
        }
        UteLog.i("minMinute =" + minHour + ",maxMinute =" + maxHour);

        //2小时的时宽
        int hourSpanMax = 60 * 2;
        int hourSpan = maxHour - minHour;
        int hourMinMoveRight = 0;//用于处理最终需要移动的值
        // Spans shorter than 120 minutes are widened to 120 around the data and then shifted back
        // inside 0 to 1440. E.g. one reading at 30 gives bounds -30 and 90, moved right to 0 and
        // 120; readings from 600 to 650 give 565 to 685; a reading at 1420 gives 1360 to 1480,
        // moved left to 1320 to 1440. An odd gap rounds up, so a span of 51 becomes 121 wide.
        if (hourSpan < hourSpanMax) {//当时间轴范围小于2小时的时候，以2小时的轴长居中显示
            //差值可能为奇数，所以向上取整
            int hourValueHalf = (int) Math.ceil((hourSpanMax - hourSpan) / 2d);
            //最开始时间向前推：如果不足0，则时间向后推
            minHour -= hourValueHalf;
            //最后时间向后推，如果大于1440,则时间向前推到24点之前
            maxHour += hourValueHalf;
            if (minHour < 0) {
                hourMinMoveRight = 0 - minHour;//左移，右面的时间则可以加大
                minHour = 0;
                maxHour += hourMinMoveRight;
            } else if (maxHour > 24 * 60) {
                int hourMinMoveLeft = maxHour - 24 * 60;//右移后，左面的时间则可以减小
                minHour -= hourMinMoveLeft;
                maxHour = 24 * 60;
            }
        }
        UteLog.i("22minMinute =" + minHour + ",maxMinute =" + maxHour);


        LineDataSet set1;
        set1 = new LineDataSet(values, "");
        set1.enableDashedLine(5f, 0f, 0f);
        set1.enableDashedHighlightLine(5f, 0f, 0f);
        // Line and circle share the rate color; circles are drawn without a hole and point values
        // are not printed.
        set1.setColor(mContext.getResources().getColor(R.color.rate_bg_color));
        set1.setCircleColor(mContext.getResources().getColor(R.color.rate_bg_color));
        set1.setLineWidth(2.5f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        set1.setDrawFilled(true);
        set1.setFormLineWidth(1f);

        // A black fill color is set first; on API 18 and above the fade_red drawable set just
        // below is used for the area under the line instead.
        set1.setFillColor(mContext.getResources().getColor(R.color.black));
        set1.setDrawValues(false);
        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.fade_red);
            set1.setFillDrawable(drawable);
        } else {
            set1.setFillColor(Color.BLACK);
        }
        // Circles are drawn only for a single nonzero reading, so a lone real reading shows as a
        // dot; several points, or the zero placeholder alone, draw no circles.
        if (listRate.size() == 1 && listRate.get(0).getRate() > 0)
            set1.setDrawCircles(true);
        else
            set1.setDrawCircles(false);
        // Horizontal bezier smooths the curve between points, with the X bounds above deciding how
        // much of the day the curve stretches over.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1); // add the data sets

        // create a data object with the data sets
        LineData data = new LineData(dataSets);

        // get the legend
        Legend l = holder.mRateLineChar.getLegend();

        // modify the legend ...
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(6f);
        l.setTextColor(mContext.getResources().getColor(R.color.text_gray));

        XAxis xAxis = holder.mRateLineChar.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置X轴最大最小
        xAxis.setAxisMinimum(0.0f + minHour);
        xAxis.setAxisMaximum(maxHour);

        xAxis.setLabelCount(5, true);
        // The axis is disabled, so its 5 labels and the time formatter set here are not drawn
        // while it stays off.
        xAxis.setEnabled(false);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        xAxis.setValueFormatter(new CustomRateXValueFormatter(true));

        YAxis leftAxis = holder.mRateLineChar.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Y always starts at 0, so the curve's height is read against zero rather than against the
        // day's lowest reading.
        leftAxis.setAxisMinimum(0f);


        //设置Y轴最大值
        UteLog.i("max =" + hrMax);
        // Keeps a usable top of 200 if hrMax were ever below 1.
        if (hrMax < 1)
            hrMax = 200;

        leftAxis.setAxisMaximum(hrMax);
        leftAxis.setLabelCount(5, true);
        leftAxis.setEnabled(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        leftAxis.setDrawAxisLine(false);

        // Clears any limit lines the chart already holds before the data is attached.
        leftAxis.removeAllLimitLines();
        leftAxis.enableGridDashedLine(10, 10, 0);

        leftAxis.setDrawLimitLinesBehindData(true);


        // set data
        holder.mRateLineChar.setData(data);
        // The 1-second X animation replays on every rebuild. This is one reason the check above
        // skips identical data.
        holder.mRateLineChar.animateX(1000);
        // The legend form is set to EMPTY after the data is attached, replacing the circle form
        // configured earlier, so no legend marker shows.
        l.setForm(Legend.LegendForm.EMPTY);

    }

    /**
     * 更新体温数据
     * @param holder
     */
    private void updateTemperatureData(TemperatureHolder holder) {
        // Shows the first of today's temperature rows rounded to one decimal; the list is read
        // without a null check, so the query is expected to return a list, possibly empty.
        String todayCal= CalendarUtil.getCalendar(0);

        List<TemperatureInfoDao> mTemperatureInfoList = GreenDaoHelper.getInstance().queryTemperatureInfoByCal(todayCal,2);
        UteLog.e(TAG,"体温数据 = "+new Gson().toJson(mTemperatureInfoList));

        if(mTemperatureInfoList.size()>0){
            float bodyTemperature = mTemperatureInfoList.get(0).getBodyTemperature();
            float temperatureFloat = TempratureUtils.getInstance().roundingToFloat(1, bodyTemperature);
            // Only index 0 is used, so the query's order decides which reading counts as current.
            int time= mTemperatureInfoList.get(0).getTime();

            //为0,最低和最高不显示
            if(temperatureFloat<1 || temperatureFloat>100){
                setTempNoData(holder,true);
            }else{
                holder.tv_temperature_item.setText(String.valueOf(temperatureFloat));
                holder.temperature_time.setText(CalendarUtil.getCalendarMonthDate(time));
                setTempNoData(holder,false);
            }

            // The panel receives the value in both branches, so it holds even an out-of-range
            // value while hidden; the empty-list branch resets it with update(0).
            holder.mTemperaturePanelChar.updateValue(temperatureFloat);
        }else{
            //显示为空
            setTempNoData(holder,true);
            holder.mTemperaturePanelChar.update(0);
        }
    }

    /**
     * 更新血氧数据
     * @param holder
     */
    private void updateOxygenData(OxygenHolder holder) {
        // Copies today's oxygen rows into OxygenInfo objects and shows the first one's value and
        // time; a value of 0 switches to the no-data state.
        String strCal=CalendarUtil.getCalendar(0);
        List<OxygenInfo> mListOxygenInfo = new ArrayList<>();
        List<OxygenInfoDao> oxygenInfoDaoList = GreenDaoHelper.getInstance().queryOxygenInfoByCal(strCal,2);
        UteLog.e(TAG,"血氧数据 = "+new Gson().toJson(oxygenInfoDaoList));
        if(oxygenInfoDaoList!=null && oxygenInfoDaoList.size()>0){
            for(OxygenInfoDao dao:oxygenInfoDaoList){
                OxygenInfo oxygenInfo=new OxygenInfo();
                oxygenInfo.setCalendar(dao.getCalendar());
                oxygenInfo.setTime(dao.getTime());
                oxygenInfo.setStartDate(dao.getCalendarTime());
                oxygenInfo.setOxygenValue(dao.getOxygenValue());
                mListOxygenInfo.add(oxygenInfo);
            }
        }

        if (mListOxygenInfo.size()>0) {
            int oxygenValue = mListOxygenInfo.get(0).getOxygenValue();
            int oxygenTime=mListOxygenInfo.get(0).getTime();
            if (oxygenValue == 0) {
                setOxygenNoData(holder,true);
            } else {
                holder.tv_oxygen_item.setText(String.valueOf(oxygenValue));
                holder.oxygen_time.setText(CalendarUtil.getCalendarMonthDate(oxygenTime));
                setOxygenNoData(holder,false);
            }

            // The panel is updated even when the value is 0, so its state matches the hidden card;
            // an empty list also resets it to 0.
            holder.mOxygenPanelChar.update(oxygenValue);
        } else {
            //显示为空
            setOxygenNoData(holder,true);
            holder.mOxygenPanelChar.update(0);

        }
    }

    /**
     * 更新心电数据
     * @param holder
     */
    private void updateEcgData(EcgHolder holder) {

        // Unlike the other cards, the query takes no date; the loop keeps only the first record
        // that has a non-empty label and stops there, skipping labelless records before it.
        List<EcgInfo> mListEcgInfo = new ArrayList<>();
        List<EcgInfoDao> ecgInfoDaoList = GreenDaoHelper.getInstance().queryAllEcgInfoDao(2);
        // The query result is iterated without a null check, so it is expected to return a list.
        for(EcgInfoDao dao:ecgInfoDaoList){
            if (TextUtils.isEmpty(dao.getEcgLabel())) //心电结果为空时跳过
                continue;

            EcgInfo info=new EcgInfo();
            info.setCalendar(dao.getCalendar());
            info.setEcgAverageRate(dao.getEcgAverageRate());
            info.setEcgHRV(dao.getEcgHRV());
            info.setEcgLabel(dao.getEcgLabel());
            info.setEcgRhythm(dao.getEcgRhythm());
            info.setEcgStrength(dao.getEcgStrength());
            info.setEcgSamplingData(dao.getEcgSamplingData());
            info.setEcgRiskLevel(dao.getEcgRiskLevel());
            info.setEcgFatigueIndex(dao.getEcgFatigueIndex());
            info.setCalendarTime(dao.getCalendarTime());
            info.setStartTime(dao.getStartTime());
            info.setRealEcgValueArray(dao.getRealEcgValueArray());

            mListEcgInfo.add(info);
            break;
        }

        if (mListEcgInfo.size() > 0) {
            EcgInfo ecgInfo = mListEcgInfo.get(0);
            // The chosen record, sampling data included, is serialized to JSON only for the log.
            UteLog.e(TAG,"心电数据 = "+new Gson().toJson(ecgInfo));
            if (TextUtils.isEmpty(ecgInfo.getEcgLabel())) {//心电结果为空时不显示

                setEcgNoData(holder,true);
            } else {

                // The stored value string is parsed into a list of doubles for the waveform view;
                // the value text shows the HRV figure and the time text shows the stored
                // calendarTime string as it is.
                ArrayList <Double> list = EcgUtil.getInstance().stringToArrayList(ecgInfo.getRealEcgValueArray());

                holder.ecg_view.setData(list, true);
                holder.tv_ecg_time.setText(ecgInfo.getCalendarTime());
                holder.tv_ecg_value.setText(ecgInfo.getEcgHRV() + "");
                setEcgNoData(holder,false);
            }
        } else {
            setEcgNoData(holder,true);
        }

    }

    /**
     * 更新血压数据
     * @param holder
     */
    private void updateBPData(BPHolder holder) {

        // Shows the first blood pressure row of today as 'low/high', e.g. BPV_L 80 and BPV_H 120
        // display as '80/120'. If either value is 0 the card shows no data, and the panel bar is
        // not updated, so it keeps whatever values it held while hidden.
        String strCal=CalendarUtil.getCalendar(0);
        List<BloodPressureInfoDao> bloodPressureList = GreenDaoHelper.getInstance().queryBloodPressureInfoByCal(strCal,2);
        UteLog.e(TAG,"压力数据 = "+new Gson().toJson(bloodPressureList));
        //如果集合大于0且BPV_H和BPV_L都不为0时才获取显示与画图
        if (bloodPressureList != null && bloodPressureList.size() > 0) {
            BloodPressureInfoDao dao=bloodPressureList.get(0);
            if (dao.getBPV_H()  != 0 &&dao.getBPV_L() != 0) {
                String value=String.format("%d/%d",dao.getBPV_L(),dao.getBPV_H());
                holder.tv_blood_item.setText(value);
                holder.bp_time.setText(CalendarUtil.getCalendarMonthDate(dao.getTime()));
                holder.mDayMainBpPanelBar.update(dao.getBPV_H(), dao.getBPV_L());
                setBloodPressureNoData(holder,false);
            }else {//如果为0则表示无数据
                setBloodPressureNoData(holder,true);
            }
        } else {//否则无数据
            setBloodPressureNoData(holder,true);
        }

    }

    /**
     * 更新压力数据
     * @param holder
     */
    private void updatePressureData(PressureHolder holder) {
        // Copies today's pressure rows into MoodPressureFatigueInfo objects and shows the first
        // one's value, a state text chosen by band, and its time; a value of 0 shows the
        // placeholder.
        String strCal=CalendarUtil.getCalendar(0);
        List<MoodPressureFatigueInfo> mPressureList = new ArrayList<>();
        List<PressureInfoDao> mPressureInfoList = GreenDaoHelper.getInstance().queryPressureInfoByCal(strCal,2);
        UteLog.e(TAG,"压力数据 = "+new Gson().toJson(mPressureInfoList));
        if (mPressureInfoList != null && mPressureInfoList.size() > 0) {
            for (PressureInfoDao dao : mPressureInfoList) {
                MoodPressureFatigueInfo pressureInfo = new MoodPressureFatigueInfo();
                pressureInfo.setCalendar(dao.getCalendar());
                pressureInfo.setTime(dao.getTime());
                pressureInfo.setStartDate(dao.getCalendarTime());
                pressureInfo.setPressureValue(dao.getPressureValue());
                mPressureList.add(pressureInfo);
            }
        }

        if (mPressureList.size()>0) {

            int pressureValue = mPressureList.get(0).getPressureValue();
            int pressureTime =mPressureList.get(0).getTime();

            if (pressureValue == 0) {
                setPressureNoData(holder,true);
            } else {
                holder.tv_pressure_item.setText(String.valueOf(pressureValue));
                String pressureState = "";
                // Bands: under 30 gives state 1, 30 to 59 state 2, 60 to 79 state 3 and 80 to 99
                // state 4; 100 or more leaves the state text empty. E.g. 65 shows state 3.
                if(pressureValue<30){
                    pressureState =getString( R.string.pressure_interval_state_1);
                }else if(pressureValue<60){
                    pressureState =getString( R.string.pressure_interval_state_2);
                }else if(pressureValue<80){
                    pressureState =getString( R.string.pressure_interval_state_3);
                }else if(pressureValue<100){
                    pressureState =getString( R.string.pressure_interval_state_4);
                }
                holder.tv_pressure_item_state.setText(pressureState);

                holder.pressure_time.setText(CalendarUtil.getCalendarMonthDate(pressureTime));
                setPressureNoData(holder,false);
            }

            // The panel receives the whole list of today's readings, including when the shown
            // value is 0 and the card is hidden.
            holder.mPressurePanelChar.update(mPressureList);
        } else {

            setPressureNoData(holder,true);
        }
    }

    /**
     * 更新心理疲劳数据
     * @param holder
     */
    private void updateFatigueData(FatigueHolder holder) {
        // Same flow as the pressure card applied to today's fatigue rows: the first row is shown
        // with a band state and time, 0 means no data, and the panel gets the whole list.
        String strCal=CalendarUtil.getCalendar(0);
        List<MoodPressureFatigueInfo> mFatigueList = new ArrayList<>();

        List<FatigueInfoDao> mFatigueInfoList = GreenDaoHelper.getInstance().queryFatigueInfoByCal(strCal,2);
        UteLog.e(TAG,"疲劳数据 = "+new Gson().toJson(mFatigueInfoList));
        if (mFatigueInfoList != null && mFatigueInfoList.size() > 0) {

            for (FatigueInfoDao dao : mFatigueInfoList) {
                MoodPressureFatigueInfo fatigueInfo = new MoodPressureFatigueInfo();
                fatigueInfo.setCalendar(dao.getCalendar());
                fatigueInfo.setTime(dao.getTime());
                fatigueInfo.setStartDate(dao.getCalendarTime());
                fatigueInfo.setFatigueValue(dao.getFatigueValue());
                mFatigueList.add(fatigueInfo);
            }
        }

        if (mFatigueList.size()>0) {

            int fatigueValue = mFatigueList.get(0).getFatigueValue();
            int fatigueTime =mFatigueList.get(0).getTime();

            if (fatigueValue == 0) {
                setFatigueNoData(holder,true);
            } else {
                holder.tv_fatigue_item.setText(String.valueOf(fatigueValue));
                String fatigueState = "";
                // Uses the same four bands and the same pressure state strings as the pressure
                // card; e.g. 45 shows state 2 and 100 shows no state text.
                if(fatigueValue<30){
                    fatigueState =getString( R.string.pressure_interval_state_1);
                }else if(fatigueValue<60){
                    fatigueState =getString( R.string.pressure_interval_state_2);
                }else if(fatigueValue<80){
                    fatigueState =getString( R.string.pressure_interval_state_3);
                }else if(fatigueValue<100){
                    fatigueState =getString( R.string.pressure_interval_state_4);
                }
                holder.tv_fatigue_item_state.setText(fatigueState);
                holder.fatigue_time.setText(CalendarUtil.getCalendarMonthDate(fatigueTime));
                setFatigueNoData(holder,false);
            }
            holder.mFatiguePanelChar.update(mFatigueList);
        } else {

            setFatigueNoData(holder,true);
        }

    }

    /**
     * 更新情绪数据
     * @param holder
     */
    private void updateMoodData(MoodHolder holder) {
        // Same flow as the pressure and fatigue cards for today's mood rows, except that the value
        // is shown as a state word instead of a number.
        String strCal=CalendarUtil.getCalendar(0);
        List<MoodPressureFatigueInfo> mMoodList = new ArrayList<>();

        List<MoodInfoDao> mMoodInfoList = GreenDaoHelper.getInstance().queryMoodInfoByCal(strCal,2);
        UteLog.e(TAG,"情绪数据 = "+new Gson().toJson(mMoodInfoList));
        if (mMoodInfoList != null && mMoodInfoList.size() > 0) {
            for (MoodInfoDao dao : mMoodInfoList) {
                MoodPressureFatigueInfo moodInfo = new MoodPressureFatigueInfo();
                moodInfo.setCalendar(dao.getCalendar());
                moodInfo.setTime(dao.getTime());
                moodInfo.setStartDate(dao.getCalendarTime());
                moodInfo.setMoodValue(dao.getMoodValue());
                mMoodList.add(moodInfo);
            }
        }

        if (mMoodList.size()>0) {
            int moodValue = mMoodList.get(0).getMoodValue();
            int moodTime =mMoodList.get(0).getTime();

            // Only -1 counts as no data; 2, 1 and 0 map to mood states 1, 2 and 3, and any other
            // value shows an empty text with the time and panel still visible.
            if (moodValue==-1) {
                setMoodNoData(holder,true);
            } else {

                String moodState = "";
                if (moodValue == 2) {
                    moodState = getString(R.string.mood_status_1);
                } else if (moodValue == 1) {
                    moodState = getString(R.string.mood_status_2);
                } else if (moodValue == 0) {
                    moodState = getString(R.string.mood_status_3);
                }
                holder.tv_mood_item.setText(moodState);
                holder.mood_time.setText(CalendarUtil.getCalendarMonthDate(moodTime));
                setMoodNoData(holder,false);
            }
            holder.mDayMoodPanelBarMain.update(mMoodList);
        } else {

            setMoodNoData(holder,true);
        }

    }

    /**
     * 更新生理周期数据
     * @param holder
     */
    private void updateMenstrualData(PhysiologicalHolder holder) {
        // Builds one cell per date of the current month, marks dates found in the stored menstrual
        // and ovulation lists, and sets today's state as the headline text. Both lists are read
        // from SPDao as JSON string arrays; if either is missing, no date is marked and the grid
        // receives an empty list.
        List<String> dateOftheMonth = CalendarUtil.getAllTheDateOftheMonth(CalendarUtil.getCalendar());
        UteLog.d("Menstruation = 这个月的所有日期   = "+new Gson().toJson(dateOftheMonth));

        Gson gson = new Gson();
        List<String> menstrualList = gson.fromJson(SPDao.getInstance().getMenstrualList(), new TypeToken<List<String>>() {
        }.getType());

        List<String> ovulationList = gson.fromJson(SPDao.getInstance().getOvulationList(), new TypeToken<List<String>>() {
        }.getType());

        List<PhysioloBean> list = new ArrayList<>();
        String todayCalendar = CalendarUtil.getCalendar();
        for (String s : dateOftheMonth) {
            // Every day starts in state 1 with an empty label.
            PhysioloBean physioloBean = new PhysioloBean(1, "", s);
            list.add(physioloBean);
        }
        // The time view is hidden and the headline set to the placeholder on every bind; the text
        // for today's state below replaces the placeholder only when both lists exist.
        setMenstrualNoData(holder,true);

        // The TreeMap orders days by their date string, so the grid follows string order of the
        // keys, which matches calendar order only when dates are written with fixed-width fields.
        Map<String, PhysioloBean> map = new TreeMap<>();
        for (PhysioloBean b : list) {
            map.put(b.getDateTime(), b);
        }

        List<PhysioloBean> beans = new ArrayList<>();
        if (menstrualList != null && ovulationList != null) {

            Set<String> keySet = map.keySet();
            for (String key : keySet) {
                // A date in the menstrual list gets state 2; if it is today it also gets the today
                // label, otherwise its label is cleared.
                for (String menstrual : menstrualList) {
                    if (key.equals(menstrual)) {
                        if (key.equals(todayCalendar)) {
                            PhysioloBean bean = map.get(key);
                            bean.setState(2);
                            bean.setDateString(StringUtil.getInstance().getStringResources(R.string.physiol_today));
                            bean.setDateTime(todayCalendar);
                            // The bean is already stored under this key, so put only stores the
                            // same object again; the changes are made on it directly.
                            map.put(key, bean);
                        } else {
                            PhysioloBean bean = map.get(key);
                            bean.setState(2);
                            bean.setDateString("");
                            bean.setDateTime(menstrual);
                            map.put(key, bean);
                        }
                    }
                }

                // The ovulation pass runs after the menstrual one for each date, so a date found
                // in both lists ends in state 3.
                for (String ovulation : ovulationList) {
                    if (key.equals(ovulation)) {
                        if (key.equals(todayCalendar)) {
                            PhysioloBean bean = map.get(key);
                            bean.setState(3);
                            bean.setDateString(StringUtil.getInstance().getStringResources(R.string.physiol_today));
                            bean.setDateTime(todayCalendar);
                            map.put(key, bean);
                        } else {
                            PhysioloBean bean = map.get(key);
                            bean.setState(3);
                            bean.setDateString("");
                            bean.setDateTime(ovulation);
                            map.put(key, bean);
                        }
                    }
                }
            }
            Set<String> enhancementList = map.keySet();
            for (String key : enhancementList) {
                PhysioloBean physioloBean = map.get(key);
                // For today, state 1 sets the safe period text and gives the cell the today label,
                // state 2 sets the menstruation text and state 3 the ovulation text; other days
                // are added unchanged.
                if (key.equals(todayCalendar)) {
                    switch (physioloBean.getState()) {
                        case 1:
                            holder.tv_physiological_item.setText(StringUtil.getInstance().getStringResources(R.string.safe_period));
                            physioloBean.setState(1);
                            physioloBean.setDateString(StringUtil.getInstance().getStringResources(R.string.physiol_today));
                            physioloBean.setDateTime(todayCalendar);
                            map.put(key, physioloBean);
                            break;
                        case 2:
                            holder.tv_physiological_item.setText(StringUtil.getInstance().getStringResources(R.string.menstruation));
                            break;
                        case 3:
                            holder.tv_physiological_item.setText(StringUtil.getInstance().getStringResources(R.string.ovulation));
                            break;
                    }
                }
                // Beans are added in key order, giving one cell per day of the month.
                beans.add(map.get(key));
                UteLog.d("map = home 的数据   key = " + key + "  ----  " + new Gson().toJson(map.get(key)));
            }
        }

        UteLog.d("Menstruation = home 的数据    = " + new Gson().toJson(beans));
        // A new inner adapter and a new 7-column grid layout manager are attached on every bind,
        // replacing the previous ones.
        PhysiologicalAdapter physiologicalAdapter = new PhysiologicalAdapter(mContext, beans);
        holder.physio_recyclerview.setLayoutManager(new GridLayoutManager(mContext,7));
        holder.physio_recyclerview.setAdapter(physiologicalAdapter);
        physiologicalAdapter.notifyDataSetChanged();
    }



    /**
     * 设置睡眠无数据
     * @param holder
     * @param isNoData
     */
    private void setSleepNoData(SleepHolder holder, boolean isNoData) {
        // INVISIBLE keeps the panel's space in the layout, and both time fields show '-'; the
        // visible branch leaves the texts to the caller, which sets them itself.
        if(isNoData){
            holder.mSleepTodayStaticalPanelBar.setVisibility(View.INVISIBLE);

            holder.tv_sleep_hour.setText("-");
            holder.tv_sleep_minute.setText("-");
        }else{
            holder.mSleepTodayStaticalPanelBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置实时心率无数据
     *
     * @param holder
     * @param isNoData
     */
    private void setHeartRateNoData(RateHolder holder,boolean isNoData) {
        // The no-data state hides the chart and time and puts the placeholder in the value text;
        // the visible branch does not restore that text, so callers set the value before calling
        // it with false.
        if (isNoData) {
            holder.mRateLineChar.setVisibility(View.INVISIBLE);
            holder.rate_time.setVisibility(View.INVISIBLE);
            holder.tv_rate_item.setText(getString(R.string.gang_gang));
        } else {
            holder.mRateLineChar.setVisibility(View.VISIBLE);
            holder.rate_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置体温无数据
     *
     * @param holder
     * @param isNoData
     */
    private void setTempNoData(TemperatureHolder holder,boolean isNoData) {
        // Hides the panel and time and shows the placeholder; update callers set the value and
        // time texts before switching back to visible.
        if (isNoData) {
            holder.mTemperaturePanelChar.setVisibility(View.INVISIBLE);
            holder.temperature_time.setVisibility(View.INVISIBLE);
            holder.tv_temperature_item.setText(getString(R.string.gang_gang));
        } else {
            holder.mTemperaturePanelChar.setVisibility(View.VISIBLE);
            holder.temperature_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置血氧无数据
     *
     * @param holder
     * @param isNoData
     */
    private void setOxygenNoData(OxygenHolder holder,boolean isNoData) {
        // Same pattern for oxygen: hiding keeps layout space, and the placeholder replaces the
        // value text until the next valid reading is set.
        if (isNoData) {
            holder.mOxygenPanelChar.setVisibility(View.INVISIBLE);
            holder.oxygen_time.setVisibility(View.INVISIBLE);
            holder.tv_oxygen_item.setText(getString(R.string.gang_gang));
        } else {
            holder.mOxygenPanelChar.setVisibility(View.VISIBLE);
            holder.oxygen_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置心电无数据
     *
     * @param holder
     * @param isNoData
     */
    private void setEcgNoData(EcgHolder holder,boolean isNoData) {
        // Hides the waveform and the time label; the visible branch relies on the caller having
        // already set the data, time and HRV texts.
        if (isNoData) {
            holder.ecg_view.setVisibility(View.INVISIBLE);
            holder.tv_ecg_time.setVisibility(View.INVISIBLE);
            // The placeholder goes into the value view, replacing any earlier HRV value.
            holder.tv_ecg_value.setText(getString(R.string.gang_gang));
        } else {
            holder.ecg_view.setVisibility(View.VISIBLE);
            holder.tv_ecg_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 血压无数据
     *
     * @param holder
     * @param isNoData
     */
    private void setBloodPressureNoData(BPHolder holder,boolean isNoData) {
        // Hides the panel bar and time and puts the placeholder in the value text; the bar keeps
        // its last values while hidden.
        if (isNoData) {
            holder.mDayMainBpPanelBar.setVisibility(View.INVISIBLE);
            holder.bp_time.setVisibility(View.INVISIBLE);
            holder.tv_blood_item.setText(getString(R.string.gang_gang));
        } else {
            holder.mDayMainBpPanelBar.setVisibility(View.VISIBLE);
            holder.bp_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 压力无数据
     *
     * @param holder
     * @param isNoData
     */
    private void setPressureNoData(PressureHolder holder,boolean isNoData) {
        // The state text is cleared as well, so a band label from an earlier reading does not stay
        // next to the placeholder.
        if (isNoData) {
            holder.mPressurePanelChar.setVisibility(View.INVISIBLE);
            holder.pressure_time.setVisibility(View.INVISIBLE);
            holder.tv_pressure_item.setText(getString(R.string.gang_gang));
            holder.tv_pressure_item_state.setText("");
        } else {
            holder.mPressurePanelChar.setVisibility(View.VISIBLE);
            holder.pressure_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 疲劳无数据
     *
     * @param holder
     * @param isNoData
     */
    private void setFatigueNoData(FatigueHolder holder,boolean isNoData) {
        // Clears the band state text along with hiding the panel and time, as for the pressure
        // card.
        if (isNoData) {
            holder.mFatiguePanelChar.setVisibility(View.INVISIBLE);
            holder.fatigue_time.setVisibility(View.INVISIBLE);
            holder.tv_fatigue_item.setText(getString(R.string.gang_gang));
            holder.tv_fatigue_item_state.setText("");
        } else {
            holder.mFatiguePanelChar.setVisibility(View.VISIBLE);
            holder.fatigue_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 情绪无数据
     *
     * @param holder
     * @param isNoData
     */
    private void setMoodNoData(MoodHolder holder,boolean isNoData) {
        // The placeholder goes into the state word text, which is the only value text the mood
        // card shows.
        if (isNoData) {
            holder.mDayMoodPanelBarMain.setVisibility(View.INVISIBLE);
            holder.mood_time.setVisibility(View.INVISIBLE);
            holder.tv_mood_item.setText(getString(R.string.gang_gang));
        } else {
            holder.mDayMoodPanelBarMain.setVisibility(View.VISIBLE);
            holder.mood_time.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 生理周期无数据
     *
     * @param holder
     * @param isNoData
     */
    private void setMenstrualNoData(PhysiologicalHolder holder,boolean isNoData) {
        // Only the time view and headline text are changed; the month grid below stays visible in
        // both states.
        if (isNoData) {
            holder.physiological_time.setVisibility(View.INVISIBLE);
            holder.tv_physiological_item.setText(getString(R.string.gang_gang));
        } else {
            holder.physiological_time.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Holder for view type 0; onBindViewHolder touches it only through setItemListener.
     */
    class BodyFatHolder extends RecyclerView.ViewHolder{

        private TextView tv_body_score_value;
        private TextView tv_body_fat_time;
        private TextView tv_body_fat_value;
        private TextView tv_body_fat_level;
        private ImageView iv_body_fat_up_down;
        private TextView tv_body_water;
        private ImageView iv_body_water_up_down;
        private ConstraintLayout cl_no_data_root;

        public BodyFatHolder(@NonNull View itemView) {
            super(itemView);
            tv_body_score_value = itemView.findViewById(R.id.tv_body_score_value);
            tv_body_fat_time = itemView.findViewById(R.id.tv_body_fat_time);
            tv_body_fat_level = itemView.findViewById(R.id.tv_body_fat_level);
            cl_no_data_root = itemView.findViewById(R.id.cl_no_data_root);
        }
    }


    //===================================== 心率 开始===================================================
    /**
     * 24小时心率view
     */
     class  RateHolder extends RecyclerView.ViewHolder{

        private TextView rate_time;
        private LineChart mRateLineChar;
        private TextView tv_rate_item;
        private View iv_no_data_image;
        private ConstraintLayout cl_no_data_root;

        /**
         * Looks up the value label, time label and LineChart that update24HourRateMainUI,
         * initRate24CharView and notifyHeartRateRealTimeItem write to.
         */
        public RateHolder(@NonNull View itemView) {
            super(itemView);
            tv_rate_item = itemView.findViewById(R.id.tv_rate_item);
            rate_time = itemView.findViewById(R.id.rate_time);
            mRateLineChar= itemView.findViewById(R.id.mRateLineChar);
        }
    }
    //===================================== 心率 结束===================================================

    //===================================== 睡眠 开始===================================================

    class SleepHolder extends RecyclerView.ViewHolder{

        private TextView tv_sleep_hour;
        private TextView tv_sleep_minute;
        private DaySleepPanelBarMainCywee mSleepTodayStaticalPanelBar;
        private View iv_no_data_image;
        private ConstraintLayout cl_no_data_root;

        /**
         * yc_sleep_panel_bar is the layout id of the panel bar that receives the per-record arrays
         * and the total.
         */
        public SleepHolder(@NonNull View itemView) {
            super(itemView);
            tv_sleep_hour = itemView.findViewById(R.id.tv_sleep_hour);
            tv_sleep_minute = itemView.findViewById(R.id.tv_sleep_minute);
            mSleepTodayStaticalPanelBar = itemView.findViewById(R.id.yc_sleep_panel_bar);
            cl_no_data_root = itemView.findViewById(R.id.cl_no_data_root);
            iv_no_data_image = itemView.findViewById(R.id.iv_no_data_image);
        }
    }

    //===================================== 睡眠 结束===================================================

    //===================================== 体温 开始===================================================

    class TemperatureHolder extends RecyclerView.ViewHolder{

        private TextView tv_temperature_item;
        private TextView temperature_time;
        private DayMainTemperaturePanelBar mTemperaturePanelChar;
        private TextView temperature_unit;
        private ImageView iv_no_data_image;
        private ConstraintLayout cl_no_data_root;

        /**
         * Looks up the value, unit, time and panel views; the value, time and panel are the ones
         * updateTemperatureData and setTempNoData change.
         */
        public TemperatureHolder(@NonNull View itemView) {
            super(itemView);
            tv_temperature_item = itemView.findViewById(R.id.tv_temperature_item);
            temperature_unit = itemView.findViewById(R.id.temperature_unit);
            temperature_time = itemView.findViewById(R.id.temperature_time);
            mTemperaturePanelChar= itemView.findViewById(R.id.mTemperaturePanelChar);
        }
    }
    //===================================== 体温 结束===================================================
    //===================================== 心电 开始===================================================

    class EcgHolder extends RecyclerView.ViewHolder{

        private ECGViewHome ecg_view;
        private TextView tv_ecg_time;
        private TextView tv_ecg_value;
        private TextView tv_ecg_value_unit;
        private ConstraintLayout cl_no_data_root;

        /**
         * The value text holds the HRV figure or the placeholder, and ecg_view draws the parsed
         * waveform.
         */
        public EcgHolder(@NonNull View itemView) {
            super(itemView);
            tv_ecg_value = itemView.findViewById(R.id.tv_ecg_value);

            tv_ecg_time = itemView.findViewById(R.id.tv_ecg_time);
            ecg_view = itemView.findViewById(R.id.ecg_view);
            tv_ecg_value_unit = itemView.findViewById(R.id.tv_ecg_value_unit);
        }
    }
    //===================================== 心电 结束===================================================

    //===================================== 血氧 开始===================================================

    class OxygenHolder extends RecyclerView.ViewHolder{

        private TextView tv_oxygen_item;
        private TextView oxygen_time;
        private DayMainOxygenPanelBar mOxygenPanelChar;
        private View iv_no_data_image;
        private ConstraintLayout cl_no_data_root;

        /**
         * Looks up the value, time and panel views switched by setOxygenNoData.
         */
        public OxygenHolder(@NonNull View itemView) {
            super(itemView);

            tv_oxygen_item = itemView.findViewById(R.id.tv_oxygen_item);
            oxygen_time = itemView.findViewById(R.id.oxygen_time);
            mOxygenPanelChar= itemView.findViewById(R.id.mOxygenPanelChar);

        }
    }
    //===================================== 血氧 结束===================================================

    //===================================== 血压 开始===================================================

    class BPHolder extends RecyclerView.ViewHolder{

        private TextView tv_blood_item;
        private TextView bp_time;
        private DayMainBpPanelBar mDayMainBpPanelBar;

        private ImageView iv_no_data_image;
        private ConstraintLayout cl_no_data_root;

        /**
         * tv_blood_item shows the 'low/high' text and mDayMainBpPanelBar receives the high and low
         * values.
         */
        public BPHolder(@NonNull View itemView) {
            super(itemView);
            tv_blood_item = itemView.findViewById(R.id.tv_blood_item);
            bp_time = itemView.findViewById(R.id.bp_time);
            mDayMainBpPanelBar= itemView.findViewById(R.id.mDayMainBpPanelBar);
        }

    }
    //===================================== 血压 结束===================================================

    //===================================== 压力 开始===================================================

    class PressureHolder extends RecyclerView.ViewHolder{

        private TextView tv_pressure_item;
        private TextView tv_pressure_item_state;
        private TextView pressure_time;
        private DayMainPressurePanelBarView mPressurePanelChar;
        private View iv_no_data_image;
        private ConstraintLayout cl_no_data_root;

        /**
         * tv_pressure_item_state holds the band text, which setPressureNoData clears.
         */
        public PressureHolder(@NonNull View itemView) {
            super(itemView);
            tv_pressure_item = itemView.findViewById(R.id.tv_pressure_item);
            pressure_time = itemView.findViewById(R.id.pressure_time);
            mPressurePanelChar= itemView.findViewById(R.id.mPressurePanelChar);
            tv_pressure_item_state = itemView.findViewById(R.id.tv_pressure_item_state);
        }
    }
    //===================================== 压力 结束===================================================

    //===================================== 疲劳 开始===================================================

    class FatigueHolder extends RecyclerView.ViewHolder{

        private TextView tv_fatigue_item;
        private TextView tv_fatigue_item_state;
        private TextView fatigue_time;
        private DayMainFatiguePanelBarView mFatiguePanelChar;
        private View iv_no_data_image;
        private ConstraintLayout cl_no_data_root;

        /**
         * tv_fatigue_item_state holds the band text, which setFatigueNoData clears.
         */
        public FatigueHolder(@NonNull View itemView) {
            super(itemView);
            tv_fatigue_item = itemView.findViewById(R.id.tv_fatigue_item);
            fatigue_time = itemView.findViewById(R.id.fatigue_time);
            mFatiguePanelChar= itemView.findViewById(R.id.mFatiguePanelChar);
            tv_fatigue_item_state = itemView.findViewById(R.id.tv_fatigue_item_state);
        }
    }
    //===================================== 疲劳 结束===================================================

    //===================================== 情绪 开始===================================================

    class MoodHolder extends RecyclerView.ViewHolder{

        private TextView tv_mood_item;
        private TextView mood_time;
        private DayMainMoodPanelBarView mDayMoodPanelBarMain;
        private View iv_no_data_image;
        private ConstraintLayout cl_no_data_root;

        /**
         * tv_mood_item shows the mood state word, or the placeholder in the no-data state.
         */
        public MoodHolder(@NonNull View itemView) {
            super(itemView);
            tv_mood_item = itemView.findViewById(R.id.tv_mood_item);
            mood_time = itemView.findViewById(R.id.mood_time);
            mDayMoodPanelBarMain= itemView.findViewById(R.id.mDayMoodPanelBarMain);
        }
    }
    //===================================== 情绪 结束===================================================

    //===================================== 生理周期 开始===================================================

    class PhysiologicalHolder extends RecyclerView.ViewHolder{

        private TextView tv_physiological_item;
        private TextView physiological_time;
        private RecyclerView physio_recyclerview;
        private ConstraintLayout cl_no_data_root;

        /**
         * physio_recyclerview hosts the 7-column month grid that updateMenstrualData rebuilds on
         * every bind.
         */
        public PhysiologicalHolder(@NonNull View itemView) {
            super(itemView);
            tv_physiological_item = itemView.findViewById(R.id.tv_physiological_item);
            physiological_time = itemView.findViewById(R.id.physiological_time);
            physio_recyclerview = itemView.findViewById(R.id.physio_recyclerview);
        }
    }
    //===================================== 生理周期 结束===================================================


    private String getString(int resId) {
        // In every case the returned text comes from StringUtil's getStringResources.
        if (mContext != null) {
            mContext.getString(resId);
        }
        return StringUtil.getInstance().getStringResources(resId);
    }


    /**
     * Returns true only when both lists are non-empty and every time and rate match. A null
     * or empty list on either side always returns false, which forces a redraw.
     */
    private boolean checkRateChart(List<RateDataInfo> oldListData, List<RateDataInfo> newListData) {
        // Sizes are compared first, so a list that gained or lost readings redraws without any
        // element comparison.
        if (oldListData == null || newListData == null ||
                (newListData.size() <= 0 || oldListData.size() <= 0))
            return false;

        if (oldListData.size() != newListData.size())
            return false;
        // Compares position by position, so the same readings in another order count as changed;
        // e.g. [(60, 70), (65, 72)] against [(60, 70), (65, 73)] differs at index 1 and forces a
        // redraw.
        for (int i = 0; i < newListData.size(); i++) {
            if (oldListData.get(i).getTime() != newListData.get(i).getTime()
                    || oldListData.get(i).getRate() != newListData.get(i).getRate())
                return false;
        }
        return true;

    }
}
