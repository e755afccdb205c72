/*
 * Shows the AI agents returned by the presenter in a three-column grid and opens a chat screen for
 * the one tapped. init asks the presenter for the list and builds the adapter. The presenter
 * answers through fetchAgentListResult, which swaps in the new list and refreshes the adapter, or
 * shows a network-error toast. A tap serializes the chosen agent to JSON and passes it to
 * AIAgentChatActivity under AI_AGENT_CHAT_KEY.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.aiwatch.AIAgentBean;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.databinding.ActivityAiAgentBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.AIAgentModelImpl;
import com.yc.gloryfitpro.presenter.main.device.AIAgentPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.device.AIAgentRecyclerAdapter;
import com.yc.gloryfitpro.ui.view.main.device.AIAgentView;
import com.yc.gloryfitpro.utils.DensityUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.gloryfitpro.utils.recycleview.MarginDecoration;

import java.util.ArrayList;
import java.util.List;

public class AIAgentActivity extends BaseActivity<ActivityAiAgentBinding, AIAgentPresenter> implements AIAgentView {

    private static final String TAG = "AIAgentActivity--";
    public static final String AI_AGENT_CHAT_KEY = "ai_agent_chat_key";

    private List<AIAgentBean> mAIAgentBeanList = new ArrayList<>();
    private AIAgentRecyclerAdapter mAIAgentRecyclerAdapter;

    @Override
    public void init() {
        UteLog.d(TAG, "init()");
        mContext = getApplicationContext();
        addClickListener(new int[]{R.id.back});

        mPresenter.fetchAgentList();

        WatchFaceParamsDao watchFaceParamsDao = new WatchFaceParamsDao();

        // The adapter starts with the empty initial list; it gets the fetched one later through
        // notifyData.
        mAIAgentRecyclerAdapter = new AIAgentRecyclerAdapter(mAIAgentBeanList, watchFaceParamsDao);
        binding.mAiAgentRecyclerView.addItemDecoration(new MarginDecoration(DensityUtil.dp2px(this, 6)));
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.mAiAgentRecyclerView.setLayoutManager(manager);
        binding.mAiAgentRecyclerView.setAdapter(mAIAgentRecyclerAdapter);

        // The position indexes mAIAgentBeanList, which fetchAgentListResult replaces with the list
        // the adapter was given, so the two stay aligned.
        mAIAgentRecyclerAdapter.setOnItemClickListener((view, position) -> {
            UteLog.i(TAG, "点击了  = " + position + ",=" + new Gson().toJson(mAIAgentBeanList.get(position)));
            Intent intent = new Intent(this, AIAgentChatActivity.class);
            intent.putExtra(AI_AGENT_CHAT_KEY, new Gson().toJson(mAIAgentBeanList.get(position)));
            startActivity(intent);
        });
    }

    @Override
    public AIAgentPresenter getPresenter() {
        // Builds the presenter with its model and this activity as the view that receives the
        // results.
        return new AIAgentPresenter(new AIAgentModelImpl(),this);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void fetchAgentListResult(List<AIAgentBean> list) {
        // A null or empty result keeps the current list and only shows the generic error toast.
        if (list != null && list.size() > 0) {
            mAIAgentBeanList = list;
            UteLog.i(TAG, "fetchAgentListResult = " + new Gson().toJson(mAIAgentBeanList));
            // Adapter and toast work is posted with runOnUiThread, so the callback may safely
            // arrive on any thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAIAgentRecyclerAdapter.notifyData(list);
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(mContext, StringUtil.getInstance().getStringResources(R.string.net_error_message_code_unknown));
                }
            });
        }

    }

}
