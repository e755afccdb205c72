/*
 * Shows a 300-pixel-wide popup menu built from the menu_pop layout with a scan entry and a code
 * entry. Both entries send clicks to onClick, which passes the tapped TextView to the listener
 * given at construction and then dismisses the popup.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;

public class HomeMenuPop extends PopupWindow implements View.OnClickListener {

    private PopEventListener popEventListener;
    private final TextView tv_code;
    private final TextView tv_scan;
    public HomeMenuPop(PopEventListener popEventListener) {
        super(300, WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        View view = LayoutInflater.from(MyApplication.getContext())
                .inflate(R.layout.menu_pop, null);
        setContentView(view);
        setAnimationStyle(R.style.pop_add);
        tv_scan = view.findViewById(R.id.tv_scan);
        tv_code = view.findViewById(R.id.tv_code);
        tv_scan.setOnClickListener(this);
        tv_code.setOnClickListener(this);
        this.popEventListener = popEventListener;
    }

    @Override
    public void onClick(View v) {
        // The listener gets the field holding the tapped view, so it can tell the entries apart by
        // id. With no listener set, the popup still closes.
        switch (v.getId()){
            case R.id.tv_code:
                if(popEventListener != null){
                    popEventListener.onClickEvent(tv_code);
                }
                dismiss();
                break;
            case R.id.tv_scan:
                if(popEventListener != null){
                    popEventListener.onClickEvent(tv_scan);
                }
                dismiss();
                break;
        }
    }

    /**
     * Callback for menu taps, where v is either tv_scan or tv_code.
     */
    public interface PopEventListener{
        void onClickEvent(View v);
    }
}
