/*
 * Permission prompt built on BaseDialog with an alert line, optional note, hint icon, message and
 * two buttons. setValues fills each optional part or hides it when no value is given. A click on
 * either button, when a listener is registered, waits 400 ms and then dismisses the dialog and
 * forwards the clicked view. One listener serves both buttons, so it tells them apart by the view
 * it receives.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.widget.dialog;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

public class DialogPermission extends BaseDialog{



    private TextView mBtnOk;
    private TextView mBtnX;
    private TextView mAlertText;
    private TextView mNoteText;
    private TextView mMessegeText;
    private ImageView mHintIcon;
    /**
     * Shared by both buttons; while it is null, clicks do nothing and the dialog stays open.
     */
    private onClickListener mOnClickListener;
    public DialogPermission(Context context) {
        super(context);
    }
    @Override
    protected int getContentViewId() {
        return R.layout.dialog_permission;
    }

    @Override
    protected float setWidthScale() {
        return 0.9f;
    }


    @Override
    protected void init() {
        mBtnOk = findViewById(R.id.btn_positive);
        mBtnX = findViewById(R.id.btn_later);

        // The Handler is bound to the looper of the thread that runs the click. After 400 ms it
        // runs dismiss and then the callback, in that order.
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (mOnClickListener != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                            mOnClickListener.onClick(view);
                        }
                    }, 400);
                }
            }
        });
        mBtnX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (mOnClickListener != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                            mOnClickListener.onClick(view);
                        }
                    }, 400);
                }
            }
        });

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

    /**
     * Looks every view up again itself rather than relying on fields set earlier. alert_text is
     * always applied. Each other argument is shown when present and its view set to GONE
     * otherwise. For example, setValues("A", null, -1, "M", "OK", null) leaves only the alert, the
     * message and the positive button visible.
     */
    public void setValues(String alert_text,String note_text,int hint_icon,String messege,String Positive,String Negitive)
    {
        mAlertText = findViewById(R.id.alert_text);
        mNoteText=findViewById(R.id.note_text) ;
        mHintIcon = findViewById(R.id.hint_icon);
        mMessegeText = findViewById(R.id.dialog_messege);
        mBtnOk = findViewById(R.id.btn_positive);
        mBtnX = findViewById(R.id.btn_later);

        mAlertText.setText(alert_text);
        if(note_text!=null)
        {
            mNoteText.setText(note_text);
        }
        else
        mNoteText.setVisibility(View.GONE);

        // -1 means no icon; any other value is passed to setImageResource as a drawable resource
        // id.
        if(hint_icon!=-1)
        {
            mHintIcon.setImageResource(hint_icon);
        }
        else
        mHintIcon.setVisibility(View.GONE);

        if(messege!=null)
        {
            mMessegeText.setText(messege);
        }
        else
        mMessegeText.setVisibility(View.GONE);

        if(Positive!=null)
        {
            mBtnOk.setText(Positive);
        }
        else
        mBtnOk.setVisibility(View.GONE);

        if(Negitive!=null)
        {
            mBtnX.setText(Negitive);
        }
        else
        mBtnX.setVisibility(View.GONE);



    }
}
