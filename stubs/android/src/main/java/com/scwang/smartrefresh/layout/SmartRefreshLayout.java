// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: a
// layout around one scrolling view (the list). Pulling the list down past its top raises a
// refresh; pulling it up past its end, or scrolling it to its end, raises a load-more. Each stays
// open until the listener finishes it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull;
    private boolean enableHeaderTranslationContent = true;
    private boolean enableFooterFollowWhenNoMoreData;

    private OnRefreshLoadMoreListener refreshLoadMoreListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean refreshing;
    private boolean contentAtEnd;
    private boolean loading;

    private final int touchSlop;
    /** How far (in pixels) the list must be pulled for a refresh or load-more. */
    private final int triggerDistance;
    private float downY;
    /** 1 while pulling down for a refresh, -1 while pulling up for a load-more, 0 otherwise. */
    private int pulling;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    onContentScrolled(recyclerView, dy);
                }
            });
        } else {
            child.setOnScrollChangeListener((v, x, y, oldX, oldY) -> onContentScrolled(v, y - oldY));
        }
    }

    /** A load-more is raised once each time the list is scrolled down to its end. */
    private void onContentScrolled(View content, int dy) {
        boolean atEnd = !content.canScrollVertically(1);
        if (dy > 0 && atEnd && !contentAtEnd) {
            startLoadMore();
        }
        contentAtEnd = atEnd;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean contentFull(View content) {
        return content.canScrollVertically(-1) || content.canScrollVertically(1);
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshLoadMoreListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Lets a pull-up load more even when the list does not fill the layout. */
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    /** Whether the list follows the finger while it is pulled down. */
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        enableHeaderTranslationContent = enabled;
        return this;
    }

    /** Kept for the callers; this layout has no no-more-data state for it to change. */
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        enableFooterFollowWhenNoMoreData = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /** Ends an open refresh or load-more and puts the list back in place. */
    public RefreshLayout closeHeaderOrFooter() {
        refreshing = false;
        loading = false;
        pulling = 0;
        View content = content();
        if (content != null) {
            content.setTranslationY(0);
        }
        return this;
    }

    private void startRefresh() {
        if (!enableRefresh || refreshing || loading || refreshLoadMoreListener == null) {
            return;
        }
        refreshing = true;
        refreshLoadMoreListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (!isEnabled() || !enableLoadMore || refreshing || loading || loadMoreListener == null) {
            return;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    private void decidePull(float dy, View content) {
        if (pulling != 0) {
            return;
        }
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
            pulling = 1;
        } else if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)
                && (enableLoadMoreWhenContentNotFull || contentFull(content))) {
            pulling = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (!isEnabled() || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                decidePull(ev.getY() - downY, content);
                break;
            default:
                break;
        }
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (!isEnabled() || content == null) {
            return false;
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                decidePull(dy, content);
                if (pulling > 0 && enableHeaderTranslationContent) {
                    content.setTranslationY(Math.max(0, dy) / 2);
                } else if (pulling < 0) {
                    content.setTranslationY(Math.min(0, dy) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && pulling > 0 && dy >= triggerDistance) {
                    startRefresh();
                } else if (released && pulling < 0 && -dy >= triggerDistance) {
                    startLoadMore();
                }
                pulling = 0;
                return true;
            default:
                return true;
        }
    }
}
