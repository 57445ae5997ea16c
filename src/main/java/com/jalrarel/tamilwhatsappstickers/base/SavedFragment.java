package com.jalrarel.tamilwhatsappstickers.base;

import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import app.statussaver.SavedAdapter;

/**
 * Shows the statuses saved into the WSDownloader folder, each to open, share or delete.
 */
public class SavedFragment extends ImagesFragment {

    @Override
    public RecyclerView.Adapter createAdapter() {
        files = listFiles(Environment.getExternalStorageDirectory().toString() + "/WSDownloader", "");
        return new SavedAdapter(files, getActivity());
    }
}
