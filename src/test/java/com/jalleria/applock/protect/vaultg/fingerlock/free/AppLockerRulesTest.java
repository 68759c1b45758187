package com.jalleria.applock.protect.vaultg.fingerlock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.jalleria.applock.protect.vaultg.fingerlock.free.database.AppDatabase;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.AppAll_Table;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.Applock_Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The rules the lock jobs rest on: which apps count as locked. */
@RunWith(RobolectricTestRunner.class)
public class AppLockerRulesTest {

    @Test
    public void lockingTwiceStoresOneRowAndUnlockRemovesIt() {
        AppDatabase db = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication());
        db.updateLockAppData(new Applock_Model("Chat", "com.example.chat", null, true));
        db.updateLockAppData(new Applock_Model("Chat", "com.example.chat", null, true));
        assertEquals(Collections.singletonList("com.example.chat"), db.AppPackgeName());
        db.deleteByPackgeNameAppName("Chat", "com.example.chat");
        assertTrue(db.AppPackgeName().isEmpty());
    }

    @Test
    public void installedAppListJoinsLockFlag() {
        AppDatabase db = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication());
        db.appAllDao().InsertList(Arrays.asList(
                new AppAll_Table("Chat", "com.example.chat", null, false, "user_app_child"),
                new AppAll_Table("Mail", "com.example.mail", null, false, "user_app_child")));
        db.updateLockAppData(new Applock_Model("Mail", "com.example.mail", null, true));
        assertEquals(false, db.appAllDao().SelectWithoutIconList().get(0).isIs_app_locked());
        assertEquals(true, db.appAllDao().SelectWithoutIconList().get(1).isIs_app_locked());
    }
}
