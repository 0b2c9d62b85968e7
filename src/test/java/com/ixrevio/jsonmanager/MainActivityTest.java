/*
 * Drives MainActivity through Robolectric and checks the tree rows it draws as nodes are expanded,
 * added, edited and deleted. Rows are found by walking the whole view hierarchy on each call, so
 * rows() reflects the current expansion state and must be called again after every change, while a
 * row reference already taken stays usable. A tap goes to the tree's clickable wrapper two levels
 * above a row, and the other actions click a view by id inside the row. Every test relies on index
 * positions in on-screen order.
 */
package com.ixrevio.jsonmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.github.johnkil.print.PrintView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes the activity through creation to resume, so the tree is already drawn; JUnit
     * builds a new test instance per test, so each test starts from the one top-level row.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** The rows on screen, top to bottom. */
    private List<View> rows() {
        List<View> rows = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), rows);
        return rows;
    }

    private static void collect(View view, List<View> rows) {
        // A row counts only while its parent is shown, so rows under a collapsed node, which stay
        // in the hierarchy but are hidden, are skipped.
        if (view.getId() == R.id.etbnode_value && ((View) view.getParent()).isShown()) {
            rows.add((View) view.getParent());
        }
        // Depth-first in child order gives the on-screen order that the index lookups depend on.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }

    /** Taps the row itself: the tree's wrapper around it takes the click. */
    private static void tap(View row) {
        ((View) row.getParent().getParent()).performClick();
    }

    private static void click(View row, int id) {
        row.findViewById(id).performClick();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Checks a row's name and the string that its PrintView shows. */
    private void assertRow(View row, String name, int iconView, int icon) {
        assertEquals(name, text(row, R.id.snackbar_text));
        // The icon check compares text, so it follows the string resource's value rather than a
        // drawable.
        assertEquals(activity.getString(icon), ((PrintView) row.findViewById(iconView)).getIconText().toString());
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    @Test
    public void appStartsOnTheTopLevelObject() {
        // The application object is the app's singleton, and getContext returns that same object.
        assertSame(RuntimeEnvironment.getApplication(), JsonManagerApp.getInstance());
        assertSame(JsonManagerApp.getInstance(), JsonManagerApp.getContext());
        assertEquals(1, rows().size());
        assertRow(rows().get(0), "root", R.id.topPanel, R.string.ic_notifications_on);
    }

    @Test
    public void tappingARowTogglesItAndItsArrow() {
        View top = rows().get(0);
        // A collapsed row shows ic_keyboard_arrow_down; after expanding and adding one child it
        // shows ic_keyboard with two rows visible, and a second tap returns to one row.
        assertRow(top, "root", R.id.tvnode_name, R.string.ic_keyboard_arrow_down);
        tap(top);
        click(top, R.id.btn_delete);
        assertRow(top, "root", R.id.tvnode_name, R.string.ic_keyboard);
        assertEquals(2, rows().size());
        tap(top);
        assertRow(top, "root", R.id.tvnode_name, R.string.ic_keyboard_arrow_down);
        assertEquals(1, rows().size());
    }

    @Test
    public void addArrayAndObjectNameChildrenByKindOrIndex() {
        View top = rows().get(0);
        tap(top);
        click(top, R.id.btn_delete);
        // On an object row btn_delete adds "New Array" and treeview_list_item_frame adds "New
        // Object", each below the earlier ones.
        click(top, R.id.treeview_list_item_frame);
        View array = rows().get(1);
        assertRow(array, "New Array", R.id.topPanel, R.string.ic_apps);
        assertRow(rows().get(2), "New Object", R.id.topPanel, R.string.ic_notifications_on);
        tap(array);
        click(array, R.id.btn_delete);
        click(array, R.id.treeview_list_item_frame);
        // Array children are named by index, not by kind: the array added first is "0" and the
        // object added next is "1", pushing "New Object" down to row 4.
        assertRow(rows().get(2), "0", R.id.topPanel, R.string.ic_apps);
        assertRow(rows().get(3), "1", R.id.topPanel, R.string.ic_notifications_on);
    }

    @Test
    public void addPropertyStartsAsAnEmptyLeaf() {
        View top = rows().get(0);
        tap(top);
        click(top, R.id.urldialog_value);
        View property = rows().get(1);
        // A new property has an empty name and value; its value view shows, every add action is
        // GONE and the arrow is INVISIBLE.
        assertRow(property, "", R.id.topPanel, R.string.ic_post_twitter);
        assertEquals("", text(property, R.id.snackbar_action));
        assertEquals(View.VISIBLE, visibility(property, R.id.snackbar_action));
        assertEquals(View.GONE, visibility(property, R.id.btn_delete));
        assertEquals(View.GONE, visibility(property, R.id.treeview_list_item_frame));
        assertEquals(View.GONE, visibility(property, R.id.urldialog_value));
        assertEquals(View.INVISIBLE, visibility(property, R.id.tvnode_name));
    }

    @Test
    public void editAndDeleteButtonsFollowTheRowsPlace() {
        View top = rows().get(0);
        // The top row has no edit or delete button but can add properties.
        assertEquals(View.GONE, visibility(top, R.id.btn_addProperty));
        assertEquals(View.GONE, visibility(top, R.id.nav_home));
        assertEquals(View.VISIBLE, visibility(top, R.id.urldialog_value));
        tap(top);
        click(top, R.id.btn_delete);
        View array = rows().get(1);
        assertEquals(View.VISIBLE, visibility(array, R.id.btn_addProperty));
        assertEquals(View.VISIBLE, visibility(array, R.id.nav_home));
        // An array row cannot add properties and shows no value.
        assertEquals(View.GONE, visibility(array, R.id.urldialog_value));
        assertEquals(View.GONE, visibility(array, R.id.snackbar_action));
        tap(array);
        click(array, R.id.treeview_list_item_frame);
        // An array element gets the delete button but not the edit button.
        assertEquals(View.GONE, visibility(rows().get(2), R.id.btn_addProperty));
        assertEquals(View.VISIBLE, visibility(rows().get(2), R.id.nav_home));
    }

    @Test
    public void editSavesIntoTheRowOrCancels() {
        View top = rows().get(0);
        tap(top);
        click(top, R.id.urldialog_value);
        click(top, R.id.treeview_list_item_frame);
        // The property added first sits at row 1, the object added after it at row 2.
        View property = rows().get(1);
        ViewSwitcher switcher = property.findViewById(R.id.tvnode_value);
        EditText name = property.findViewById(R.id.etb_Cancel);
        EditText value = property.findViewById(R.id.tvFileName);

        // Editing switches to the editor, the second child of the switcher, hides the row's
        // etbnode_value view and shows the value field for a property.
        click(property, R.id.btn_addProperty);
        assertEquals(1, switcher.getDisplayedChild());
        assertEquals(View.GONE, visibility(property, R.id.etbnode_value));
        assertEquals(View.VISIBLE, value.getVisibility());
        name.setText("size");
        value.setText("42");
        // tvFileCreationDate commits: the typed name and value become the row's texts and the
        // switcher returns to child 0.
        click(property, R.id.tvFileCreationDate);
        assertEquals(0, switcher.getDisplayedChild());
        assertEquals(View.VISIBLE, visibility(property, R.id.etbnode_value));
        assertEquals("size", text(property, R.id.snackbar_text));
        assertEquals("42", text(property, R.id.snackbar_action));

        click(property, R.id.btn_addProperty);
        // Reopening the editor prefills it with the saved texts.
        assertEquals("size", name.getText().toString());
        assertEquals("42", value.getText().toString());
        name.setText("other");
        value.setText("7");
        // tvFilePath cancels: the switcher goes back and the row keeps "size" and "42".
        click(property, R.id.tvFilePath);
        assertEquals(0, switcher.getDisplayedChild());
        assertEquals(View.VISIBLE, visibility(property, R.id.etbnode_value));
        assertEquals("size", text(property, R.id.snackbar_text));
        assertEquals("42", text(property, R.id.snackbar_action));

        View object = rows().get(2);
        click(object, R.id.btn_addProperty);
        // An object's editor is prefilled with its name and has no value field.
        assertEquals("New Object", text(object, R.id.etb_Cancel));
        assertEquals(View.GONE, visibility(object, R.id.tvFileName));
    }

    @Test
    public void deleteRemovesTheNodeAndItsRow() {
        View top = rows().get(0);
        tap(top);
        click(top, R.id.btn_delete);
        View array = rows().get(1);
        tap(array);
        click(array, R.id.btn_delete);
        // Two clicks add two array elements, "0" at row 2 and "1" at row 3.
        click(array, R.id.btn_delete);
        // Deleting element "0" removes only its row; the remaining element keeps the name "1" and
        // is not renumbered.
        click(rows().get(2), R.id.nav_home);
        assertEquals(3, rows().size());
        assertEquals("1", text(rows().get(2), R.id.snackbar_text));
        // The array now holds one child, so the next one is named "1" too.
        click(array, R.id.treeview_list_item_frame);
        assertEquals("1", text(rows().get(3), R.id.snackbar_text));
    }
}
