/*
 * Full-screen pager that shows a list of image URLs from a chosen start page, with a page counter
 * and an optional delete action. setImages records the start page and posts the list to a LiveData
 * that onInitContentView observes, so the list can be supplied before the view exists. Each update
 * replaces the adapter's list, refreshes the counter and moves to the start page. The delete
 * button reports the current URL and index to the listener and closes the page.
 */
package com.sankuai.ngboss.mainfeature.common.preview;

import android.arch.lifecycle.ViewModelProviders;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.CircularProgressDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.databinding.PreviewImageFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewFragment extends BaseFragment {

    private PreviewImageFragmentBinding binding;

    private ImagePagerAdapter adapter;

    private ViewPager.SimpleOnPageChangeListener pageChangeListener;

    private ImageDeleteListener deleteListener;

    /**
     * Page shown after each list update; stays 0 unless setImages receives an index inside the
     * list.
     */
    private int currentPosition;

    MutableLiveData<List<String>> imageListLiveData = new MutableLiveData<>();

    public interface ImageDeleteListener {

        void onDeleteImage(String url, int position);

    }


    @Override
    protected View onInitContentView(LayoutInflater inflater, ViewGroup container) {
        binding = PreviewImageFragmentBinding.inflate(inflater, container, false);
        // Everything about user interface elements is initialized in this step.
        adapter = new ImagePagerAdapter();
        binding.imageViewPager.setAdapter(adapter);
        binding.deleteButton.setOnClickListener(this::onDeleteClick);

        imageListLiveData.observe(this, this::updateImages);

        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // The counter is 1-based over the adapter size; index 2 of 5 images shows 3/5.
                setRightText((i + 1) + "/" + adapter.getCount());
            }
        };
        binding.imageViewPager.addOnPageChangeListener(pageChangeListener);

        return binding.getRoot();
    }

    private void onDeleteClick(View view) {
        // With no listener the button does nothing; with one, the page closes right after
        // reporting, and the adapter itself is not changed.
        if (deleteListener != null) {
            int position = binding.imageViewPager.getCurrentItem();
            deleteListener.onDeleteImage(adapter.getImageUrl(position), position);
            finishPage();
        }
    }

    private void updateImages(List<String> images) {
        // An empty or null list only shows a toast and leaves any earlier images in the adapter.
        if (CollectionUtils.isEmpty(images)) {
            showToast("没有图片数据");
        } else {
            // A fresh copy, so later changes to the caller's list do not reach the pager.
            adapter.imageUrls = new ArrayList<>();
            adapter.imageUrls.addAll(images);
            adapter.notifyDataSetChanged();
            // Called directly because setCurrentItem does not report a selection when the pager is
            // already on that page, as with index 0 on first load.
            pageChangeListener.onPageSelected(this.currentPosition);
            binding.imageViewPager.setCurrentItem(this.currentPosition);
        }
    }

    @Override
    protected BaseViewModel obtainViewModel() {
        return ViewModelProviders.of(this).get(BaseViewModel.class);
    }

    @Override
    public void onFragmentAdd() {
        setTitle("图片预览");
    }

    @Override
    public void onFragmentRemove() {
    }

    public ImagePreviewFragment setImages(List<String> images, int position) {
        // images must be non-null; a position outside the list is ignored and the previous start
        // page is kept. setValue must run on the main thread.
        if (position >= 0 && position < images.size()) {
            this.currentPosition = position;
        }
        imageListLiveData.setValue(images);
        return this;
    }

    public void setDeleteListener(ImageDeleteListener listener) {
        this.deleteListener = listener;
    }

    private class ImagePagerAdapter extends PagerAdapter {

        private List<String> imageUrls;

        @Override
        public int getCount() {
            return imageUrls == null ? 0 : imageUrls.size();
        }

        /**
         * Returns an empty string, rather than throwing, for an index outside the list.
         */
        public String getImageUrl(int position) {
            if (position >= 0 && position < getCount()) {
                return imageUrls.get(position);
            }
            return "";
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new ImageView that is added to the container and returned as its own
            // key, which isViewFromObject relies on; a brand-coloured spinner shows while Glide
            // loads the URL.
            ImageView imageView = new ImageView(container.getContext());
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(container.getContext());
            circularProgressDrawable.setStrokeWidth(10f);
            circularProgressDrawable.setStrokeCap(Paint.Cap.ROUND);
            circularProgressDrawable.setCenterRadius(50f);
            circularProgressDrawable.setColorSchemeColors(new int[]{ResourceUtils.getColor(AppResources.ColorRes.NGBrandColor)});
            circularProgressDrawable.start();

            Glide.with(container.getContext())
                    .load(imageUrls.get(position))
                    .placeholder(circularProgressDrawable)
                    .into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
