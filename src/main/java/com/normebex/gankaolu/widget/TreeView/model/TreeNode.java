package com.normebex.gankaolu.widget.TreeView.model;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the tree that AndroidTreeView shows: a value, its children, the holder that draws its
 * row and the listener a tap on the row calls.
 */
public class TreeNode {
    private final Object value;
    private final List<TreeNode> children = new ArrayList<>();
    private BaseNodeViewHolder viewHolder;
    private TreeNodeClickListener clickListener;
    private boolean expanded;

    /**
     * The invisible top node; its children are the first rows.
     */
    public static TreeNode root() {
        return new TreeNode(null);
    }

    public TreeNode(Object value) {
        this.value = value;
    }

    public TreeNode addChild(TreeNode child) {
        children.add(child);
        return this;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public Object getValue() {
        return value;
    }

    public TreeNode setViewHolder(BaseNodeViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        return this;
    }

    public BaseNodeViewHolder getViewHolder() {
        return viewHolder;
    }

    /**
     * Replaces the listener; the tree view reads it at each tap.
     */
    public TreeNode setClickListener(TreeNodeClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public TreeNodeClickListener getClickListener() {
        return clickListener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public interface TreeNodeClickListener {
        void onClick(TreeNode node, Object value);
    }

    /**
     * Draws one node's row; the view is made once, on first display.
     */
    public abstract static class BaseNodeViewHolder<E> {
        protected Context context;
        private View view;

        public BaseNodeViewHolder(Context context) {
            this.context = context;
        }

        public abstract View createNodeView(TreeNode node, E value);

        @SuppressWarnings("unchecked")
        public View getView(TreeNode node) {
            if (view == null) {
                view = createNodeView(node, (E) node.getValue());
            }
            return view;
        }
    }
}
