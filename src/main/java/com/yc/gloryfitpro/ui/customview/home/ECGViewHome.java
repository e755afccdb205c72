package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.yc.gloryfitpro.R;

import java.util.ArrayList;

/**
 * ECG strip of a stored measurement. The wave is scaled to fill the height between its minimum
 * and maximum and drawn at dataNum_per_grid samples per small grid cell (grid_ver cells across the
 * width). On the home card it is a still preview of the first screen with no grid; on the details
 * pages it lies on the ECG grid and can be dragged sideways through the whole record.
 */
public class ECGViewHome extends View {
    private static final int grid_ver = 40; //一屏横向小格数
    private static final float dataNum_per_grid = 4; //每个小格子的数据量
    private Paint grid_line_paint;
    private Paint wavePaint;
    private ArrayList<Double> data_source;
    private boolean isHome;
    private float centerValue;
    private float halfMaxValue;
    private float x_changed; //手指左右滑动改变的距离，0 到 负的最大偏移
    private float startX;

    public ECGViewHome(Context context) {
        super(context);
        init();
    }

    public ECGViewHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        grid_line_paint = new Paint();
        grid_line_paint.setStrokeWidth(1);

        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setColor(getResources().getColor(R.color.ecg_wave_line));
        wavePaint.setStrokeWidth(density * 1.5f);
    }

    /**
     * @param wave_data samples; null or empty clears the strip
     * @param isHome    true for the home card's still preview, false for the scrollable strip
     */
    public void setData(ArrayList<Double> wave_data, boolean isHome) {
        this.isHome = isHome;
        x_changed = 0;
        if (wave_data != null && wave_data.size() > 0) {
            data_source = wave_data;
            getHalfValue(wave_data);
        } else {
            data_source = null;
        }
        invalidate();
    }

    //计算 最值间最大值的一半
    private void getHalfValue(ArrayList<Double> tempData) {
        double max_value = tempData.get(0);
        double min_value = tempData.get(0);
        for (Double data_temp : tempData) {
            max_value = Math.max(max_value, data_temp);
            min_value = Math.min(min_value, data_temp);
        }
        halfMaxValue = (float) ((max_value - min_value) / 2);
        centerValue = (float) (min_value + halfMaxValue);
    }

    private float getGapGrid() {
        return getWidth() / (float) grid_ver;
    }

    private float getGapX() {
        return getGapGrid() / dataNum_per_grid;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isHome) {
            DrawGrid(canvas);
        }
        DrawECGWave(canvas);
    }

    /**
     * 绘制心电背景方格：每 5 小格一条大格线
     */
    private void DrawGrid(Canvas canvas) {
        float gap_grid = getGapGrid();
        if (gap_grid <= 0) {
            return;
        }
        float offset = x_changed % (gap_grid * 5);
        for (int i = 0; i * gap_grid <= getHeight(); i++) {
            grid_line_paint.setColor(getResources().getColor(i % 5 == 0 ? R.color.ecg_grid_line : R.color.ecg_grid_line2));
            canvas.drawLine(0, i * gap_grid, getWidth(), i * gap_grid, grid_line_paint);
        }
        for (int i = 0; i * gap_grid + offset <= getWidth(); i++) {
            grid_line_paint.setColor(getResources().getColor(i % 5 == 0 ? R.color.ecg_grid_line : R.color.ecg_grid_line2));
            canvas.drawLine(i * gap_grid + offset, 0, i * gap_grid + offset, getHeight(), grid_line_paint);
        }
    }

    /**
     * 绘制心电图，只画屏幕内的点
     */
    private void DrawECGWave(Canvas canvas) {
        float gap_x = getGapX();
        if (data_source == null || gap_x <= 0) {
            return;
        }
        int first = Math.max(0, (int) (-x_changed / gap_x));
        int last = Math.min(data_source.size() - 1, first + (int) (getWidth() / gap_x) + 1);
        for (int i = first; i < last; i++) {
            canvas.drawLine(i * gap_x + x_changed, getY_coordinate(data_source.get(i)),
                    (i + 1) * gap_x + x_changed, getY_coordinate(data_source.get(i + 1)), wavePaint);
        }
    }

    private float getY_coordinate(double y) {
        // The minimum lands at 90 % of the height and the maximum at 10 %; a flat wave stays centred.
        float y_center = getHeight() / 2f;
        if (halfMaxValue == 0) {
            return y_center;
        }
        return (float) (y_center - (y - centerValue) / halfMaxValue * y_center * 0.8f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isHome || data_source == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Scrolls between the start (0) and the point where the last sample meets the right edge.
                float offset_x_max = Math.min(0, getWidth() - data_source.size() * getGapX());
                x_changed = Math.max(offset_x_max, Math.min(0, x_changed + event.getX() - startX));
                startX = event.getX();
                invalidate();
                break;
        }
        return true;
    }
}
