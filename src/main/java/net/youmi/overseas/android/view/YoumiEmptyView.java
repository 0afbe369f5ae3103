/*
 * A LinearLayout that inflates its own child layout and shows a status image with a text message.
 * Callers change the content through the two setters after it is built.
 */
package net.youmi.overseas.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import net.youmi.overseas.android.R;

public class YoumiEmptyView extends LinearLayout {

    public ImageView statusImage;
    public TextView statusText;

    public YoumiEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Attaching to this view means the inflated children become its own, so findViewById below
        // can locate them.
        LayoutInflater.from(context).inflate(R.layout.view_youmi_empty, this, true);

        statusText = findViewById(R.id.tv_list_status);
        statusImage = findViewById(R.id.iv_list_status);
    }

    public void setListStatusContent(String content) {
        statusText.setText(content);
        // Setting text also makes the label visible, so the label shows once content has been set.
        statusText.setVisibility(VISIBLE);
    }

    public void setListStatusImg(int resId) {
        statusImage.setImageResource(resId);
    }
}
