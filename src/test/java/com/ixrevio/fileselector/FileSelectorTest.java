/*
 * Checks the extension filter in FileUtils.accept and the image toggling in TextViewWithImage. The
 * extension rule under test is case-insensitive and uses only the text after the last dot.
 * Robolectric supplies the Android context that the view needs.
 */
package com.ixrevio.fileselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileSelectorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void acceptPassesAllFilterAndDirectories() {
        // FILTER_ALLOW_ALL lets through even a name that has no extension.
        assertTrue(FileUtils.accept(new File("notes"), FileUtils.FILTER_ALLOW_ALL));
        // A directory passes an extension filter that its name would not match.
        assertTrue(FileUtils.accept(folder.getRoot(), ".json"));
    }

    @Test
    public void acceptMatchesTheLowercasedLastExtension() {
        assertFalse(FileUtils.accept(new File("notes"), ".json"));
        // Case is ignored, so "Data.JSON" matches ".json".
        assertTrue(FileUtils.accept(new File("Data.JSON"), ".json"));
        assertTrue(FileUtils.accept(new File("a.tar.gz"), ".gz"));
        // Only the part after the last dot counts, so "a.tar.gz" yields ".gz" and never matches
        // ".tar.gz".
        assertFalse(FileUtils.accept(new File("a.tar.gz"), ".tar.gz"));
        assertFalse(FileUtils.accept(new File("data.xml"), ".json"));
    }

    @Test
    public void realImageIdShowsTheImageAgainAfterMinusOne() {
        TextViewWithImage row = new TextViewWithImage(RuntimeEnvironment.getApplication());
        // The image is the row's first child view.
        ImageView image = (ImageView) row.getChildAt(0);
        // An id of -1 hides the image with GONE, and a real resource id afterwards makes it
        // visible again with a drawable set.
        row.setImageResource(-1);
        assertEquals(View.GONE, image.getVisibility());
        row.setImageResource(android.R.drawable.ic_menu_save);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());
    }
}
