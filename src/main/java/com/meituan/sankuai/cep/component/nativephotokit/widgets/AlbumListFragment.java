/*
 * Shows a popup list of the device's image albums and reports which one the user taps. Once
 * storage read permission passes, a CursorLoader queries external images, onLoadFinished folds the
 * rows into one Bucket per bucket id, and AlbumAdapter renders them with a cover, name, count and
 * a mark on the current bucket. Arguments from newInstance are read in onAttach, before
 * onActivityCreated checks permission and starts the loader. The listView assigned in
 * onViewCreated is where getListAdapter, and so the load callbacks, find the adapter. A row tap
 * passes the bucket id and name to the listener resolved in onAttach, then dismisses the popup.
 */
package com.meituan.sankuai.cep.component.nativephotokit.widgets;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.sankuai.ImagePicker.impls.GlideImageLoader;
import com.meituan.sankuai.cep.component.nativephotokit.R;
import com.meituan.sankuai.cep.component.nativephotokit.utils.PrivacyPermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class AlbumListFragment extends PopupFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        AdapterView.OnItemClickListener {
    /**
     * Receives the bucket id and the displayed album name of a tapped row; onAttach requires one,
     * looking at the parent fragment, then the target fragment, then the activity.
     */
    public interface ItemSelectedListener {
        void onItemSelected(String bucketId, String bucketName);
    }

    /**
     * Optional; called from onActivityCreated when the storage read check fails, in which case no
     * loader is started.
     */
    public interface PermissionDeniedListener {
        void onPermissionDenied();
    }

    /**
     * Stored as each row view's tag so recycled rows skip the view lookups; onItemClick reads
     * bucketIdTag back from it.
     */
    private static final class AlbumViewHolder {
        String bucketIdTag;
        ImageView coverView;
        TextView nameView;
        TextView countView;
    }

    /**
     * One album built from cursor rows: coverPath is the DATA path of the first row seen for the
     * id, and imageCount counts its rows.
     */
    private static final class Bucket {
        String bucketId;
        String displayName;
        String coverPath;
        int imageCount;

        public Bucket(String bucketId, String displayName, String coverPath, int imageCount) {
            this.bucketId = bucketId;
            this.displayName = displayName;
            this.coverPath = coverPath;
            this.imageCount = imageCount;
        }
    }

    /**
     * Its bucket list is replaced whole by onLoadFinished and onLoaderReset, each followed by
     * notifyDataSetChanged; order follows HashMap iteration, not the query.
     */
    private class AlbumAdapter extends BaseAdapter {
        private List<Bucket> buckets = new ArrayList<>();

        public View createItemView(int position, ViewGroup parent) {
            // Inflated without a parent, so the ListView supplies the row's layout params when it
            // adds the row.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nativephoto_listitem_image_album, null);
            AlbumViewHolder holder = new AlbumViewHolder();
            holder.coverView = (ImageView) v.findViewById(R.id.bucket_cover);
            holder.nameView = (TextView) v.findViewById(R.id.bucket_name);
            holder.countView = (TextView) v.findViewById(R.id.image_count);
            v.setTag(holder);
            return v;
        }

        @Override
        public int getCount() {
            return buckets.size();
        }

        @Override
        public Object getItem(int position) {
            return buckets.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only new rows are inflated; a recycled convertView already carries its holder and is
            // just rebound.
            if (convertView == null) {
                convertView = createItemView(position, parent);
            }
            bindView(convertView, position);
            return convertView;
        }

        public void bindView(View view, int position) {
            // Any failure while binding is swallowed, so that row keeps whatever it showed before.
            try {
                AlbumViewHolder holder = (AlbumViewHolder) view.getTag();
                Bucket bucket = buckets.get(position);
                holder.bucketIdTag = bucket.bucketId;
                holder.nameView.setText(bucket.displayName);
                String coverPath = bucket.coverPath;
                // The cover comes from the bucket's first image path as a file URI, with a
                // placeholder shown while it loads.
                GlideImageLoader.create(getActivity(), holder.coverView)
                        .loadUrl(
                                Uri.fromFile(new File(coverPath)).toString(),
                                R.drawable.nativephoto_album_pic_place_holder);

                String count = String.valueOf(bucket.imageCount);
                // An imageCount of 12 shows as "(12)".
                holder.countView.setText(String.format(Locale.getDefault(), "(%s)", count));
                // Mark the currently selected bucket.
                view.findViewById(R.id.image_selected)
                        .setVisibility(
                                holder.bucketIdTag.equals(currentBucket)
                                        ? View.VISIBLE
                                        : View.GONE);
            } catch (Throwable ignored) {

            }
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they don't follow a bucket when the list is replaced.
            return position;
        }
    }

    /**
     * Must be implemented by this fragment's parent, target or activity
     */
    private ItemSelectedListener itemSelectedListener;

    private PermissionDeniedListener permissionDeniedListener;

    private SparseArray<AlbumViewHolder> holders = new SparseArray<>();
    private ListView listView;

    /**
     * Bucket id from the arguments; bindView marks the row whose id equals it, and with null no
     * row is marked.
     */
    private String currentBucket;

    /**
     * Token passed to the storage permission check in onActivityCreated.
     */
    private String currentToken;

    /**
     * @param currentBucket The currently-viewed bucket (if any)
     */
    public static AlbumListFragment newInstance(String currentBucket, String token) {
        // An empty or null bucket is not stored, so currentBucket stays null after onAttach; the
        // token is stored as given.
        AlbumListFragment fragment = new AlbumListFragment();
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        if (!TextUtils.isEmpty(currentBucket)) {
            args.putString("current_bucket", currentBucket);
        }
        args.putString("current_token", token);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first of parent fragment, target fragment, activity that implements the interface
        // wins; with none, attaching fails.
        if (getParentFragment() instanceof ItemSelectedListener) {
            this.itemSelectedListener = (ItemSelectedListener) getParentFragment();
        } else if (getTargetFragment() instanceof ItemSelectedListener) {
            this.itemSelectedListener = (ItemSelectedListener) getTargetFragment();
        } else if (activity instanceof ItemSelectedListener) {
            this.itemSelectedListener = (ItemSelectedListener) activity;
        } else {
            throw new IllegalStateException(
                    "Activity, parent fragment or target fragment must implement ItemSelectedListener.");
        }

        // Same lookup order, but with no match the listener stays null and a denied permission is
        // silently ignored.
        if (getParentFragment() instanceof PermissionDeniedListener) {
            this.permissionDeniedListener = (PermissionDeniedListener) getParentFragment();
        } else if (getTargetFragment() instanceof PermissionDeniedListener) {
            this.permissionDeniedListener = (PermissionDeniedListener) getTargetFragment();
        } else if (activity instanceof PermissionDeniedListener) {
            this.permissionDeniedListener = (PermissionDeniedListener) activity;
        }

        // Read here, before onActivityCreated needs currentToken and before rows are bound against
        // currentBucket.
        if (getArguments() != null) {
            currentBucket = getArguments().getString("current_bucket");
            currentToken = getArguments().getString("current_token");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // onItemClick checks for null, so a tap after detach only dismisses.
        this.itemSelectedListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.nativephoto_image_album_fragment, null);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the check fails the loader never starts, so the list gets no adapter and stays
        // empty.
        if (!PrivacyPermissionUtils.hasPermission(getContext(), "Storage.read", currentToken)) {
            if (permissionDeniedListener != null) {
                permissionDeniedListener.onPermissionDenied();
            }
            return;
        }
        // Id -1 is the only id onCreateLoader builds a loader for, and onLoadFinished and
        // onLoaderReset key on the same id.
        getLoaderManager().initLoader(-1, null, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any load result arrives, because getListAdapter reads this field.
        listView = (ListView) view.findViewById(R.id.filter_list);
        listView.setOnItemClickListener(AlbumListFragment.this);
        listView.setSmoothScrollbarEnabled(true);
        // Limit the list to 60% of the screen height when the height is known
        int maxHeight =
                getResources().getDisplayMetrics().heightPixels > 0
                        ? (int) (getResources().getDisplayMetrics().heightPixels * 0.6)
                        : ViewGroup.LayoutParams.WRAP_CONTENT;
        // With heightPixels 1920 the list gets 1152 px; a zero height falls back to WRAP_CONTENT.
        listView.setLayoutParams(
                new android.widget.LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, maxHeight));

        // Tapping this view dismisses the popup without selecting anything.
        view.findViewById(R.id.block_filter)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissPopup();
                            }
                        });
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == -1) {
            // Adds a "distinct" query parameter to the external images URI.
            Uri queryUri =
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            .buildUpon()
                            .appendQueryParameter("distinct", "true")
                            .build();
            String[] projection = new String[]{
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.BUCKET_ID,
                    MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
            };
            // Images with a file path, excluding GIFs
            String SELECTION =
                    MediaStore.Images.Media.DATA
                            + " >'/0' "
                            + " AND "
                            + MediaStore.Images.Media.MIME_TYPE
                            + " <> 'image/gif' ";
            // The selection keeps rows whose DATA string sorts after '/0' and whose MIME type is
            // not image/gif. No sort order is given, so the provider's row order decides which
            // image becomes each bucket's cover.
            return new CursorLoader(
                    getActivity(),
                    queryUri,
                    projection,
                    SELECTION,
                    null,
                    null);
        } else {
            return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Ignores a null cursor and any loader other than -1.
        if (loader != null && data != null && loader.getId() == -1) {
            // Any exception, including a missing column from getColumnIndexOrThrow, leaves the
            // list as it was.
            try {
                HashMap<String, Bucket> buckets = new HashMap<String, Bucket>();
                final int BUCKETID = data.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID);
                final int BUCKETNAME =
                        data.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                final int DATA = data.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                while (data.moveToNext()) {
                    String bucketId = data.getString(BUCKETID);
                    String bucketName = data.getString(BUCKETNAME);
                    String contentPath = data.getString(DATA);
                    Bucket bucket = buckets.get(bucketId);
                    // Rows for bucket A with paths /a/1.jpg, /a/2.jpg and /a/3.jpg give Bucket(A,
                    // name, /a/1.jpg, 3).
                    if (bucket == null) {
                        bucket = new Bucket(bucketId, bucketName, contentPath, 1);
                    } else {
                        bucket.imageCount++;
                    }
                    buckets.put(bucketId, bucket);
                }

                // The adapter is created on the first delivered result; later results only swap
                // its list.
                if (getListAdapter() == null) {
                    AlbumAdapter albumAdapter = new AlbumAdapter();
                    listView.setAdapter(albumAdapter);
                }
                ((AlbumAdapter) getListAdapter()).buckets = new ArrayList<>(buckets.values());
                ((AlbumAdapter) getListAdapter()).notifyDataSetChanged();
            } catch (Exception ignored) {
                if (ignored instanceof IllegalArgumentException) {
                }
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Loader -1 empties the adapter if one exists; any other id only drops its holders entry.
        int id = loader.getId();
        if (id == -1) {
            if (getListAdapter() != null) {
                ((AlbumAdapter) getListAdapter()).buckets = new ArrayList<>();
                ((AlbumAdapter) getListAdapter()).notifyDataSetChanged();
            }
        } else {
            holders.remove(id);
        }
    }

    protected ListAdapter getListAdapter() {
        // Null until the first successful load sets an adapter.
        return listView.getAdapter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemSelectedListener != null) {
            // The bucket id comes from the row's holder and the name from its TextView, so the
            // listener gets what was bound.
            AlbumViewHolder holder = (AlbumViewHolder) view.getTag();
            itemSelectedListener.onItemSelected(
                    holder.bucketIdTag, holder.nameView.getText().toString());
        }

        // Dismisses whether or not a listener is present.
        dismissPopup();
    }
}
