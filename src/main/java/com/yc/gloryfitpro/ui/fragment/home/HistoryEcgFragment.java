/*
 * Lists the stored ECG history records for one title and opens a detail screen for the record the
 * user taps. init reads the title from the arguments, asks the presenter for every record under
 * it, switches between the list and a no-data image, and binds the result to the adapter. Tapping
 * a row stores that record as JSON through SPDao before starting the detail activity. The intent
 * itself carries no extras.
 */
package com.yc.gloryfitpro.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EcgHisInfo;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentHistoryEcgBinding;
import com.yc.gloryfitpro.model.main.home.DetailsEcgModelImpl;
import com.yc.gloryfitpro.presenter.main.home.DetailsEcgPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.ui.activity.main.home.EcgHistoryDetailsActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.HistoryEcgAdapter;
import com.yc.gloryfitpro.ui.view.main.home.DetailsEcgView;
import com.yc.gloryfitpro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryEcgFragment extends BaseFragment<FragmentHistoryEcgBinding,DetailsEcgPresenter> implements DetailsEcgView {

    private final String TAG  = "HistoryEcgFragment";
    public static final String TITLE = "title";
    private HistoryEcgAdapter historyEcgAdapter;
    /**
     * Holds the presenter's result. The adapter and the item-click handler share this one
     * reference, so a click position indexes the same records the adapter shows.
     */
    private List<EcgHisInfo> list ;
    private String titleStr="";

    public HistoryEcgFragment() {
    }

    /**
     * Use this factory so the title lands in the arguments; init() reads it back under TITLE and
     * would fail on null arguments if the fragment were created with the plain constructor.
     */
    public static HistoryEcgFragment newInstance(String title){
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        HistoryEcgFragment fragment = new HistoryEcgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a fresh model and presenter, with this fragment as the view the presenter reports
     * back to.
     */
    @Override
    public DetailsEcgPresenter getPresenter() {
        DetailsEcgModelImpl detailsModel = new DetailsEcgModelImpl();
        return new DetailsEcgPresenter(detailsModel, this);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void init() {
        Bundle arguments = getArguments();
        titleStr = arguments.getString(TITLE);
        list = new ArrayList<>();
        // The empty list created above is replaced by the presenter's records for this title. The
        // result may be null, and the check below treats null the same as an empty list.
        list = mPresenter.geEcgHistoryDataAll(titleStr);
        // Either case hides the list and shows the no-data image; any record at all reverses that.
        if (list==null || list.size()==0){
            binding.hisRecyclerview.setVisibility(View.GONE);
            binding.ivNodata.setVisibility(View.VISIBLE);
        }else {
            binding.hisRecyclerview.setVisibility(View.VISIBLE);
            binding.ivNodata.setVisibility(View.GONE);
        }
        binding.hisRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the same list object that the item-click handler below reads from.
        historyEcgAdapter = new HistoryEcgAdapter(getContext(),list);
        binding.hisRecyclerview.setAdapter(historyEcgAdapter);
        historyEcgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Reacts only to the delete icon inside a row, and only by showing a long toast.
                // The list and the stored data are left as they are.
                if (view.getId() == R.id.item_iv_delte) {
                    ToastUtils.showLong(getContext(), "删除一行");
                }
            }
        });
        historyEcgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                EcgHisInfo ecgHisInfo = list.get(position);
                // The tapped record is serialized with Gson and stored through SPDao. The intent
                // below carries no extras, so this stored JSON is the only record data passed
                // along here.
                SPDao.getInstance().setHistoryEcgData(new Gson().toJson(ecgHisInfo));
                Intent intent = new Intent(getContext(), EcgHistoryDetailsActivity.class);
                startActivity(intent);
            }
        });
    }

}
