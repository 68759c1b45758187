/*
 * Rate-us dialog that records the user's answer in Pref under three keys. "Later" stores the
 * current time and zeroes the launch counter, and "never" sets the opt-out flag; both do this
 * after a 400 ms delay and only when a click listener is registered. A rating change sets the
 * opt-out flag immediately and forwards the rating to the rating listener. Pressing back only
 * zeroes the launch counter.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.widget.dialog;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.tramsun.libs.prefcompat.Pref;

public class DialogRate extends BaseDialog{
    /**
     * Must be set through onRatingListener before the user touches the rating bar, because the
     * rating handler calls it without a null check.
     */
    private onRatingListner monRatingListner;
    private TextView mBtnlater;
    private TextView mBtnNever;
    private onClickListener mOnClickListener;
    private RatingBar ratingBar;

    public DialogRate(Context context) {
        super(context);
    }
    @Override
    protected int getContentViewId() {
        return R.layout.dailog_rate_us;
    }

    @Override
    protected float setWidthScale() {
        return 0.9f;
    }


    @Override
    protected void init() {
        mBtnlater = findViewById(R.id.btn_later);
        mBtnNever = findViewById(R.id.Never);
        ratingBar=findViewById(R.id.ratingBar);

        // Nothing happens unless mOnClickListener is set. After 400 ms the click stores the
        // ask-later time and resets the counter. Only then does it dismiss the dialog and pass the
        // view on.
        mBtnlater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (mOnClickListener != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Reset launch times
                            Pref.putLong(KEY_ASK_LATER_DATE, System.currentTimeMillis());
                            Pref.putInt(KEY_LAUNCH_TIMES, 0);
                            dismiss();
                            mOnClickListener.onClick(view);
                        }
                    }, 400);
                }
            }
        });
        // Stores the opt-out flag in Pref so the choice is kept after the dialog closes, then
        // dismisses and forwards the view.
        mBtnNever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (mOnClickListener != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Pref.putBoolean(KEY_OPT_OUT, true);
                            dismiss();
                            mOnClickListener.onClick(view);
                        }
                    }, 400);
                }
            }
        });
        // Runs on every change, with no delay and no check of fromUser. It sets the opt-out flag,
        // closes the dialog and passes the new rating value on.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                    Pref.putBoolean(KEY_OPT_OUT, true);
                    dismiss();
                    monRatingListner.onRating(rating);

            }
        });
    }

    /**
     * Backing out only zeroes the launch counter; unlike "later", it leaves the stored ask-later
     * time unchanged.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Pref.putInt(KEY_LAUNCH_TIMES,0);

    }

    @Override
    protected AnimatorSet setEnterAnim() {
        return null;
    }

    @Override
    protected AnimatorSet setExitAnim() {
        return null;

    }

    public interface onClickListener {

        void onClick(View view);
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public void onRatingListener(onRatingListner onRatingListner)
    {
        this.monRatingListner=onRatingListner;
    }
    public interface onRatingListner
    {
        void onRating(float rating);
    }

    /**
     * Later and Never each set their button's text, and a null value hides that button. mBtnNever
     * is assigned only in init, so init must have run before this call.
     */
    public void setValues(String Positive,String Later,String Never)
    {
        mBtnlater = findViewById(R.id.btn_later);
        if(Later!=null)
        {
        mBtnlater.setText(Later);
        }
        else
        mBtnlater.setVisibility(View.GONE);

        if(Later!=null)
        {
        mBtnlater.setText(Later);
        }
        else
        mBtnlater.setVisibility(View.GONE);

        if(Never!=null)
        {
        mBtnNever.setText(Never);
        }
        else
            mBtnNever.setVisibility(View.GONE);
    }

    /**
     * Pref keys for the ask-later timestamp in milliseconds, the opt-out boolean and the launch
     * counter.
     */
    private final String KEY_ASK_LATER_DATE = "rta_ask_later_date";
    private final String KEY_OPT_OUT = "rta_opt_out";
    private final String KEY_LAUNCH_TIMES = "rta_launch_times";
}
