/*
 * Builds a vertical column of rows, one for each child of the root node; each row sits in a box
 * above a hidden column that is kept for that node's children. The first tap on a row whose node
 * has children fills that column through addRows. Each such tap flips the node's expanded flag and
 * shows or hides the column to match. The node's click listener, if one is set, is then called,
 * whether or not the node has children.
 */
package com.normebex.gankaolu.widget.TreeView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.normebex.gankaolu.widget.TreeView.model.TreeNode;

/**
 * Shows the children of a root TreeNode as rows, each drawn by its node's holder. Tapping a row
 * opens or closes its children (made on first opening) and then calls the node's click listener.
 */
public class AndroidTreeView {
    private final Context context;
    private final TreeNode root;

    public AndroidTreeView(Context context, TreeNode root) {
        this.context = context;
        this.root = root;
    }

    public View getView() {
        LinearLayout view = newColumn();
        addRows(view, root);
        return view;
    }

    private LinearLayout newColumn() {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return column;
    }

    private void addRows(LinearLayout column, TreeNode parent) {
        for (TreeNode node : parent.getChildren()) {
            column.addView(nodeView(node));
        }
    }

    private View nodeView(final TreeNode node) {
        final LinearLayout box = newColumn();
        final LinearLayout children = newColumn();
        // The holder returns the same view on each call, and an Android view can have only one
        // parent, so each node's row can be placed only once.
        View row = node.getViewHolder().getView(node);
        box.addView(row);
        children.setVisibility(View.GONE);
        box.addView(children);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!node.getChildren().isEmpty()) {
                    // Child rows are built only on the first opening and are kept after that, so
                    // later taps just change the column's visibility.
                    if (children.getChildCount() == 0) {
                        addRows(children, node);
                    }
                    node.setExpanded(!node.isExpanded());
                    children.setVisibility(node.isExpanded() ? View.VISIBLE : View.GONE);
                }
                // The listener is read at tap time, so one set after the view was built still
                // takes effect. It also runs for leaf nodes.
                TreeNode.TreeNodeClickListener listener = node.getClickListener();
                if (listener != null) {
                    listener.onClick(node, node.getValue());
                }
            }
        });
        return box;
    }
}
