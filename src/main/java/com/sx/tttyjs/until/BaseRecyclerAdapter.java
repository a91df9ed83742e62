/*
 * Subclasses supply convert. onCreateViewHolder inflates itemLayoutId and attaches click and
 * long-click listeners once per holder. onBindViewHolder passes the list item at that position to
 * convert. The list belongs to the caller, so the caller must notify the adapter of any change
 * made outside delete. The RecyclerView captured at attach time is handed to the item listeners
 * and read for its scroll state.
 */
package com.sx.tttyjs.until;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a caller-owned list: every row is inflated from one layout and filled
 * by convert. Fields stay private, because anonymous subclasses call the enclosing screen's
 * members by simple name.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {
    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView parent, View view, int position);
    }

    private final LayoutInflater inflater;
    private final List<T> list;
    private final int itemLayoutId;
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public BaseRecyclerAdapter(Context context, List<T> list, int itemLayoutId) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.itemLayoutId = itemLayoutId;
    }

    public abstract void convert(BaseRecyclerHolder holder, T item, int position, boolean isScrolling);

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseRecyclerHolder holder = new BaseRecyclerHolder(inflater.inflate(itemLayoutId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not when the holder is created, because a
                // holder is reused for other rows. It is NO_POSITION while a removal or update is
                // still pending, and such a click is dropped.
                if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(recyclerView, v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns false, leaving the long click unconsumed, when no listener is set or the
                // position is unknown; otherwise returns the listener's answer.
                return onItemLongClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION
                        && onItemLongClickListener.onItemLongClick(recyclerView, v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        // false before the adapter is attached; otherwise true while the list is being dragged or
        // is settling, so convert can tell when a bind happens during a scroll.
        boolean isScrolling = recyclerView != null && recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
        convert(holder, list.get(position), position, isScrolling);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public void delete(int position) {
        // position must lie in 0..size-1, or List.remove throws. notifyItemRemoved shifts the
        // later rows up by one instead of reloading them all.
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
