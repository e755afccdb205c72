/*
 * Shows one stored ECG record in detail. init reads the JSON string saved through SPDao, parses it
 * with Gson into EcgHisInfo and, when an EcgInfo is present, fills the label, time, HRV and
 * waveform views; otherwise the views keep their layout defaults. Only the back button is handled
 * in onClick.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.view.View;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EcgCountBean;
import com.yc.gloryfitpro.bean.EcgHisInfo;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityEcgHistoryDetailsBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.DetailsEcgModelImpl;
import com.yc.gloryfitpro.presenter.main.home.DetailsEcgPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.EcginfoDetailsAdapter;
import com.yc.gloryfitpro.ui.view.main.home.DetailsEcgView;
import com.yc.utesdk.bean.EcgInfo;
import com.yc.utesdk.utils.close.EcgUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 心电历史数据--详情界面
 */
public class EcgHistoryDetailsActivity extends BaseActivity<ActivityEcgHistoryDetailsBinding, DetailsEcgPresenter> implements DetailsEcgView {

    private EcginfoDetailsAdapter ecginfoDetailsAdapter;
    private List<EcgCountBean> ecgCoutList = new ArrayList<>();


    @Override
    public DetailsEcgPresenter getPresenter() {
        return new DetailsEcgPresenter(new DetailsEcgModelImpl(), this);
    }

    @Override
    public void init() {
        addClickListener(new int[]{R.id.back,R.id.iv_more});
        //取到的历史数据
        String historyEcgData = SPDao.getInstance().getHistoryEcgData();
        // Gson returns null for a null string, so the following null checks cover both missing
        // data and a record without EcgInfo.
        EcgHisInfo ecgHisInfo = new Gson().fromJson(historyEcgData, EcgHisInfo.class);
        EcgInfo ecgInfo = ecgHisInfo == null ? null : ecgHisInfo.getEcgInfo();
        UteLog.i("ecgInfo = " + new Gson().toJson(ecgInfo));
        if (ecgInfo != null) {//HRV_STR
            binding.tvHrvstr.setText(ecgInfo.getEcgLabel());
            binding.tvCalendarTime.setText(ecgInfo.getCalendarTime());
            binding.tvEcgHRV.setText(ecgInfo.getEcgHRV() + "");
            // The stored waveform is a string and is turned into a list by EcgUtil before the ECG
            // view draws it.
            binding.ecgView.setData(EcgUtil.getInstance().stringToArrayList(ecgInfo.getRealEcgValueArray()), false);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
