/*
 * Shows the image list held by MyApplication as a two-column staggered grid. onCreate gathers the
 * list, an ImageSaver pointed at the "bitmaps" directory and the host as click listener, and
 * onViewCreated hands all three to AdapterHome.
 */
package com.landelin.cartoon.coloring.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.landelin.cartoon.coloring.MyApplication;
import com.landelin.cartoon.coloring.R;
import com.landelin.cartoon.coloring.coloringlib.ImageSaver;
import com.landelin.cartoon.coloring.coloringlib.model.ImageModel;
import com.landelin.cartoon.coloring.selection.SelectionImageListener;
import com.landelin.cartoon.coloring.ui.adapter.AdapterHome;

import java.util.List;

public class HomeFragment extends Fragment {

    private List<ImageModel> imageModels;
    private ImageSaver mImageSaver;
    private SelectionImageListener selectionImageListener;

    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once in onCreate, so the grid is built from whatever list this returns at that
        // moment.
        imageModels = MyApplication.getInstance().getImageModels();

        mImageSaver = new ImageSaver(getContext());
        mImageSaver.setDirectoryName("bitmaps");

        // The host context must implement SelectionImageListener, or this cast throws
        // ClassCastException while the fragment is being created.
        selectionImageListener = (SelectionImageListener) getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.main_container);
        // A fixed size lets RecyclerView skip re-measuring itself when adapter contents change.
        recyclerView.setHasFixedSize(true);

        // Two columns stacked vertically; the staggered layout packs tiles of different heights
        // without row gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        AdapterHome adapter = new AdapterHome(getContext(), imageModels, mImageSaver, selectionImageListener);

        recyclerView.setAdapter(adapter);
    }
}
