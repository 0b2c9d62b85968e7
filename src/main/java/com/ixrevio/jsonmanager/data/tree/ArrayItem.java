package com.ixrevio.jsonmanager.data.tree;

import com.ixrevio.jsonmanager.R;
import com.ixrevio.jsonmanager.holders.TreeItemHolder.BaseItem;

/**
 * Class to define an Array Node of the tree
 *
 */
public class ArrayItem extends BaseItem {

    /**
     * Array node; its icon is the ic_array string resource.
     */
    public ArrayItem(String aName) {
        super(R.string.ic_array, aName);
    }
}
