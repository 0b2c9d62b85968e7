/*
 * Builds the launcher screen as an AndroidTreeView with a single visible top-level node holding an
 * ObjectItem named "root", placed under the library's root node. Rows for every node are drawn by
 * TreeItemHolder unless a node sets its own holder, and child rows use the TreeNodeStyle container
 * style.
 */
package com.ixrevio.jsonmanager;

import android.app.Activity;
import android.os.Bundle;

import com.ixrevio.jsonmanager.holders.TreeItemHolder;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

/**
 * Launcher screen: the JSON document as a tree, starting from one top-level object
 *
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The node from TreeNode.root() is not drawn itself, so the child added next is the only
        // row on screen at start.
        TreeNode root = TreeNode.root();
        root.addChild(new TreeNode(new TreeItemHolder.ObjectItem("root")));
        AndroidTreeView treeView = new AndroidTreeView(this, root);
        treeView.setDefaultViewHolder(TreeItemHolder.class);
        treeView.setDefaultContainerStyle(R.style.TreeNodeStyle);
        setContentView(treeView.getView());
    }
}
