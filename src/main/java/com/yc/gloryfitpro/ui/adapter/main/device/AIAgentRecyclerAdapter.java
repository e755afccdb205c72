/*
 * Binds AIAgentBean items to item_ai_agent tiles, setting each tile's text to the agent's name. A
 * tap goes to the listener from setOnItemClickListener, and notifyData replaces the whole list and
 * redraws every tile.
 */
package com.yc.gloryfitpro.ui.adapter.main.device;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.aiwatch.AIAgentBean;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;

import java.util.List;

/**
 * One tile per AI agent, showing its name; a tap reports the tile's position.
 */
public class AIAgentRecyclerAdapter extends RecyclerView.Adapter<AIAgentRecyclerAdapter.Holder> {
    /**
     * getItemCount calls size() on this list, so neither the constructor nor notifyData may pass
     * null.
     */
    private List<AIAgentBean> mList;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public AIAgentRecyclerAdapter(List<AIAgentBean> list, WatchFaceParamsDao watchFaceParamsDao) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void notifyData(List<AIAgentBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_agent, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.name.setText(mList.get(position).getName());
        // The listener is read at tap time, so one set after binding still gets the taps.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // The position is read when tapped instead of capturing position, so it stays
                // correct after items move; it is NO_POSITION (-1) while the tile is being
                // removed.
                mListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_agent_name);
        }
    }
}
