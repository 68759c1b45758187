/*
 * Shows hidden vault photos as swipeable full-screen pages and lets the user restore or delete the
 * one on screen. The constructor fills the inner pager adapter. onViewCreated attaches it, jumps
 * to the start page, creates the ImageService and wires the back, recovery and delete buttons.
 * Recovery and delete each open a confirmation dialog whose positive button removes the current
 * entry from the adapter's list, redraws the pager, hands the entry to ImageService and then
 * notifies the caller through UpdateOnRecoverPhoto. The list edited is the caller's own list,
 * since the adapter keeps the list object it was given.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.vault;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.jalleria.applock.protect.vaultg.fingerlock.free.MainActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.data.HideImage;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.HideImageExt;
import com.jalleria.applock.protect.vaultg.fingerlock.free.service.ImageService;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview.ActionView;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.dialog.DialogPermission;

import java.util.List;

public class PhotoPreViewFragment extends Fragment implements View.OnClickListener {

    private Context context;
    private ViewPager mViewPager;
    private SamplePagerAdapter mSamplePagerAdapter;
    private int index;
    private View mViewpage_title;
    private ActionView mBtn_back;
    private View mPic_hide_img_recovery;
    private View mPic_hide_img_del;
    private ImageService mImageService;
    /**
     * Receives true after every confirmed recovery or delete. It is called without a null check,
     * so it must be set.
     */
    private UpdateOnRecoverPhoto updateOnRecoverPhoto;

    public interface UpdateOnRecoverPhoto {
        void onRecoverPhoto(boolean isRecoverImage);
    }

    /**
     * As in the intruder preview, the context must be MainActivity for the back button to work,
     * and an index of -1 leaves the pager on its first page.
     */
    public PhotoPreViewFragment(Context context,
                                List<HideImageExt> ListHidePhoto,
                                int index,
                                UpdateOnRecoverPhoto updateOnRecoverPhoto) {
        this.context = context;
        this.index = index;
        mSamplePagerAdapter = new SamplePagerAdapter(null);
        mSamplePagerAdapter.setList(ListHidePhoto);
        this.updateOnRecoverPhoto = updateOnRecoverPhoto;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_file_preview_viewpager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = view.findViewById(R.id.file_preview_viewpager);
        mViewpage_title = view.findViewById(R.id.viewpage_title);
        // ImageService is created here rather than in the constructor, so recoveryFiles and
        // delFiles depend on the view existing. They are reached only from buttons in this view.
        mImageService = new ImageService(context);
        mViewPager.setAdapter(mSamplePagerAdapter);
        if (index != -1) {
            mViewPager.setCurrentItem(index);
        }
        mViewpage_title.setVisibility(View.VISIBLE);
        intViewButton(view);
    }

    private void intViewButton(View view) {
        mBtn_back = view.findViewById(R.id.btn_back);
        mPic_hide_img_recovery = view.findViewById(R.id.pic_hide_img_recovery);
        mPic_hide_img_del = view.findViewById(R.id.pic_hide_img_del);
        mBtn_back.setOnClickListener(this);
        mPic_hide_img_recovery.setOnClickListener(this);
        mPic_hide_img_del.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                ((MainActivity) context).onBackPressed();
                break;
            case R.id.pic_hide_img_del:
                delDialog();
                break;
            case R.id.pic_hide_img_recovery:
                recoveryDialog();
                break;
            default:
                break;
        }
    }

    public void recoveryDialog() {
        String positive = getString(R.string.file_dialog_recovery);
        String message = getString(R.string.pic_preview) + getString(R.string.file_dialog_recovery_missage);
        String negative = "Cancel";
        DialogPermission dialogPermission = new DialogPermission(context);
        // The dialog is shown before its texts and listener are set. Only a click on the positive
        // button acts, and any other view reported to the listener leaves the photo untouched.
        dialogPermission.show();
        dialogPermission.setValues(positive, null, -1, message, "Ok", negative);
        dialogPermission.setOnClickListener(new DialogPermission.onClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_positive) {
                    recoveryFiles();
                }
            }
        });

    }

    /**
     * Mirrors recoveryDialog with the delete texts, and a positive click runs delFiles.
     */
    public void delDialog() {
        String positive = getString(R.string.file_dialog_del);
        String message = getString(R.string.pic_preview) + getString(R.string.file_dialog_del_missage);
        String negative = "CANCEL";
        DialogPermission dialogPermission = new DialogPermission(context);
        dialogPermission.show();
        dialogPermission.setValues(positive, null, -1, message, "OK", negative);
        dialogPermission.setOnClickListener(new DialogPermission.onClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_positive) {
                    delFiles();
                }
            }
        });
    }


    private void recoveryFiles() {
        List<HideImageExt> list = mSamplePagerAdapter.getList();
        if (list != null && !list.isEmpty()) {
            // The page on screen decides which entry goes. With three photos while on page 2,
            // entry 2 is removed and two remain.
            int index = mViewPager.getCurrentItem();
            HideImage removedPicture = list.remove(index);
            // This passes the same, now shorter list back and notifies the pager. Because
            // getItemPosition returns POSITION_NONE, every page is rebuilt from the new contents.
            mSamplePagerAdapter.setList(list);
            // Reselecting the old position shows the photo that followed the removed one. If the
            // last photo was removed, say position 2 of three, ViewPager clamps the position to
            // the new last page, 1.
            mViewPager.setCurrentItem(index);
            mImageService.unHideImage(removedPicture);
        }
        // Reported even when the list is null or empty and nothing was removed.
        updateOnRecoverPhoto.onRecoverPhoto(true);
    }

    private void delFiles() {
        List<HideImageExt> list = mSamplePagerAdapter.getList();
        if (list != null && !list.isEmpty()) {
            int index = mViewPager.getCurrentItem();
            // Same steps as recovery, except the removed entry goes to deleteHideImage instead
            // of unHideImage.
            HideImage removedPicture = list.remove(index);
            mSamplePagerAdapter.setList(list);
            mViewPager.setCurrentItem(index);
            mImageService.deleteHideImage(removedPicture);
        }
        // Delete also sends true, the same value recovery sends, so the callback cannot tell the
        // two actions apart.
        updateOnRecoverPhoto.onRecoverPhoto(true);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    class SamplePagerAdapter extends PagerAdapter {

        private List<HideImageExt> list;

        SamplePagerAdapter(List<HideImageExt> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return (list != null) ? list.size() : 0;
        }


        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View childView = LayoutInflater.from(context).inflate(R.layout.image_view_item, container, false);
            if (list != null) {
                // Each page loads its image from the entry's getNewPathUrl with the application
                // context and shows a default picture until Glide finishes.
                Glide.with(context.getApplicationContext()).load(list.get(position).getNewPathUrl()).placeholder(R.drawable.default_picture).into((ImageView) childView.findViewById(R.id.my_image_view));
            }
            // Child order in the container does not matter, because isViewFromObject matches each
            // page to its item by identity.
            container.addView(childView, 0);
            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every page toggles the one shared title bar between visible and gone.
                    mViewpage_title.setVisibility((mViewpage_title.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
                }
            });

            return childView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void setList(List<HideImageExt> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public List<HideImageExt> getList() {

            return list;
        }

        public void clear() {

        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE forces a full rebuild after each setList, which is what lets the
            // removals in recoveryFiles and delFiles disappear from the screen.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
