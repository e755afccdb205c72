/*
 * Draws a horizontally scrollable ECG trace over a grid of small squares. setData supplies the
 * samples, initViewDrawParameter turns the current zoom and width into pixel spacing and scroll
 * limits, and onDraw paints the grid and then the wave, both shifted by the scroll offset
 * x_changed. Dragging moves that offset between offset_x_max and xori and reports the first
 * visible sample index to the listener, while setPercent sets it directly. setXAxis changes how
 * many samples fit in one square and setYAxis the vertical gain. A changed layout, setData and
 * setXAxis all recompute the drawing parameters, which also resets the scroll to zero.
 */
package com.yc.gloryfitpro.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.jianyou.ECGViewChangeListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.StringUtil;

import java.util.ArrayList;

public class ECGView extends View {

    private Paint grid_line_paint;
    private Paint bg_paint;
    private Paint wavePaint;
    private int xori; //初始坐标位置
    /**
     * Static, so every ECGView instance shares the last touch x; ACTION_DOWN sets it and each
     * ACTION_MOVE measures from it and then moves it forward.
     */
    private static float startX;
    /**
     * Also static and shared by all instances: the horizontal scroll in pixels, added to every x
     * in DrawGrid and DrawECGWave; dragging keeps it between offset_x_max and xori, so it is zero
     * or negative.
     */
    private static float x_changed; //手指左右滑动改变的距离
    /**
     * Pixels moved in the latest ACTION_MOVE; it is not cleared on ACTION_DOWN, so the 10-pixel
     * test at the end of onTouchEvent sees the previous move's delta on a new touch.
     */
    private float x_change;
    /**
     * Pixels between two samples, gap_grid / dataNum_per_grid; for example 17 / 4 = 4.25 on a wide
     * screen.
     */
    private float gap_x; //每个数据的间隔
    private float dataNum_per_grid_init = 4; //每个小格子的数据量 初始值
    /**
     * Samples per small square; setXAxis makes it 8, 4 or 2 from the initial 4, and a changed
     * layout puts it back to 4.
     */
    private float dataNum_per_grid = 4; //每个小格子的数据量 数据量越少  图越大
    private int rect_high = 80; //缩略图背景高度
    private float rect_width; //滑动的白色圆角矩形条的宽度
    /**
     * Recomputed as width / gap_x, e.g. 1080 / 4.25 = 254 samples; onSetMax receives data_num
     * minus this value.
     */
    private int max_num_in_screen = 200;  //屏幕内最大数据个数
    private float rect_gap_x; //缩略图 每个数据的间隔
    private float all_data_width; //缩略图宽度
    private int data_num; // 源数据个数
    private float multiple_for_rect_width; //放大倍数，将缩略图放大后使矩形条的宽度和缩略图的宽度一样
    private int width;
    /**
     * Most negative scroll allowed, width - data_num * gap_x; positive when the data is narrower
     * than the view.
     */
    private float offset_x_max;
    private int height;
    private float gap_grid; //画方格子的小格子间隔 这么大
    private int grid_hor; //一屏横向个数
    private int grid_ver; //根据最大数据计算得到的一屏竖向个数
    private float grid_view_width = 700;
    /**
     * Set to grid_hor * gap_grid, 30 squares tall (510 px at a 17 px gap), and used as the bottom
     * clamp for wave points.
     */
    private int grid_view_height = 700;
    /**
     * 0, 1 or 2 as set by setXAxis for speed 12, any other speed, or 50; DrawGrid uses it to pick
     * the seconds step.
     */
    private int speedType = 1;

    private int ecg_wave_line = 3;//心电波的线宽，根据屏幕尺寸修改
    private int text_size = 20;//字体大小，根据屏幕尺寸修改

    /**
     * Half of grid_view_height after integer division, e.g. 255; getY_coordinate places the
     * normalized sample around it.
     */
    private float y_center; //心电图Y 中心点  没有限制高度的底部Y坐标
    private ArrayList<Double> data_source;
    /**
     * Midpoint and half range of the current samples, from getHalfValue; setData with empty input
     * leaves the previous values.
     */
    private float centerValue;
    private float halfMaxValue;
    //计算平均值
    private int data_average = 2300;
    private float tempScale = 0.24959998f;
    private float data_y_scale = tempScale; //数据值放大倍数
    private float data_y_scale_init = tempScale;
    private float y_center_scale = 1.0f;
    private Context mContext;
    private Paint timeTextPaint;
    /**
     * Top clamp for wave points, 30 dp converted to pixels by dip2px.
     */
    private int yStart;//Y轴的起始坐标
    private float textHeight;
    private float textWidth;
    private String gain_speed;
    private ECGViewChangeListener listener;

    public ECGView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ECGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Sizes depend on screen width in pixels: 720 or less gets a 9.5 px square, 1 px line, 15
        // px text and a quarter of the y scale; wider screens get 17, 3, 30 and the full scale.
        if (screenWidth <= 720) {
            gap_grid = (float) 9.5;
            ecg_wave_line = 1;
            text_size = 15;
            data_y_scale = data_y_scale_init = tempScale / 4;
        } else {
            gap_grid = (float) 17.00;
            ecg_wave_line = 3;
            text_size = 30;
            data_y_scale = data_y_scale_init = tempScale;
        }

        grid_hor = 30;
        timeTextPaint = new Paint();
        timeTextPaint.setStyle(Paint.Style.FILL);
        timeTextPaint.setColor(getResources().getColor(R.color.white));
        timeTextPaint.setTextSize(text_size);
        // Starts empty so DrawECGWave has a list before setData is called.
        data_source = new ArrayList<>();

        bg_paint = new Paint();
        bg_paint.setStyle(Paint.Style.FILL);
        bg_paint.setColor(getResources().getColor(R.color.ecg_grid_line));
        bg_paint.setStrokeWidth(1);

        grid_line_paint = new Paint();
        grid_line_paint.setStyle(Paint.Style.FILL);
        grid_line_paint.setColor(getResources().getColor(R.color.text_gray));
        grid_line_paint.setStrokeWidth(1);

        wavePaint = new Paint();
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setAntiAlias(true);
        wavePaint.setColor(getResources().getColor(R.color.ecg_wave_line));
        wavePaint.setStrokeWidth(ecg_wave_line);

        yStart = dip2px(mContext, 30);
        //获取文字的高度
        Rect heightRect = getTextBounds("00:00", timeTextPaint);
        textHeight = heightRect.height();

        gain_speed = StringUtil.getInstance().getStringResources(R.string.bracelet_interface_heart_rate) +
                ": " + StringUtil.getInstance().getStringResources(R.string.ECG_HR_Unit_BeatsPerMinute);
        Rect widthRect = getTextBounds(gain_speed, timeTextPaint);
        textWidth = widthRect.width();

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only a real size or position change resets the origin and zoom, so a relayout with
        // changed false keeps the speed chosen through setXAxis.
        if (changed) {
            xori = 0;
            width = getWidth();
            height = getHeight();
            dataNum_per_grid = dataNum_per_grid_init;
            initViewDrawParameter();
            if (listener != null) {
                // Tells the listener how many samples lie beyond one screen, e.g. 1000 - 254 =
                // 746; the value is negative when all data fits.
                listener.onSetMax(data_num - max_num_in_screen);
            }

        }
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Without data it assumes as many samples as fit across the width, so the grid still fills the
     * view. It also zeroes the scroll, so every caller returns the view to the start.
     */
    private void initViewDrawParameter() {
        gap_x = gap_grid / dataNum_per_grid;
        if (data_source != null && data_source.size() > 0) {
            data_num = data_source.size();
        } else {
            data_num = (int) (width / gap_x);
        }
        //屏幕内全部数据的宽度
        all_data_width = data_num * gap_x + gap_grid;
        // Vertical line count: squares across the span rounded up to a multiple of 5, e.g. 4267 /
        // 17 = 251 becomes 255.
        grid_ver = getGrid_ver_num((int) (all_data_width / gap_grid));
        grid_view_height = (int) (grid_hor * gap_grid);
        y_center = grid_view_height / 2;
        x_change = x_changed = 0;
        offset_x_max = (width - data_num * gap_x); //滑动范围最大偏移量
        rect_gap_x = (width * 1f) / data_num;
        rect_width = (width * 1f * width) / all_data_width;
        multiple_for_rect_width = width * 1.0f / rect_width;
        max_num_in_screen = (int) (width / gap_x);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制方格
        DrawGrid(canvas);
        //绘制心电
        DrawECGWave(canvas);
    }

    /**
     * 绘制心电背景方格
     *
     * @param canvas
     */
    private void DrawGrid(Canvas canvas) {
        //画外边框线
        canvas.drawLine(0, 0, all_data_width, 0, grid_line_paint);
        canvas.drawLine(0, 0, 0, grid_view_height, grid_line_paint);
        canvas.drawLine(width - 1, 0, width - 1, grid_view_height, grid_line_paint);

        //画横向网格线
        for (int i = 1; i < grid_hor + 1; i++) {
            if (i % 5 != 0) {
                grid_line_paint.setColor(getResources().getColor(R.color.white));
            } else {
                grid_line_paint.setColor(getResources().getColor(R.color.white));
            }
            canvas.drawLine(xori + x_changed, i * gap_grid, all_data_width + x_changed, i * gap_grid, grid_line_paint);
        }

        int time_second = 0;
        String time;
        //画竖向网格线
        for (int i = 1; i < grid_ver + 1; i++) {
            if (i % 5 != 0) {
                grid_line_paint.setColor(getResources().getColor(R.color.white));
            } else {
                grid_line_paint.setColor(getResources().getColor(R.color.white));
            }

            canvas.drawLine(i * gap_grid + x_changed, 0, i * gap_grid + x_changed, grid_view_height, grid_line_paint);
            //计算刻度时间
            if (speedType == 2) {
                if (i % (50) == 0) {
                    time_second = time_second + 1;
                    time = secToTime(time_second);
                }
            } else {
                if (i % (25) == 0) {
                    if (speedType == 0) {
                        time_second = time_second + 2;
                        time = secToTime(time_second);
                    } else {
                        time_second = time_second + 1;
                        time = secToTime(time_second);
                    }

                }
            }
        }
    }

    /**
     * 绘制心电图
     *
     * @param canvas
     */
    private void DrawECGWave(Canvas canvas) {
        // Joins each sample to the next with a line, so fewer than two samples draw nothing; every
        // point is drawn, including those outside the visible width.
        if (data_source != null && data_source.size() > 0) {
            for (int i = 0; i < data_source.size() - 1; i++) {
                //y坐标转换
                canvas.drawLine(xori + i * gap_x + x_changed, getY_coordinate(data_source.get(i)),
                        xori + (i + 1) * gap_x + x_changed, getY_coordinate(data_source.get(i + 1)), wavePaint);
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录触摸点坐标
                startX = event.getX();

                break;

            case MotionEvent.ACTION_MOVE:

                x_change = event.getX() - startX;
                startX = event.getX();
                x_changed = x_changed + x_change;
                // The lower clamp runs first and the xori clamp second, so when offset_x_max is
                // positive the scroll ends at xori. Example: 1000 samples at 4.25 px on a 1080 px
                // view allow -3170 to 0.
                if (x_changed < offset_x_max) {
                    x_changed = offset_x_max;
                }
                if (x_changed > xori) {
                    x_changed = xori;
                }
                // Index of the first visible sample, e.g. a scroll of -425 at 4.25 px gives 100;
                // setPercent takes the same index back.
                int value = (int) (-x_changed / gap_x);
                if (listener != null) {
                    listener.onECGViewChange(value);
                }
                // 重绘
                postInvalidate();
                break;

        }
        // Claims the event only after a move of more than 10 px, so smaller touches fall through
        // to View's own handling.
        if (Math.abs(x_change) > 10) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * (y - centerValue) * y_center_scale / (2 * halfMaxValue) gives -0.5 to 0.5 at gain 1, which
     * is added as a fraction of y_center. With min 1000, max 3000 and y_center 255, a sample of
     * 3000 gives y = 382.5 and the minimum gives 127.5. Screen y grows downward, so larger samples
     * sit lower unless halfMaxValue was negated. A flat signal (halfMaxValue 0) draws on y_center
     * without dividing by zero.
     */
    private float getY_coordinate(double y) {
        double KEy_average = halfMaxValue == 0 ? 0 : ((y - centerValue) * y_center_scale) / (double) (halfMaxValue * 2);
        float return_value = (float) ((y_center + KEy_average * y_center));

        // Keeps points between yStart and the grid bottom, so high gains flatten the peaks.
        if (return_value < yStart) {
            return_value = yStart;
        } else if (return_value > grid_view_height) {
            return_value = grid_view_height;
        }
        return return_value;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it appear on the next
     * draw. Null or empty input clears the data and falls back to a width-filling grid. Either way
     * the scroll resets to zero; unlike setXAxis, onSetMax is not called.
     */
    public void setData(ArrayList<Double> wave_data) {
        if (wave_data != null && wave_data.size() > 0) {
            getHalfValue(wave_data);
            data_source = wave_data;
            initViewDrawParameter();
            invalidate();
        } else {
            data_source = null;
            initViewDrawParameter();
            invalidate();
        }
    }

    //计算 最值间最大值的一半
    private void getHalfValue(ArrayList<Double> tempData) {
        Double max_value = tempData.get(0);
        Double min_value = tempData.get(0);
        for (Double data_temp : tempData) {
            if (data_temp > max_value) {
                max_value = data_temp;
            }
            if (data_temp < min_value) {
                min_value = data_temp;
            }
        }
        halfMaxValue = (float) ((max_value - min_value) / 2);
        centerValue = (float) (min_value + halfMaxValue);
        // Negating only halfMaxValue flips the wave vertically in getY_coordinate; centerValue was
        // computed before, so the midpoint stays.
        if(RkSupportUtils.isSupEcgFun()){
            halfMaxValue = -halfMaxValue;
        }
        UteLog.i("心电数据 max=" + max_value + ",min=" + min_value + ",halfMaxValue=" + halfMaxValue + ",centerValue" + centerValue);
    }


    /**
     * 更新数据视图位置
     *
     * @param percent 总点数的百分比
     */
    public void setPercent(int percent) {
        // The argument is used as a sample index: 100 at 4.25 px scrolls to -425. The value is not
        // clamped to the drag limits.
        x_changed = 0 - percent * gap_x;
        invalidate();
    }

    /**
     * 12 doubles the samples per square (narrower trace), 50 halves them (wider trace), anything
     * else restores 4; at a 17 px square that is 2.125, 8.5 and 4.25 px per sample.
     */
    public void setXAxis(int speed) {
        if (speed == 12) {      //慢速
            dataNum_per_grid = dataNum_per_grid_init * 2;
            speedType = 0;
        } else if (speed == 50) { //快速
            dataNum_per_grid = dataNum_per_grid_init / 2;
            speedType = 2;
        } else {                //正常
            dataNum_per_grid = dataNum_per_grid_init;
            speedType = 1;
        }
        initViewDrawParameter();
        if (listener != null) {
            listener.onSetMax(data_num - max_num_in_screen);
        }
        invalidate();
    }

    /**
     * Gain 5 halves and 20 doubles the amplitude through y_center_scale, which getY_coordinate
     * applies; anything else is 1. Layout is not recomputed, so the scroll is kept.
     */
    public void setYAxis(int gain) {
        if (gain == 5) {
            data_y_scale = data_y_scale_init * 0.5f;
            y_center_scale = 0.5f;
        } else if (gain == 20) {
            data_y_scale = data_y_scale_init * 2;
            y_center_scale = 2.0f;
        } else {
            data_y_scale = data_y_scale_init;
            y_center_scale = 1.0f;
        }
        invalidate();
    }


    /*心电图滑动监听*/
    public void setOnECGViewChangeListener(ECGViewChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 获取文字的宽高
     *
     * @param text
     * @param p
     * @return
     */
    private Rect getTextBounds(String text, Paint p) {
        Rect bounds = new Rect();
        p.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    /**
     * 秒数 转成 时分秒
     *
     * @param seconds 秒
     * @return 字符串 格式为 00:00:00
     */
    public static String secToTime(int seconds) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (seconds <= 0) {
            return "00:00";
        } else {
            minute = seconds / 60;
            if (minute < 60) {
                second = seconds % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = seconds - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 with a leading zero; negative numbers and numbers of 10 or more come back as
     * plain digits.
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    /**
     * Rounds down to a multiple of 5, e.g. 23 gives 20.
     */
    private int getGrid_hor_num(int highUser) {
        int grid_hardware = 5;
        return (highUser / grid_hardware) * grid_hardware;
    }

    /**
     * Rounds up to a multiple of 5, e.g. 251 gives 255; multiples such as 25 are kept.
     */
    private int getGrid_ver_num(int widthUser) {
        int grid_ver_hardware = 5;
        if (widthUser % grid_ver_hardware != 0) {
            widthUser = (widthUser / grid_ver_hardware) * grid_ver_hardware + grid_ver_hardware;
        }
        return widthUser;
    }

    /**
     * Density-scaled pixels rounded half up, e.g. 30 dp at density 3 gives 90.
     */
    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
