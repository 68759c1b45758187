/*
 * Holds string keys under which ad unit ids and ad on/off controls are looked up, plus a matching
 * set of default ad unit ids. It has no logic or state; callers read these compile-time constants
 * directly.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.utils

/**
 * Every member is const val, so each value is copied into calling code when it is compiled, and a
 * changed value changes which entry callers look up.
 */
object RemoteConstants {
    /**
     * Keys for ad unit ids; each value is the exact, case-sensitive lookup string, so renaming a
     * value detaches callers from data already stored under the old string.
     */
    const val admob_banner_ad_key = "admob_banner_ad_key"
    const val admob_interstitial_key = "admob_interstitial_key"
    const val admob_splash_interstitial_key = "admob_splash_interstitial_key"
    const val admob_home_banner_ad_key = "admob_home_banner_ad_key"
    /**
     * The constant's name and its value differ here: lookups use admob_native_ad_key_new, not
     * side_exit_ques_int_native_id.
     */
    const val side_exit_ques_int_native_id = "admob_native_ad_key_new"
    const val home_native_id = "home_native_id"
    const val locker_vault_native_id = "locker_vault_native_id"
    const val intro_lang_native_id = "intro_lang_native_id"
    const val patteren_native_experiment_id = "patteren_native_experiment_id"
    const val pattern_banner_ad_id = "pattern_banner_ad_id"
    const val draw_pattern_native_id_new = "draw_pattern_native_id_new"

    /**
     * Keys for controls that decide whether an ad appears on a given screen; the values are plain
     * names and the type read from them is decided by callers.
     */
    const val home_banner_control = "home_banner_control"
    const val import_native_control = "import_native_control"
    const val import_interstitial_control = "import_interstitial_control"
    const val gallery_native_control = "gallery_native_control"
    const val gallery_folder_native_control = "gallery_folder_native_control"
    const val video_native_control = "video_native_control"
    const val video_folder_native_control = "video_folder_native_control"
    const val drawer_native_control = "drawer_native_control"
    const val video_display_back_interstitial_control = "video_display_back_interstitial_control"
    const val image_display_back_interstitial_control = "image_display_back_interstitial_control"
    const val question_native_control = "question_native_control"
    const val question_interstitial_control="question_interstitial_control"
    const val apps_native_control="apps_native_control"
    const val apps_interstitial_control="apps_interstitial_control"
    const val intruder_native_control="intruder_native_control"
    /**
     * Upper-case constant names still map to lower-case values, so only the value matters for the
     * lookup.
     */
    const val MAIN_NATIVE_CONTROL="main_native_control"
    const val MAIN_INTERSTITIAL_CONTROL="main_interstitial_control"
    /**
     * These three keys cover all native, all interstitial and all banner placements, next to the
     * per-screen controls above.
     */
    const val NATIVE_CONTROL_ALL="native_control_all"
    const val INTERSTITIAL_CONTROL_ALL="interstitial_control_all"
    const val BANNER_CONTROL_ALL="banner_control_all"
    const val exit_native_control="exit_native_control"
    const val patteren_native_experiment_control="patteren_native_experiment_control"
    const val draw_new_pattern_native_control="draw_new_pattern_native_control"
    const val pattren_ad_experiment="pattren_ad_experiment"
    const val pattern_banner_control_new = "pattern_banner_control_new"
    /**
     * Unlike most values here, this one keeps a capital L, and lookups are case-sensitive.
     */
    const val Language_native_control="Language_native_control"
    const val intro_screen_native_control="intro_screen_native_control"
    const val SPLASH_INTERSTITIAL_CONTROL="splash_interstitial_control"
    const val SPLASH_BANNER_CONTROL="splash_banner_control"


    // Default ad unit ids
    const val constants_admob_home_banner_ad_key = "YOUR_ADMOB_HOME_BANNER_AD_UNIT_ID"
    /**
     * Each constants_ name pairs with the id key of the same suffix, such as
     * constants_home_native_id with home_native_id; admob_banner_ad_key has no constants_
     * counterpart.
     */
    const val constants_admob_interstitial_key = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"
    const val constants_admob_splash_interstitial_key = "YOUR_ADMOB_SPLASH_INTERSTITIAL_AD_UNIT_ID"
    const val constants_side_exit_ques_int_native_id = "YOUR_ADMOB_SIDE_EXIT_QUES_NATIVE_AD_UNIT_ID"
    const val constants_home_native_id = "YOUR_ADMOB_HOME_NATIVE_AD_UNIT_ID"
    const val constants_locker_vault_native_id = "YOUR_ADMOB_LOCKER_VAULT_NATIVE_AD_UNIT_ID"
    const val constants_intro_lang_native_id = "YOUR_ADMOB_INTRO_LANG_NATIVE_AD_UNIT_ID"
    const val constants_patteren_native_experiment_id = "YOUR_ADMOB_PATTERN_NATIVE_EXPERIMENT_AD_UNIT_ID"
    const val constants_pattern_banner_ad_id = "YOUR_ADMOB_PATTERN_BANNER_AD_UNIT_ID"
    const val constants_draw_pattern_native_id_new = "YOUR_ADMOB_DRAW_PATTERN_NATIVE_AD_UNIT_ID"
}
