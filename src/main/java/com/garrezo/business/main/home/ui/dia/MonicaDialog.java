/*
 * Shows a centered dialog with an optional title, subtitle, content and up to two buttons, sized
 * to a fraction of the screen width. The constructor only stores the texts; views are found and
 * filled in onCreate, so the getters return null until the dialog has been created. Button
 * listeners may be set before or after that point. The setters store them and also apply them when
 * the buttons already exist, and onCreate applies the stored ones.
 */
package com.garrezo.business.main.home.ui.dia;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garrezo.business.main.R;

/**
 * 自定义通用对话框
 */
public class MonicaDialog extends Dialog {
    /**
     * Button labels in order: index 0 goes to the left button and index 1 to the right, and any
     * texts past the second are not shown.
     */
    private String[] btnTexts;
    private String title;
    private CharSequence content;

    private TextView mTv_title;
    private TextView mTv_subtitle;
    private TextView mTv_content;
    private TextView mBtn_left;
    private TextView mBtn_right;
    private View mDivider_h;
    private View mDivider_v;
    private View.OnClickListener onClickLeftBtnListener;
    private View.OnClickListener onClickRightBtnListener;
    private String subtitle;

    /**
     * Any of title, subtitle or content may be null or empty, which hides the matching view in
     * onCreate.
     */
    public MonicaDialog(Context context, String title, String subtitle, CharSequence content, String... btnTexts) {
        super(context, R.style.lcs_MyDialog);
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.btnTexts = btnTexts;
    }

    /**
     * Define left btn OnClickListener
     */
    public void setOnClickLeftBtnListener(View.OnClickListener listener) {
        onClickLeftBtnListener = listener;
        // Before onCreate mBtn_left is still null, so the listener is only stored here and
        // attached when onCreate runs.
        if (mBtn_left != null) {
            mBtn_left.setOnClickListener(listener);
        }
    }

    /**
     * Define right btn OnClickListener
     */
    public void setOnClickRightBtnListener(View.OnClickListener listener) {
        onClickRightBtnListener = listener;
        if (mBtn_right != null) {
            mBtn_right.setOnClickListener(listener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = this.getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
        }
        // Touches outside the dialog do not dismiss it.
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.dialog_monica);

        if (win != null) {
            WindowManager.LayoutParams lp = win.getAttributes();
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            // Multiplying before dividing keeps integer math from truncating 5/7 to zero. For
            // example, a 1080-pixel-wide screen gives 5400 / 7 = 771 pixels.
            lp.width = metrics.widthPixels * 5 / 7; // set dialog width as 5/7 of screen
            this.getWindow().setAttributes(lp);
        }

        mTv_title = (TextView) findViewById(R.id.tv_question);
        mTv_subtitle = (TextView) findViewById(R.id.tv_subtitle);
        mTv_content = (TextView) findViewById(R.id.tv_content);

        mDivider_h = findViewById(R.id.divider_h);
        mBtn_left = (TextView) findViewById(R.id.btn_left);
        mDivider_v = findViewById(R.id.divider_v);
        mBtn_right = (TextView) findViewById(R.id.btn_right);

        mTv_content.setTextIsSelectable(true);
        if (TextUtils.isEmpty(content)) {
            mTv_content.setVisibility(View.GONE);
        } else {
            mTv_content.setText(content);
        }
        // LinkMovementMethod makes spans such as links in the content clickable. The transparent
        // highlight keeps a tapped link from being shaded.
        mTv_content.setMovementMethod(LinkMovementMethod.getInstance());
        mTv_content.setHighlightColor(Color.TRANSPARENT);
        mTv_content.setLineSpacing(0f, 1.2f);

        if(TextUtils.isEmpty(title)) {
            mTv_title.setVisibility(View.GONE);
        } else {
            mTv_title.setText(title);
        }

        if(TextUtils.isEmpty(subtitle)) {
            mTv_subtitle.setVisibility(View.GONE);
        } else {
            mTv_subtitle.setText(subtitle);
        }

        // With no buttons, both dividers are hidden as well. With one button, only the left button
        // and the horizontal divider stay visible.
        if(btnTexts == null || btnTexts.length == 0) {
            mDivider_h.setVisibility(View.GONE);
            mDivider_v.setVisibility(View.GONE);
            mBtn_left.setVisibility(View.GONE);
            mBtn_right.setVisibility(View.GONE);
        } else if(btnTexts.length == 1) {// 只有一个btn，就用left
            mDivider_v.setVisibility(View.GONE);
            mBtn_right.setVisibility(View.GONE);

            mBtn_left.setText(this.btnTexts[0]);
            mBtn_left.setOnClickListener(onClickLeftBtnListener);
        } else { // 多个btn，就用left和 right
            mBtn_left.setText(btnTexts[0]);
            mBtn_right.setText(this.btnTexts[1]);
            mBtn_left.setOnClickListener(onClickLeftBtnListener);
            mBtn_right.setOnClickListener(onClickRightBtnListener);
        }
    }

    public TextView getTvTitle() {
        return mTv_title;
    }

    public TextView getTvSubtitle() {
        return mTv_subtitle;
    }

    public TextView getTvContent() {
        return mTv_content;
    }

    public View getDivider_h() {
        return mDivider_h;
    }

    public TextView getBtnLeft() {
        return mBtn_left;
    }

    public View getDivider_v() {
        return mDivider_v;
    }

    public TextView getBtnRight() {
        return mBtn_right;
    }
}
