/*
 * The main screen, with two tabs (app locker and vault) in a ViewPager linked to a TabLayout, plus
 * a drawer button and an overflow menu. onViewCreated runs its steps in a fixed order: build the
 * language dialog, find the views and create the two child fragments, attach the pager, then set
 * the listeners, which depend on views found in Intit. The menu opens the password or recovery
 * setup screens, the intruder photo viewer after a storage permission check, or the language
 * dialog. Choosing a language makes the host activity rebuild itself through onCreateAgain. The
 * constructor context must be a MainActivity, because the menu and CustomResume cast it.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalleria.applock.protect.vaultg.fingerlock.free.MainActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.MyConstants;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.ViewPagerAdapter;
import com.jalleria.applock.protect.vaultg.fingerlock.free.passwords.PasswordRecoverSetActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.passwords.PasswordSetActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.IntruderImages;
import com.jalleria.applock.protect.vaultg.fingerlock.free.vault.IntruderPhotoPreViewFragment;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview.ActionView;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.dialog.LanguageDialog;

public class Home_Fragment extends Fragment {
    private Context mContext;
    ImageView option_menu;
    public ActionView drwerbtn;
    LanguageDialog languageDialog;
    private TabLayout tabLayout;
    public ViewPagerAdapter viewPagerAdapter;
    public ViewPager viewpager;
    private String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.CAMERA};
    private int PERMISSION_ALL = 23;

    public AppLocker_Fragment appLocker_fragment;
    public Vault_Fragment vault_fragment;

    /**
     * Set by onPageScrolled and read when the pager is set up, so a view rebuilt by this same
     * instance reopens on the page last reported. During a drag, onPageScrolled reports the
     * leftmost visible page.
     */
    public int Position=0;

    public Home_Fragment(Context context) {

        mContext = context;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LangDialogInit();

        Intit(view);

        SetUpViewPagerAdapter();

        ClickListeners();

    }

    private void LangDialogInit() {
        languageDialog = new LanguageDialog(requireActivity(), true);

        languageDialog.setOnClickListener(new LanguageDialog.onClickListener() {
            @Override
            public void onClick(int Status) {

                // The Status value is ignored, so any click reported by the dialog rebuilds the
                // host activity.
                CustomResume();
            }
        });
    }







    private void ClickListeners() {


        drwerbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // open the activity's drawer from the side matching the layout direction
                try {


                    Configuration config = getResources().getConfiguration();
                    Log.d("MyTag", "onClick: Is Left ti Right : "+config.getLayoutDirection());
                   // The drawer opens from the right in right-to-left locales.
                   if(config.getLayoutDirection()==View.LAYOUT_DIRECTION_RTL){

                       ((MainActivity) requireActivity()).drawer.openDrawer(Gravity.RIGHT);
                   }else {

                       ((MainActivity) requireActivity()).drawer.openDrawer(Gravity.LEFT);
                   }

                } catch (Exception e) {
                    // This also catches a ClassCastException when the host is not a MainActivity,
                    // and the IllegalStateException that requireActivity throws when the fragment
                    // is detached.
                    e.printStackTrace();
                }

            }
        });
        option_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup is anchored to the tapped menu icon.
                PopupMenu popupMenu = new PopupMenu(getActivity(), v);
                popupMenu.inflate(R.menu.main);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        Intent intent;

                        int id = item.getItemId();


                        switch (id) {

                            case R.id.changePassword:

                                intent = new Intent(mContext, PasswordSetActivity.class);
                                // Both password screens receive the same "ContextFrom" extra, HOMECONTEXT.
                                intent.putExtra("ContextFrom", MyConstants.HOMECONTEXT);
                                startActivity(intent);
                                break;

                            case R.id.changeRecovery:

                                intent = new Intent(mContext, PasswordRecoverSetActivity.class);
                                intent.putExtra("ContextFrom", MyConstants.HOMECONTEXT);
                                startActivity(intent);
                                break;
                            case R.id.Intuder_Selfi:


                               // If storage permissions are missing, only the request is made and
                               // the viewer does not open on this tap. The permission result goes
                               // to the activity, so the user has to pick the item again after
                               // granting.
                               if(!((MainActivity) mContext).hasPermissions(getActivity(), MyConstants.STORAGEPERMISSIONS)){
                                    ActivityCompat.requestPermissions(getActivity(), MyConstants.STORAGEPERMISSIONS, MyConstants.STORAGE_ALL);
                                } else {
                                    // The intruder image list is read from the folder at the
                                    // moment of the tap, so the viewer opens with the photos
                                    // present then.
                                    MainActivity.OpenFragment(new IntruderPhotoPreViewFragment(mContext, IntruderImages.GetImagesFromFolder(), -1), null, true);
                                }

                                break;
                            case R.id.changeLang:
                                languageDialog.show();
                                break;
                        }

                        return false;
                    }
                });


                popupMenu.show();
            }
        });


    }

    /**
     * Public so that code outside the language dialog can also trigger the host activity to
     * rebuild.
     */
    public void CustomResume() {


        ((MainActivity)mContext).onCreateAgain();

    }


    private void Intit(View view) {
        viewpager = view.findViewById(R.id.viewpager);
        // The page margin is in pixels and sets the gap shown between the two pages while swiping.
        viewpager.setPageMargin(40);
        tabLayout = view.findViewById(R.id.tabs);
        drwerbtn=view.findViewById(R.id.Nav_Menu);
        option_menu = view.findViewById(R.id.option_menu);

        // New child fragments are created each time the view is built. Because they are added
        // through getChildFragmentManager, they are nested under this fragment. The order of
        // addFragment calls sets the tab order: locker is 0 and vault is 1.
        appLocker_fragment=new AppLocker_Fragment(mContext);
        vault_fragment=new Vault_Fragment(mContext);
        viewPagerAdapter  = new ViewPagerAdapter(getChildFragmentManager());

        viewPagerAdapter.addFragment(appLocker_fragment, getString(R.string.APPLOCKER));
        viewPagerAdapter.addFragment(vault_fragment, getString(R.string.VAULT));

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("MyTag", "onResume: Home Fragment");

    }

    private void SetUpViewPagerAdapter() {
        viewpager.setAdapter(viewPagerAdapter);
        // The TabLayout builds one tab per page, titled with the adapter's page titles.
        tabLayout.setupWithViewPager(viewpager);
        // With only two pages, a limit of 2 keeps both pages alive when the user switches tabs.
        viewpager.setOffscreenPageLimit(2);
        // Position is 0 by default, so a fresh instance opens on the locker tab.
        viewpager.setCurrentItem(Position);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                Position=position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


}
