/*
 * Pulls string values and boolean switches from Firebase Remote Config and copies them into
 * MyPreference, so other code can read the last fetched values from local storage.
 * fireBaseRemoteFetch sets a 60-second fetch interval, starts fetchAndActivate and, when the task
 * completes, hands the work to one shared single-thread executor. On that thread each value is
 * read from the activated config and written under an identical key, and then the callback is told
 * of success. A task that did not succeed writes nothing and reports failure. Because the executor
 * is shared, save blocks from overlapping calls run one after another in the order their tasks
 * complete.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.ads

import android.app.Activity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.MyPreference
import java.util.concurrent.Executors

/**
 * Has no instance state, so callers use FirebaseRemoteConfig.fireBaseRemoteFetch directly. The
 * Firebase API is reached here only through the Firebase.remoteConfig extension, despite the
 * matching class name.
 */
class FirebaseRemoteConfig {

    /**
     * Members here are shared by all callers, so saver is a single executor for the whole process
     * for as long as the class stays loaded.
     */
    companion object {

        /** One thread for every fetch's saves, so a fetch does not leave a thread behind. */
        private val saver = Executors.newSingleThreadExecutor()

        /**
         * Fetches and activates remote values, copies each one into MyPreference under the same
         * key, and then reports back. onRemoteSuccess runs on a background executor thread, so
         * callers must switch to the main thread before touching views. A failed or cancelled
         * fetch reaches onRemoteFailed once, from the else branch below, on the same thread.
         */
        fun fireBaseRemoteFetch(
            activity: Activity,
            iRemoteConfigCallBack: IRemoteConfigCallBack
        ) {

            // Firebase.remoteConfig is the default app's shared instance, so the settings applied
            // here and the values activated below are the same ones any other Remote Config reader
            // in the process sees.
            val remoteConfig = Firebase.remoteConfig
            // With a 60-second minimum interval, a call made 20 seconds after the last successful
            // fetch is answered from cached values rather than the network. The task still
            // succeeds, so every save below runs again with the same values.
            remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
                minimumFetchIntervalInSeconds = 60
            })
            // The Boolean result of fetchAndActivate, which says whether activation changed
            // anything, is never read, so success covers both new and unchanged config. The
            // listener is registered without an executor and therefore runs on the main thread.
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    // Store the fetched values off the main thread
                    saver.execute {
                        // When the task fails, none of the writes below happen, so MyPreference
                        // keeps whatever an earlier successful fetch stored.
                        if (task.isSuccessful) {

                            // Unless defaults are set on this Remote Config instance, a parameter
                            // missing on the server reads as an empty string. That empty value
                            // overwrites any stored id, and BannerAdManager treats an empty id as
                            // "load nothing."
                            MyPreference.saveRemoteStringValues(
                                activity,
                                "admob_splash_interstitial_key",
                                remoteConfig.getString("admob_splash_interstitial_key"))
                            // Each call uses one string as both the parameter name and the
                            // preference key. Renaming a parameter on the server therefore means
                            // changing both arguments together, spelled and cased exactly alike.
                            MyPreference.saveRemoteStringValues(
                                activity,
                                "admob_interstitial_key",
                                remoteConfig.getString("admob_interstitial_key")
                            )
                            // If any save throws, this runnable ends at that point: the later
                            // saves are skipped, and neither callback runs. The single-thread
                            // executor only brings up a new worker for the next submitted task.
                            MyPreference.saveRemoteStringValues(
                                activity,
                                "admob_banner_ad_key",
                                remoteConfig.getString("admob_banner_ad_key")
                            )
                            MyPreference.saveRemoteStringValues(
                                activity,
                                "admob_home_banner_ad_key",
                                remoteConfig.getString("admob_home_banner_ad_key")
                            )

                            MyPreference.saveRemoteStringValues(
                                activity,
                                "admob_native_ad_key_new",
                                remoteConfig.getString("admob_native_ad_key_new")
                            )

                            MyPreference.saveRemoteStringValues(
                                activity,
                                "intro_lang_native_id",
                                remoteConfig.getString("intro_lang_native_id")
                            )

                            MyPreference.saveRemoteStringValues(
                                activity,
                                "draw_pattern_native_id_new",
                                remoteConfig.getString("draw_pattern_native_id_new")
                            )

                            MyPreference.saveRemoteStringValues(
                                activity,
                                "home_native_id",
                                remoteConfig.getString("home_native_id")
                            )

                            MyPreference.saveRemoteStringValues(
                                activity,
                                "locker_vault_native_id",
                                remoteConfig.getString("locker_vault_native_id")
                            )

                            MyPreference.saveRemoteStringValues(
                                activity,
                                "pattern_banner_ad_id",
                                remoteConfig.getString("pattern_banner_ad_id")
                            )

                            // Unless a default is set, getBoolean reads a parameter that is absent
                            // on the server as false. A missing switch is then stored as false and
                            // replaces a previously stored true.
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "interstitial_control_all",
                                remoteConfig.getBoolean("interstitial_control_all")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "banner_control_all",
                                remoteConfig.getBoolean("banner_control_all")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "native_control_all",
                                remoteConfig.getBoolean("native_control_all")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "splash_interstitial_control",
                                remoteConfig.getBoolean("splash_interstitial_control")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "intro_screen_native_control",
                                remoteConfig.getBoolean("intro_screen_native_control")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "draw_new_pattern_native_control",
                                remoteConfig.getBoolean("draw_new_pattern_native_control")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "question_interstitial_control",
                                remoteConfig.getBoolean("question_interstitial_control")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "question_native_control",
                                remoteConfig.getBoolean("question_native_control")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "main_interstitial_control",
                                remoteConfig.getBoolean("main_interstitial_control")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "main_native_control",
                                remoteConfig.getBoolean("main_native_control")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "home_banner_control",
                                remoteConfig.getBoolean("home_banner_control")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "apps_interstitial_control",
                                remoteConfig.getBoolean("apps_interstitial_control")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "apps_native_control",
                                remoteConfig.getBoolean("apps_native_control")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "gallery_native_control",
                                remoteConfig.getBoolean("gallery_native_control")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "gallery_folder_native_control",
                                remoteConfig.getBoolean("gallery_folder_native_control")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "import_interstitial_control",
                                remoteConfig.getBoolean("import_interstitial_control")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "import_native_control",
                                remoteConfig.getBoolean("import_native_control")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "image_display_back_interstitial_control",
                                remoteConfig.getBoolean("image_display_back_interstitial_control")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "video_native_control",
                                remoteConfig.getBoolean("video_native_control")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "video_folder_native_control",
                                remoteConfig.getBoolean("video_folder_native_control")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "video_display_back_interstitial_control",
                                remoteConfig.getBoolean("video_display_back_interstitial_control")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "intruder_native_control",
                                remoteConfig.getBoolean("intruder_native_control")
                            )
                            // Preference keys are case-sensitive, so this capitalised key can only
                            // be read back with exactly this spelling.
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "Language_native_control",
                                remoteConfig.getBoolean("Language_native_control")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "drawer_native_control",
                                remoteConfig.getBoolean("drawer_native_control")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "pattern_banner_control_new",
                                remoteConfig.getBoolean("pattern_banner_control_new")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "exit_native_control",
                                remoteConfig.getBoolean("exit_native_control")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "pattren_ad_experiment",
                                remoteConfig.getBoolean("pattren_ad_experiment")
                            )
                            MyPreference.saveRemoteBooleanValues(
                                activity,
                                "patteren_native_experiment_control",
                                remoteConfig.getBoolean("patteren_native_experiment_control")
                            )

                            // This string save comes after the boolean block, which makes it the
                            // last write before the success callback. Any value added anywhere in
                            // this branch is stored before onRemoteSuccess fires.
                            MyPreference.saveRemoteStringValues(
                                activity,
                                "patteren_native_experiment_id",
                                remoteConfig.getString("patteren_native_experiment_id")
                            )

                            // Runs on the saver thread, only after every save call above has
                            // returned. The callback carries no values, so a receiver has to read
                            // them back from MyPreference or Remote Config.
                            iRemoteConfigCallBack.onRemoteSuccess()
                        } else {
                            // A failed or cancelled task completes here too.
                            iRemoteConfigCallBack.onRemoteFailed()
                        }
                    }
                }


        }


    }

}
