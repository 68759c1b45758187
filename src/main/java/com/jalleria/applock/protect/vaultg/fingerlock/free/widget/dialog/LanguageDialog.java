/*
 * Full-screen language picker whose list comes from LanguageAdapter. The most recent choice is
 * kept in Language, and the saved language is the starting value. Confirming a code of two or more
 * characters applies the locale, saves the choice through SharePrefs and then continues one of two
 * ways. With IsMainActivity set, it dismisses the dialog and calls the listener. Otherwise it
 * starts MainActivity2 or PasswordSetActivity, depending on the stored "is_password_set" flag, and
 * dismisses the dialog 2 seconds later. That same flag also decides whether the close button is
 * shown.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.MainActivity2;
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.LanguageAdapter;
import com.jalleria.applock.protect.vaultg.fingerlock.free.passwords.PasswordSetActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs;

import java.util.Locale;

public class LanguageDialog extends Dialog {

    protected DisplayMetrics dm;
    protected int width;
    protected float widthScale = 1f;
    private final Activity mContext;
    SharedPreferences sharedPreferences;
    boolean isPasswordSet;
    private onClickListener mOnClickListener;
    /**
     * Holds the saved language after onCreate and is replaced by each adapter selection; confirm
     * reads it.
     */
    private String Language=null;

    private RecyclerView Lang_Rv;
    private LanguageAdapter languageAdapter;
    private AppCompatButton lang_positive_btn;
    /**
     * Passed to the listener on confirm; nothing in this class changes it from 0.
     */
    private int check = 0;
    private ImageView Close_Button;
    /**
     * When true, confirm hands control to the listener instead of starting an activity.
     */
    private boolean IsMainActivity = false;

    public LanguageDialog(Activity context,boolean IsMainActivity) {
        super(context, R.style.DialogTransparent);
        this.mContext = context;
        this.IsMainActivity = IsMainActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back handling does not rely on cancel: onBackPressed is overridden to call dismiss
        // directly.
        setCancelable(false);

        // Guards subclasses that override getContentViewId with a value of zero or less.
        if (getContentViewId() <= 0) {
            throw new RuntimeException("layout resId undefind");
        }
        setContentView(getContentViewId());
        sharedPreferences = mContext.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // Read before init, because init uses it to decide whether the close button is shown.
        isPasswordSet = sharedPreferences.getBoolean("is_password_set", false);
        dm = mContext.getResources().getDisplayMetrics();
        init();
        // Assigned after init has registered the selection callback, which only runs later. As a
        // result, confirming without picking anything applies the saved language.
        Language = SharePrefs.INSTANCE.getLanguages(mContext);
    }

    /**
     * Forces the window to full width and height each time it attaches, whatever size the layout
     * declares.
     */
    @Override
    public void onAttachedToWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    protected int getContentViewId() {
        return R.layout.language_layout;
    }

    protected void init() {
        Lang_Rv = findViewById(R.id.lang_rv);
        lang_positive_btn = findViewById(R.id.lang_button);
        languageAdapter = new LanguageAdapter(mContext);


        // A single-column grid, which lays the languages out as a vertical list.
        Lang_Rv.setLayoutManager(new GridLayoutManager(mContext, 1));
        Close_Button = findViewById(R.id.clear_button);
        // Only made visible when a password exists; otherwise the button keeps the visibility
        // given in the layout.
        if (isPasswordSet) {
            Close_Button.setVisibility(View.VISIBLE);
        }
        Close_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Lang_Rv.setAdapter(languageAdapter);

        languageAdapter.setOnlangSelect(new LanguageAdapter.OnlangSelectListener() {
            @Override
            public void onlangSelect(String lang_code) {
                Language=lang_code;
                Log.d("LangTest", "onlangSelect: ");
            }
        });

        lang_positive_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null code, or one of zero or one characters, makes the click do nothing. A
                // code such as "en" passes this check.
                if(Language!=null && Language.length()>1)
                {
                setLocale(mContext, Language);
                SharePrefs.INSTANCE.setLanguageSelected(mContext, true);
                SharePrefs.INSTANCE.setLanguages(mContext, Language);
                // The old home screen restarts itself through its listener.
                if (IsMainActivity) {
                    dismiss();
                    // With IsMainActivity true, mOnClickListener must already be set, since it is
                    // called without a null check.
                    mOnClickListener.onClick(check);
                    return;
                }
                Intent intent;

                // A stored password leads to MainActivity2; without one, the user goes to
                // PasswordSetActivity to create it.
                if(isPasswordSet)
                {
                    intent=new Intent(mContext, MainActivity2.class);

                }else {
                    intent = new Intent(mContext,PasswordSetActivity.class);
                }
                mContext.startActivity(intent);
                    // Posted on the main looper so the dialog stays on screen for 2000 ms after
                    // the new activity has been started.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        dismiss();
                    }
                }, 2000);
                }

            }
        });

    }

    /**
     * On N and above both update paths run, first updateResources and then the legacy one; below N
     * only the legacy path runs.
     */
    public void setLocale(Context context, String languageCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResources(context, languageCode);
        }
        updateResourcesLegacy(context, languageCode);
    }

    /**
     * Sets the locale, and on JELLY_BEAN_MR1 and above the layout direction, on the current
     * Resources configuration. It then applies that configuration with updateConfiguration,
     * passing null metrics.
     */
    private void updateResources(Context context, String languageCode) {
        Resources resources = context.getResources();
        Locale locale = new Locale(languageCode);
        Configuration configuration = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
        } else {
            configuration.locale = locale;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.getApplicationContext().createConfigurationContext(configuration);
        }
        resources.updateConfiguration(configuration, null);
    }


    @SuppressWarnings("deprecation")
    private void updateResourcesLegacy(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(locale);
        } else {
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

    }
    public void setOnClickListener(onClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Back always closes the dialog directly, even though it is set as non-cancelable.
     */
    @Override
    public void onBackPressed() {
        dismiss();
    }

    /**
     * Receives the check value when a confirm happens with IsMainActivity set.
     */
    public interface onClickListener {

        void onClick(int check);
    }

}
