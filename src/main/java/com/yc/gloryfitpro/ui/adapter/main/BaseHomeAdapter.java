package com.yc.gloryfitpro.ui.adapter.main;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the home card list: a tap on a card is reported with the card's kind, which is its view
 * type (the HomeItemInfo id).
 */
public abstract class BaseHomeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(int itemId);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Called from onBindViewHolder for each bound card.
     */
    protected void setItemListener(VH holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getItemViewType(position));
            }
        });
    }
}
