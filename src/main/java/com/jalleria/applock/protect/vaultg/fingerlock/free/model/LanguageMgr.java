/*
 * Builds the fixed list of languages the app can switch to, each a LanguageBox pairing a language
 * code with the language's name written in that language and a flag drawable. Every call makes new
 * entries with is_selected false, so a screen that marks a choice marks its own copy and leaves
 * later calls unaffected.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.model;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The languages the app offers. Each entry's id is the code that SharePrefs stores and the
 * locale is built from.
 */
public class LanguageMgr {

    /**
     * The order of these lines is the order of the list. Every entry uses the same flag drawable,
     * so the name is what tells entries apart. Adding a language needs only one more line with its
     * code and name.
     */
    public List<LanguageBox> getLanguageList() {
        List<LanguageBox> list = new ArrayList<>();
        list.add(new LanguageBox("en", "English", R.drawable.lang_flag));
        list.add(new LanguageBox("ar", "العربية", R.drawable.lang_flag));
        list.add(new LanguageBox("de", "Deutsch", R.drawable.lang_flag));
        list.add(new LanguageBox("es", "Español", R.drawable.lang_flag));
        list.add(new LanguageBox("fr", "Français", R.drawable.lang_flag));
        list.add(new LanguageBox("hi", "हिन्दी", R.drawable.lang_flag));
        list.add(new LanguageBox("pt", "Português", R.drawable.lang_flag));
        list.add(new LanguageBox("ru", "Русский", R.drawable.lang_flag));
        list.add(new LanguageBox("tr", "Türkçe", R.drawable.lang_flag));
        return list;
    }

    /**
     * is_selected is the only field that can change; the id, name and flag are fixed when the
     * entry is built.
     */
    public static class LanguageBox {
        private final String id;
        private final String language;
        private final int flag;
        private boolean is_selected;

        public LanguageBox(String id, String language, int flag) {
            this.id = id;
            this.language = language;
            this.flag = flag;
        }

        public String getId() {
            return id;
        }

        public String getLanguage() {
            return language;
        }

        public int getFlag() {
            return flag;
        }

        public boolean isIs_selected() {
            return is_selected;
        }

        public void setIs_selected(boolean is_selected) {
            this.is_selected = is_selected;
        }
    }
}
