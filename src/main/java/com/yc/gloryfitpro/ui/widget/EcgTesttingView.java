/*
 * Draws an ECG strip: a grid of square cells (55 across, 30 down) sized from the screen width, the
 * most recent samples as a connected line, and a heart-rate label. setData finds the midpoint and
 * half-range of the whole sample list, keeps only the tail that fits the width, and invalidates.
 * onDraw then maps each kept sample to a y position through getY_coordinate. setRateValue and
 * resetData only change state, so their effect shows on the next redraw.
 */
package com.yc.gloryfitpro.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class EcgTesttingView extends View {
    private Paint bg_paint, grid_line_paint, wavePaint, rateTextPaint;
    private int grid_hor = 30;//纵向小格数量
    private int grid_ver = 55;//横向小格数量
    private float grid_view_width = 700;//网格的宽度
    private float grid_view_height = 700;//网格的高度
    /**
     * Side of one square cell in pixels, set to width / 55, so the 30 rows give the grid height.
     */
    private float gap_grid;//小格大小
    /**
     * Horizontal step between samples: a cell divided by 4 samples per cell.
     */
    private float gap_x;//数据点之间的距离
    private float y_center;//y坐标中心
    private int ecg_wave_line = 3;//波形绘制线宽
    /**
     * Recomputed in init as width / gap_x, which is 55 × 4 = 220 whatever the width, less any
     * float error dropped by the int cast.
     */
    private int max_num_in_screen = 200;//屏幕中最多显示的数据个数
    private float dataNum_per_grid_init = 4;//初始每个小格子中的数据包个数
    private float dataNum_per_grid = 4;//每个小格子中的数据包个数
    private int data_average = 2048;//数据中心电压值
    private float tempScale = 0.32f;//数据在y方向上的缩放比例初始值 默认
    private float data_y_scale = 0.32f;// 数据在y方向上的缩放比例 默认
    private float y_center_scale = 1.f;//y坐标轴中心位置的缩放比例 默认
    private List<Double> data_source;
    private int rateValue = 0;
    private float rateTextHeight;
    /**
     * Midpoint between the minimum and maximum of the last list given to setData; it maps to
     * y_center.
     */
    private float centerValue;
    /**
     * Half of (max − min) from setData. It is negated when RkSupportUtils.isSupEcgFun() is true,
     * which flips the wave vertically; zero means the data was flat.
     */
    private float halfMaxValue;

    public EcgTesttingView(Context context) {
        super(context);
        init();
    }

    public EcgTesttingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Sizes come from the display metrics, not from the view's measured size, so the grid always
     * spans the full screen width. For example, 1080 px gives cells of about 19.64 px and a grid
     * height of about 589 px.
     */
    private void init() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        grid_view_width = screenWidth;
        gap_grid = grid_view_width / grid_ver;//每个小格子的宽度
        grid_view_height = gap_grid * grid_hor;
        gap_x = gap_grid / dataNum_per_grid;
        max_num_in_screen = (int) (grid_view_width / gap_x);//屏幕宽度内能显示的数据个数
        y_center = grid_view_height / 2;

        data_source = new ArrayList<>();

        // Screens 720 px wide or narrower get a 1 px wave line instead of 3 px.
        if (screenWidth <= 720) {
            ecg_wave_line = 1;
            data_y_scale = tempScale / 4f;
        } else {
            ecg_wave_line = 3;
            data_y_scale = tempScale;
        }

        bg_paint = new Paint();
        bg_paint.setStyle(Paint.Style.FILL);
        bg_paint.setColor(getResources().getColor(R.color.white));
        bg_paint.setStrokeWidth(1);

        grid_line_paint = new Paint();
        grid_line_paint.setStyle(Paint.Style.FILL);
        grid_line_paint.setColor(getResources().getColor(R.color.ecg_grid_line));
        grid_line_paint.setStrokeWidth(1);

        wavePaint = new Paint();
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setAntiAlias(true);   //抗锯齿
        wavePaint.setColor(getResources().getColor(R.color.ecg_wave_line));     //波线颜色
        wavePaint.setStrokeWidth(ecg_wave_line);    //波线线宽

        rateTextPaint = new Paint();
        rateTextPaint.setStyle(Paint.Style.FILL);
        rateTextPaint.setColor(getResources().getColor(R.color.text_gray));
        rateTextPaint.setStrokeWidth(1);
        rateTextPaint.setTextSize(30);

        // Measured once, with rateValue still 0 and at text size 30. DrawRate uses the height as
        // the label's distance above the grid bottom.
        Rect rateTextBound = getTextBounds(StringUtil.getInstance().getStringResources(R.string.bracelet_interface_heart_rate) + ": " + rateValue + StringUtil.getInstance().getStringResources(R.string.ECG_HR_Unit_BeatsPerMinute), rateTextPaint);
        rateTextHeight = rateTextBound.height();

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DrawGrid(canvas);
        DrawECGWave(canvas);
        DrawRate(canvas);
    }

    /**
     * 绘制网格
     *
     * @param canvas
     */
    private void DrawGrid(Canvas canvas) {
        // The top and left borders are drawn here because the loops start at 1 and only draw the
        // lines after each cell.
        canvas.drawLine(0, 0, grid_view_width, 0, grid_line_paint);
        canvas.drawLine(0, 0, 0, grid_view_height, grid_line_paint);
        // Every fifth line takes ecg_grid_line and the rest take ecg_grid_line2. Both loops end on
        // a multiple of 5 (30 and 55), so the shared paint finishes as ecg_grid_line. The border
        // lines on the next frame depend on that.
        for (int i = 1; i < grid_hor + 1; i++) {
            if (i % 5 != 0) {
                grid_line_paint.setColor(getResources().getColor(R.color.ecg_grid_line2));
            } else {
                grid_line_paint.setColor(getResources().getColor(R.color.ecg_grid_line));
            }
            canvas.drawLine(0, gap_grid * i, grid_view_width, gap_grid * i, grid_line_paint);
        }
        for (int i = 1; i < grid_ver + 1; i++) {
            if (i % 5 != 0) {
                grid_line_paint.setColor(getResources().getColor(R.color.ecg_grid_line2));
            } else {
                grid_line_paint.setColor(getResources().getColor(R.color.ecg_grid_line));
            }
            canvas.drawLine(gap_grid * i, 0, gap_grid * i, grid_view_height, grid_line_paint);
        }
    }

    /**
     * 绘制心率波
     *
     * @param canvas
     */
    private void DrawECGWave(Canvas canvas) {
        if (data_source == null || data_source.size() <= 0)
            return;
        // Each segment joins sample i to sample i+1, so a one-sample list draws nothing.
        for (int i = 0; i < data_source.size() - 1; i++) {
            canvas.drawLine(gap_x * i, getY_coordinate(data_source.get(i)), gap_x * (i + 1), getY_coordinate(data_source.get(i + 1)), wavePaint);
        }
    }

    /**
     * 绘制心率
     *
     * @param canvas
     */
    private void DrawRate(Canvas canvas) {
        String rateText = StringUtil.getInstance().getStringResources(R.string.bracelet_interface_heart_rate) + ": " + rateValue + StringUtil.getInstance().getStringResources(R.string.ECG_HR_Unit_BeatsPerMinute);
        // The label is hidden while the rate is 0.
        if (rateValue != 0) {
            canvas.drawText(rateText, 10, grid_view_height - rateTextHeight, rateTextPaint);
        }
    }

    /**
     * 获取文本的宽高
     *
     * @param context 文本内容
     */
    private Rect getTextBounds(String context, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(context, 0, context.length(), rect);
        return rect;
    }

    /**
     * 按数据的最大最小值自适应y坐标
     *
     * @param y_data
     */
    private float getY_coordinate(double y_data) {
        // Scales the sample to roughly −1..1 around centerValue. For example, with min 1000 and
        // max 3000, the half-range is 1000 and the center is 2000. A sample of 2500 gives an
        // offset of 0.5 and a y of 1.5 × y_center, so larger values sit lower unless halfMaxValue
        // was negated. A zero range puts every sample on the center line.
        double data_offset = halfMaxValue == 0 ? 0 : ((y_data - centerValue) * y_center_scale) / halfMaxValue;
        float y_coord = (float) ((data_offset * y_center + y_center));
        // Keeps the point inside the grid: y below 0 becomes 1 and y past the grid bottom becomes
        // the grid height.
        if (y_coord < 0) {
            y_coord = 1;
        } else if (y_coord > grid_view_height) {
            y_coord = grid_view_height;
        }
        return y_coord;
    }

    /**
     * Keeps the caller's list itself. A null or empty list returns before invalidate, so the old
     * drawing stays until something else redraws the view.
     */
    public void setData(ArrayList<Double> str_data) {
        this.data_source = str_data;
        if (data_source == null || data_source.size() <= 0)
            return;

        // Min and max come from the whole list before trimming, so the vertical scale also
        // reflects samples that are not drawn.
        getHalfValue(str_data);

        if (this.data_source.size() > max_num_in_screen) {
            int q_size = this.data_source.size();
            // subList is a view over the caller's list that holds only its last max_num_in_screen
            // entries.
            this.data_source = str_data.subList(q_size - max_num_in_screen, q_size);
        }
        invalidate();
    }

    /**
     * Needs a non-empty list with non-null elements, because the comparisons unbox each Double.
     */
    private void getHalfValue(ArrayList<Double> str_data) {
        Double maxData = str_data.get(0);
        Double minData = str_data.get(0);
        for (Double data : str_data) {
            maxData = data > maxData ? data : maxData;
            minData = data < minData ? data : minData;
        }

        halfMaxValue = (float) ((maxData - minData) / 2.0);
        centerValue = (float) (minData + halfMaxValue);
        if (RkSupportUtils.isSupEcgFun()){
            halfMaxValue = - halfMaxValue;
        }

        UteLog.i("心电数据 max=" + maxData + ",min=" + minData + ",halfMaxValue=" + halfMaxValue + ",centerValue" + centerValue);

    }

    /**
     * No invalidate here; the new rate appears when the view next draws.
     */
    public void setRateValue(int value) {
        this.rateValue = value;
    }

    /**
     * Empties the samples without invalidating and leaves centerValue and halfMaxValue as they
     * were.
     */
    public void resetData() {
        data_source = null;
        data_source = new ArrayList<Double>();
    }
}
