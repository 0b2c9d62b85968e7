package com.ixrevio.jsonmanager.data.tree;

import com.ixrevio.jsonmanager.R;
import com.ixrevio.jsonmanager.holders.TreeItemHolder.BaseItem;

/**
 * Class to define an Object Node of the tree
 *
 */
public class ObjectItem extends BaseItem {

    /**
     * Object node; its icon is the ic_object string resource.
     */
    public ObjectItem(String aName) {
        super(R.string.ic_object, aName);
    }
}
