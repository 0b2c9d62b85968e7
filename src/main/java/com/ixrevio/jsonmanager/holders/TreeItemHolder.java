/*
 * Builds the row view for one node of a JSON tree and wires its buttons to edit the node or to add
 * and remove nodes. Each node's value is a BaseItem: array and object items are containers, and
 * property items also hold a string value. createNodeView inflates the row, fills its name, value
 * and icon, attaches the click handlers, then hides buttons by node kind and position.
 */
package com.ixrevio.jsonmanager.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.github.johnkil.print.PrintView;
import com.ixrevio.jsonmanager.R;
import com.unnamed.b.atv.model.TreeNode;

/**
 * View holder for the nodes of the JSON tree
 *
 */
public class TreeItemHolder extends TreeNode.BaseNodeViewHolder<TreeItemHolder.BaseItem> {
    /**
     * Both fields are overwritten on every createNodeView call, and toggle and the click handlers
     * read these fields rather than locals.
     */
    private PrintView arrowView;
    private ViewSwitcher viewSwitcher;
    public TreeItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode aNode, final BaseItem aValue) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.layout_array_node, null, false);

        viewSwitcher = view.findViewById(R.id.tvnode_value);
        final TextView tvName = view.findViewById(R.id.snackbar_text);
        final EditText etName = view.findViewById(R.id.etb_Cancel);
        final TextView tvValue = view.findViewById(R.id.snackbar_action);
        final EditText etValue = view.findViewById(R.id.tvFileName);

        // Only property items carry a value; for arrays and objects the value text keeps its
        // layout default.
        tvName.setText(aValue.name);
        if(aValue instanceof TreeItemHolder.PropertyItem){
            tvValue.setText(((TreeItemHolder.PropertyItem)aValue).value);
        }
        final PrintView iconView = view.findViewById(R.id.topPanel);
        iconView.setIconTextRes(aValue.icon);

        arrowView = view.findViewById(R.id.tvnode_name);
        // Starts an edit: advances the switcher, copies the shown name into the edit field (and
        // the value too, for property items only), and hides etbnode_value until the edit ends.
        view.findViewById(R.id.btn_addProperty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewSwitcher.showNext();
                etName.setText(tvName.getText());
                if(aValue instanceof TreeItemHolder.PropertyItem){
                    etValue.setVisibility(View.VISIBLE);
                    etValue.setText(tvValue.getText());
                }else{
                    etValue.setVisibility(View.GONE);
                }
                view.findViewById(R.id.etbnode_value).setVisibility(View.GONE);
            }
        });
        view.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Array parents name the new child by the current child count, so a parent with
                // two children gets a child named 2; other parents get New Array.
                TreeNode newNode;
                if(aNode.getValue() instanceof ArrayItem){
                    newNode = new TreeNode(new ArrayItem(aNode.getChildren().size()+""));
                } else {
                    newNode = new TreeNode(new ArrayItem("New Array"));
                }
                getTreeView().addNode(aNode, newNode);
            }
        });
        view.findViewById(R.id.treeview_list_item_frame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same naming rule as the array case, but the new child is an object item.
                TreeNode newNode;
                if(aNode.getValue() instanceof ArrayItem){
                    newNode = new TreeNode(new TreeItemHolder.ObjectItem(aNode.getChildren().size()+""));
                } else {
                    newNode = new TreeNode(new TreeItemHolder.ObjectItem("New Object"));
                }
                getTreeView().addNode(aNode, newNode);
            }
        });
        view.findViewById(R.id.urldialog_value).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new property has an empty name and, through the one-argument constructor, a
                // null value.
                TreeNode newNode = new TreeNode(new TreeItemHolder.PropertyItem(""));
                getTreeView().addNode(aNode, newNode);
            }
        });
        view.findViewById(R.id.nav_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTreeView().removeNode(aNode);
            }
        });

        // Commits an edit: advances the switcher, writes the edited name into both the model item
        // and the label (and the value too, for property items), then shows etbnode_value again.
        view.findViewById(R.id.tvFileCreationDate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewSwitcher.showNext();
                tvName.setText(etName.getText());
                aValue.name=etName.getText().toString();
                if(aValue instanceof TreeItemHolder.PropertyItem) {
                    ((TreeItemHolder.PropertyItem) aValue).value=etValue.getText().toString();
                    tvValue.setText(etValue.getText());
                }
                view.findViewById(R.id.etbnode_value).setVisibility(View.VISIBLE);
            }
        });
        // Ends an edit without saving, so the model keeps its old name and value.
        view.findViewById(R.id.tvFilePath).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewSwitcher.showNext();
                view.findViewById(R.id.etbnode_value).setVisibility(View.VISIBLE);
            }
        });


        // Arrays hide the urldialog_value button, so a property cannot be added directly under an
        // array.
        if(aValue instanceof ArrayItem){
            view.findViewById(R.id.urldialog_value).setVisibility(View.GONE);
        }
        // Property items are leaves: every add button is hidden, the arrow is made INVISIBLE so it
        // still takes up its space, and the value text is shown.
        if(aValue instanceof PropertyItem){
            view.findViewById(R.id.btn_delete).setVisibility(View.GONE);
            view.findViewById(R.id.treeview_list_item_frame).setVisibility(View.GONE);
            view.findViewById(R.id.urldialog_value).setVisibility(View.GONE);
            view.findViewById(R.id.tvnode_name).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.snackbar_action).setVisibility(View.VISIBLE);
        }
        // Level 1 nodes get neither the edit button nor the remove button.
        if(aNode.getLevel() == 1){
            view.findViewById(R.id.btn_addProperty).setVisibility(View.GONE);
            view.findViewById(R.id.nav_home).setVisibility(View.GONE);
        }
        // Children of an array have their edit button hidden, so they keep their count-based
        // names; a null parent value fails instanceof and hides nothing.
        if(aNode.getParent().getValue() instanceof ArrayItem){
            view.findViewById(R.id.btn_addProperty).setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void toggle(boolean active) {
        // Needs createNodeView to have run first, because arrowView is null until then.
        arrowView.setIconText(context.getResources().getString(active ? R.string.ic_keyboard : R.string.ic_keyboard_arrow_down));
    }

    /**
     * Shared model for all node kinds: icon is a string resource id for the PrintView, and name is
     * changed in place by the commit handler.
     */
    public static class BaseItem {
        public int icon;
        public String name;

        public BaseItem(int aIcon, String aName) {
            icon = aIcon;
            name = aName;
        }
    }

    public static class ArrayItem extends BaseItem {
        public ArrayItem(String aName) {
            super(R.string.ic_apps, aName);
        }
    }

    public static class ObjectItem extends BaseItem {

        public ObjectItem(String aName) {
            super(R.string.ic_notifications_on, aName);
        }
    }

    public static class PropertyItem extends BaseItem {

        /**
         * Stays null unless the two-argument constructor sets it.
         */
        public String value;

        public PropertyItem(String aName) {
            super(R.string.ic_post_twitter, aName);
        }

        public PropertyItem(String aName, String aValue) {
            this(aName);
            value = aValue;
        }
    }

}
