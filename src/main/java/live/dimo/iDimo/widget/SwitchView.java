/*
 * A two-state toggle built from an inflated layout: a card background, a thumb image slid by
 * translationX, and a label. A click starts a 300 ms thumb animation whose frame and end callbacks
 * go to listener objects built with this view. As the animation value moves, updateGradientColor
 * blends the card colour between the unchecked and checked colours. setChecked instead jumps the
 * thumb at once and sets the colour through updateBgColor.
 */
package live.dimo.iDimo.widget;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import animation.SwitchAnimatorListener;

import anim.SwitchAnimUpdateListener;

import controls.ColorGradient;
import controls.OnCheckedChangeListener;

import live.dimo.iDimo.R;

public class SwitchView extends RelativeLayout implements View.OnClickListener {

    private OnCheckedChangeListener changeListener;

    private CardView cardView;
    private ImageView ivSwitch;
    private TextView tvMsg;

    private boolean mChecked;

    private int defBgColor = Color.parseColor("#33000000");
    private int selBgColor = Color.parseColor("#8045FE");

    /**
     * Thumb travel in pixels; it is also the end value of every thumb animation and the gradient's
     * step count, so animation values map onto colour steps.
     */
    private int moveValue;

    /**
     * Built once in the constructor; setBgColor later does not rebuild it.
     */
    private ColorGradient gradient;

    private final ValueAnimator.AnimatorUpdateListener aniListener = new SwitchAnimUpdateListener(this, 2);

    private final AnimatorListenerAdapter listenerAdapter = new SwitchAnimatorListener(this, 7);

    public void updateGradientColor(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        int moveIndex = (int)value;
        // When checking, onClick has already set mChecked, so frames are skipped until the value
        // is within 16 of moveValue; with moveValue 32 that is from 16 on.
        if (mChecked && Math.abs(moveIndex) < moveValue - 16)
            return;

        // Interpolate each ARGB channel between the start and end colors
        int[] argbs = new int[4];
        for (int index = 0; index < gradient.endColors.length; index++) {
            int start = gradient.startColors[index];
            // Linear blend per channel: value 0 gives the start colour and value step gives the
            // end. With step 32 and value 16, alpha goes from 51 toward 255 and lands at 102 + 51
            // = 153.
            argbs[index] = (int) ((gradient.endColors[index] - start) * 1.0 / gradient.step * moveIndex + start);
        }
        // The result is shown only while unchecked; defBgColor keeps the unchecked colour.
        cardView.setCardBackgroundColor(mChecked ? selBgColor : Color.argb(argbs[0], argbs[1], argbs[2], argbs[3]));
    }

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(getContext(), R.layout.layout_switch, this);
        cardView = (CardView) view.findViewById(R.id.cv_bg);
        ivSwitch = (ImageView) view.findViewById(R.id.iv_switch);
        tvMsg = (TextView) view.findViewById(R.id.tv_msg);
        // Clicks on the child with this id reach onClick, which reacts only to the same id.
        view.findViewById(2131297457).setOnClickListener(this);
        // 16 dp to pixels, rounded by adding 0.5 before truncation; at density 3 this gives 48.5,
        // so 48.
        moveValue = (int) (context.getResources().getDisplayMetrics().density * 16.0F + 0.5F);

        // 定义渐变颜色
        int defBgColor = this.defBgColor;
        int selBgColor = this.selBgColor;

        ColorGradient colorGradient = new ColorGradient();// 初始化渐变颜色实体类
        colorGradient.step = moveValue;// 设置步骤 moveValue 的 值 与 ValueAnimator 中的 0,X 保持一致
        // Channels are stored in ARGB order, the order Color.argb reads them back in
        // updateGradientColor.
        colorGradient.startColors = new int[]{Color.alpha(defBgColor), Color.red(defBgColor), Color.green(defBgColor), Color.blue(defBgColor)};
        colorGradient.endColors = new int[]{Color.alpha(selBgColor), Color.red(selBgColor), Color.green(selBgColor), Color.blue(selBgColor)};
        gradient = colorGradient;
    }

    public void setTextColor(int resId) {

        tvMsg.setTextColor(resId);

    }

    public void setText(int resId) {

        tvMsg.setText(resId);

    }

    public void setText(String msg) {

        tvMsg.setText(msg);

    }

    public void setChecked(boolean check) {

        // Setting the current state again does nothing: no thumb move and no colour refresh.
        if (mChecked == check)
            return;

        mChecked = check;
        if (mChecked) {
            ObjectAnimator oa = ObjectAnimator.ofFloat(ivSwitch, "TranslationX", 0, moveValue);
            // Zero duration jumps the thumb to its end position. No update listener is attached,
            // so the colour comes from updateBgColor.
            oa.setDuration(0);
            oa.start();
        } else {
            ObjectAnimator oa = ObjectAnimator.ofFloat(ivSwitch, "TranslationX", moveValue, 0);
            oa.setDuration(0);
            oa.start();
        }

        updateBgColor();

    }

    public boolean isChecked() {

        return mChecked;

    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {

    }

    public void setBgColor(int defColor, int selColor) {

        defBgColor = defColor;
        selBgColor = selColor;
        updateBgColor();

    }

    public void updateBgColor() {
        cardView.setCardBackgroundColor(mChecked ? selBgColor : defBgColor);
        requestLayout();
        invalidate();

    }

    public void setSwitchView(int resId) {

        ivSwitch.setImageResource(resId);
        updateBgColor();

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == 2131297457) {
            ObjectAnimator oa;
            if (mChecked) {
                oa = ObjectAnimator.ofFloat(ivSwitch, "TranslationX", moveValue, 0);
            } else {
                oa = ObjectAnimator.ofFloat(ivSwitch, "TranslationX", 0, moveValue);
            }
            // Flipped before start, so frame updates and the end callback already see the target
            // state.
            mChecked = !mChecked;
            oa.addUpdateListener(aniListener);//变化渐变过程
            oa.addListener(listenerAdapter);
            oa.setDuration(300);
            oa.start();
        }

    }
}
