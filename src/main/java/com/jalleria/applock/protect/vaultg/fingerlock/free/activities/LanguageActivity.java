/*
 * Lets the user pick an app language from a single-column list, applies it to the app's resources,
 * saves it, and then opens either the main screen or the password setup screen. onCreate reads
 * whether a password exists before init() runs, because init uses that flag for both the close
 * button and the next screen. The adapter reports each selection through a listener that
 * overwrites the Language field, which the confirm button reads. A native ad is requested into a
 * placeholder only when a remote flag allows it and a network is available.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.LanguageAdapter;
import com.jalleria.applock.protect.vaultg.fingerlock.free.ads.NativeAdsManger;
import com.jalleria.applock.protect.vaultg.fingerlock.free.passwords.PasswordSetActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.NetworkUtils;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.SharePrefs;

import java.util.Locale;

public class LanguageActivity extends AppCompatActivity {

    protected int width;

    private RecyclerView Lang_Rv;
    private AppCompatImageView lang_positive_btn;
    private LanguageAdapter languageAdapter;

    private String Language = null;

    private ImageView Close_Button;

    private onClickListener mOnClickListener;

    private int check = 0;

    FrameLayout flAdPlaceholder;
    LinearLayout loadingCard;

    private boolean IsMainActivity = false;
    SharedPreferences sharedPreferences;
    /**
     * Read once in onCreate and not refreshed while the activity lives; it decides the close
     * button's visibility and which screen the confirm button opens.
     */
    boolean isPasswordSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        sharedPreferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // Must be read before init() runs, since init uses it; a missing key counts as no
        // password.
        isPasswordSet = sharedPreferences.getBoolean("is_password_set", false);

        init();
        // Set after init(), so the stored code is the starting value; if no language was saved
        // yet, the adapter later overwrites it with the device default code through the listener
        // while it creates rows.
        Language = SharePrefs.INSTANCE.getLanguages(LanguageActivity.this);
    }

    protected void init() {
        Lang_Rv = findViewById(R.id.lang_rv);
        lang_positive_btn = findViewById(R.id.lang_button);
        languageAdapter = new LanguageAdapter(LanguageActivity.this);
        flAdPlaceholder = findViewById(R.id.fl_adPlaceholder);
        loadingCard = findViewById(R.id.loadingCard);

        // A grid with one column lays the languages out as a plain vertical list.
        Lang_Rv.setLayoutManager(new GridLayoutManager(LanguageActivity.this, 1));

        Close_Button = findViewById(R.id.clear_button);
        // The close button is made visible only when a password exists; otherwise its visibility
        // stays as the layout defines it.
        if (isPasswordSet) {
            Close_Button.setVisibility(View.VISIBLE);
        }
        Close_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        Lang_Rv.setAdapter(languageAdapter);

        languageAdapter.setOnlangSelect(new LanguageAdapter.OnlangSelectListener() {
            @Override
            public void onlangSelect(String lang_code) {
                // Only records the choice; nothing is applied or saved until the confirm button is
                // tapped.
                Language = lang_code;
                Log.d("LangTest", "onlangSelect: ");
            }
        });

        lang_positive_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A code needs at least two characters, so null or an empty string ignores the
                // tap, while "en" passes.
                if (Language != null && Language.length() > 1) {
                    // The locale is applied to this activity's resources first, then the selected
                    // flag and the code are saved so later launches can read them.
                    setLocale(LanguageActivity.this, Language);
                    SharePrefs.INSTANCE.setLanguageSelected(LanguageActivity.this, true);
                    SharePrefs.INSTANCE.setLanguages(LanguageActivity.this, Language);
                    Intent intent;
                    // With a password already set the user goes to the main screen, otherwise to
                    // password setup; this activity is not finished here.
                    if (isPasswordSet) {
                        intent = new Intent(LanguageActivity.this, MainActivity2.class);
                    }else {
                        intent = new Intent(LanguageActivity.this, PasswordSetActivity.class);
                    }
                    startActivity(intent);
                }
            }
        });
        nativeAds();
    }


    private void nativeAds() {
        // The placeholder is hidden when the remote flag is off or no network is present.
        // Otherwise an ad is requested.
        if (!MyPreference.INSTANCE.getRemoteBooleanValues(LanguageActivity.this, "Language_native_control") ||
                !NetworkUtils.isNetworkAvailable(LanguageActivity.this)) {
            flAdPlaceholder.setVisibility(View.GONE);
        } else {
            flAdPlaceholder = findViewById(R.id.fl_adPlaceholder);
            NativeAdsManger.INSTANCE.requestNativeAd(this, flAdPlaceholder, loadingCard, true, false,
                    MyPreference.INSTANCE.getRemoteStringValues(LanguageActivity.this, "intro_lang_native_id")
            );
            Log.d(MyPreference.INSTANCE.getTAG(), "intro_lang_native_id: " + MyPreference.INSTANCE.getRemoteStringValues(LanguageActivity.this, "intro_lang_native_id"));
        }
    }
    /**
     * On API 24 and up both helpers run in turn; below that only the legacy helper runs.
     */
    public void setLocale(Context context, String languageCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResources(context, languageCode);
        }
        updateResourcesLegacy(context, languageCode);
    }

    /**
     * Changes the locale and layout direction on the configuration object returned by the
     * resources, then pushes it back with updateConfiguration; a code such as "fr" becomes a
     * Locale with no country part.
     */
    private void updateResources(Context context, String languageCode) {
        Resources resources = context.getResources();
        Locale newLocale = new Locale(languageCode);
        Configuration configuration = resources.getConfiguration();

        // Update the locale in the configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(newLocale);
            configuration.setLayoutDirection(newLocale);
        } else {
            configuration.locale = newLocale;
        }

        // Apply the configuration changes to the resources
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.getApplicationContext().createConfigurationContext(configuration);
            resources.updateConfiguration(configuration, null);
        } else {
            resources.updateConfiguration(configuration, null);
        }
    }

    /**
     * Also sets the JVM default locale, which Locale.getDefault() returns afterwards. On API 17
     * and up it only sets the layout direction on the configuration; updateConfiguration is called
     * only below API 17, using the current display metrics.
     */
    private void updateResourcesLegacy(Context context, String languageCode) {
        Locale newLocale = new Locale(languageCode);
        Locale.setDefault(newLocale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = newLocale;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(newLocale);
        } else {
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    public void setOnClickListener(LanguageActivity.onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface onClickListener {
        void onClick(final int check);
    }
}
