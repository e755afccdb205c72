// Stand-in for the maker's QR scanner com.ute.zxinglibrary.android.CaptureActivity: no camera here; it
// answers RESULT_OK at once with the text it is given (the extra QRCodeScanBindBandKey, else
// nextScan) under the key the callers read, QRCodeScanBindBandKey, as a scan would.
package com.ute.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    public static final String RESULT_KEY = "QRCodeScanBindBandKey";
    /** What the next scan reads when the intent brings no text (a run or test sets it). */
    public static volatile String nextScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(RESULT_KEY);
        setResult(RESULT_OK, new Intent().putExtra(RESULT_KEY, text != null ? text : nextScan));
        finish();
    }
}
