/*
 * Shows a 300-pixel-wide popup menu with two text entries, forwards the tapped entry to the
 * PopEventListener given to the constructor, then closes the popup. The constructor inflates
 * ecg_details_menu_pop, routes clicks on both entries to this class's onClick, and stores the
 * listener. onClick tells the entries apart by view id and hands the listener the stored TextView
 * itself.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;

public class EcgDetailsMenuPop extends PopupWindow implements View.OnClickListener {

    private final TextView tv_history;
    private final TextView tv_describe;
    private PopEventListener popEventListener;

    public EcgDetailsMenuPop(PopEventListener popEventListener) {
        // Width is a fixed 300 pixels and height wraps the inflated content. Outside touches and
        // focus let a tap elsewhere close the popup.
        super(300, WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        View view = LayoutInflater.from(MyApplication.getContext())
                .inflate(R.layout.ecg_details_menu_pop, null);
        setContentView(view);
        setAnimationStyle(R.style.pop_add);
        tv_history = (TextView) view.findViewById(R.id.tv_history);
        tv_describe = (TextView) view.findViewById(R.id.tv_describe);
        tv_history.setOnClickListener(this);
        tv_describe.setOnClickListener(this);
        this.popEventListener = popEventListener;
    }

    @Override
    public void onClick(View v) {
        // A null listener is allowed, and the popup still dismisses. A view id other than the two
        // entries matches no case and leaves the popup open.
        switch (v.getId()) {
            case R.id.tv_describe:
                if (popEventListener != null) {
                    popEventListener.onClickEvent(tv_describe);
                }
                dismiss();
                break;
            case R.id.tv_history:
                if (popEventListener != null) {
                    popEventListener.onClickEvent(tv_history);
                }
                dismiss();
                break;
        }
    }

    /**
     * Callback for menu taps, where v is either tv_history or tv_describe.
     */
    public interface PopEventListener {
        void onClickEvent(View v);
    }
}
