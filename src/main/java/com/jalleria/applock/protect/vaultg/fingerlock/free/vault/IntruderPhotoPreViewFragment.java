/*
 * Shows a list of intruder photos as full-screen pages the user can swipe through, starting at a
 * chosen position. The constructor fills the inner pager adapter before any view exists.
 * onViewCreated then attaches that adapter to the ViewPager, jumps to the start page and wires the
 * buttons. Only back is active here, because the recovery and delete buttons in the shared layout
 * are hidden. Tapping a page toggles the title bar, which all pages reach through mViewpage_title.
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
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.IntruderModel;
import com.jalleria.applock.protect.vaultg.fingerlock.free.widget.actionview.ActionView;

import java.util.List;

public class IntruderPhotoPreViewFragment extends Fragment implements View.OnClickListener {

    private Context context;
    private ViewPager mViewPager;
    private SamplePagerAdapter mSamplePagerAdapter;
    private int index;
    private View mViewpage_title;
    private ActionView mBtn_back;
    private View mPic_hide_img_recovery;
    private View mPic_hide_img_del;

    /**
     * The context is later cast to MainActivity for the back button, so it must be that activity.
     * An index of -1 means no start page is chosen, and the pager stays on its first page.
     */
    public IntruderPhotoPreViewFragment(Context context,
                                        List<IntruderModel> ListHidePhoto, int index) {
        this.context = context;
        this.index = index;
        // The adapter starts empty and is filled through setList, which keeps the given list
        // object itself and notifies the pager.
        mSamplePagerAdapter = new SamplePagerAdapter(null);
        mSamplePagerAdapter.setList(ListHidePhoto);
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
        // The layout also carries recovery and delete buttons, and they are hidden since this
        // preview offers only going back.
        mPic_hide_img_recovery.setVisibility(View.GONE);
        mPic_hide_img_del = view.findViewById(R.id.pic_hide_img_del);
        mPic_hide_img_del.setVisibility(View.GONE);
        mBtn_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back is handed to the hosting MainActivity, so a context of any other type fails
            // with a ClassCastException on this tap.
            case R.id.btn_back:
                ((MainActivity) context).onBackPressed();
                break;
            default:
                break;
        }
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

        private List<IntruderModel> list;

        SamplePagerAdapter(List<IntruderModel> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages, so the pager shows nothing instead of failing.
            return (list != null) ? list.size() : 0;
        }


        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View childView = LayoutInflater.from(context).inflate(R.layout.image_view_item, container, false);
            if (list != null) {
                // Glide loads the photo from the entry's path with the application context and
                // shows a default picture until the load finishes.
                Glide.with(context.getApplicationContext()).load(list.get(position).getPath()).placeholder(R.drawable.default_picture).into((ImageView) childView.findViewById(R.id.my_image_view));
            }
            // Pages are matched to items by identity in isViewFromObject, so their child order in
            // the container does not matter.
            container.addView(childView, 0);
            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewpage_title.setVisibility((mViewpage_title.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
                }
            });

            return childView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void setList(List<IntruderModel> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        public List<IntruderModel> getList() {

            return list;
        }

        public void clear() {

        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every page makes the pager drop and rebuild all pages on
            // each notifyDataSetChanged, so a list passed to setList is always redrawn.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
