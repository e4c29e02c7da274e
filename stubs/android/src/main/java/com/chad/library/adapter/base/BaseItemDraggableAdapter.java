// Stands in for BaseRecyclerViewAdapterHelper 2.x's BaseItemDraggableAdapter (com.chad.library),
// which no registry serves. Its only callers (the message list adapters) handle the swipe on the
// row themselves, so it adds nothing to BaseQuickAdapter.
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
