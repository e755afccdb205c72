package com.yc.gloryfitpro.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yc.gloryfitpro.R;

/**
 * The plainest screen: a back arrow and the title it is made with. A settings screen adds rows that
 * open other screens.
 */
public class TitleActivity extends AppCompatActivity {
    private final int titleRes;
    protected LinearLayout content;

    protected TitleActivity(int titleRes) {
        this.titleRes = titleRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title);
        setTitle(titleRes);
        ((TextView) findViewById(R.id.tv_title)).setText(titleRes);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        content = findViewById(R.id.ll_content);
    }

    /** A row with the text textRes that opens target. */
    protected TextView addRow(int id, int textRes, Class<?> target) {
        TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.item_title_row, content, false);
        row.setId(id);
        row.setText(textRes);
        row.setOnClickListener(v -> startActivity(new Intent(this, target)));
        content.addView(row);
        return row;
    }
}
