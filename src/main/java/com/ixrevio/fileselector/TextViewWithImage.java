/*
 * Lays out an optional icon beside a text label in one horizontal row, and exposes the label's
 * text and the icon's drawable.
 */
package com.ixrevio.fileselector;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Custom class to manage a Image with
 * Text view
 *
 */
public class TextViewWithImage extends LinearLayout {

    private TextView mText;
    private ImageView mImage;

    public TextViewWithImage(Context context) {
        super(context);

        this.setOrientation(HORIZONTAL);
        mImage = new ImageView(context);
        mText = new TextView(context);
        // Width 0 with weights 1 and 3 splits the row by weight: on a 400 px row the image gets
        // 100 px and the text 300 px.
        LayoutParams imageParam = new LinearLayout.LayoutParams(0,
                LayoutParams.WRAP_CONTENT, 1);
        this.addView(mImage, imageParam);
        LayoutParams textParam = new LinearLayout.LayoutParams(0,
                LayoutParams.WRAP_CONTENT, 3);
        this.addView(mText, textParam);
    }

    public CharSequence getText() {
        return mText.getText();
    }

    public void setText(String aText) {
        mText.setText(aText);
    }

    public void setImageResource(int aImageResId) {
        // -1 hides the image. Other ids set the drawable and show the image again.
        if (aImageResId == -1) {
            // GONE views take no share of the weights, so the text then fills the whole row.
            mImage.setVisibility(View.GONE);
        } else {
            mImage.setImageResource(aImageResId);
            mImage.setVisibility(View.VISIBLE);
        }
    }
}
