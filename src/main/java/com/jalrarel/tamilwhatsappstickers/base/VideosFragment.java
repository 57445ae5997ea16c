/*
 * Lists the .mp4 files in a fixed WhatsApp status folder on external storage and shows them in a
 * three-column grid. onCreateView builds the views, logs an analytics event and scans the folder
 * once on the main thread, only to decide whether to show a toast. It then starts LoadVideosTask,
 * which scans again on a background thread, wraps the result in a StatusAdapter and attaches it on
 * the main thread. Each scan goes through listVideoFiles, which replaces the shared videoFiles
 * field.
 */
package com.jalrarel.tamilwhatsappstickers.base;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalrarel.tamilwhatsappstickers.R;

import androidx.fragment.app.Fragment;

import app.statussaver.StatusAdapter;

import java.io.File;
import java.util.ArrayList;

public class VideosFragment extends Fragment {

    public View rootView;

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public StatusAdapter adapter;
    public ArrayList<File> videoFiles;
    public FirebaseAnalytics analytics;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.statusfragment, container, false);
        rootView.setBackgroundColor(Color.WHITE);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerViewMedia);
        requireContext();
        GridLayoutManager linearLayoutManager = new GridLayoutManager(requireContext(), 3);
        recyclerView.setLayoutManager(linearLayoutManager);


        progressBar=(ProgressBar)rootView.findViewById(R.id.progressbar);
        // The progress bar is shown before the task starts, and onPreExecute sets it again, so the
        // spinner appears with the first frame.
        progressBar.setVisibility(View.VISIBLE);

        // Analytics
        analytics = FirebaseAnalytics.getInstance(requireContext());
        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, 1);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "MK_Status_Videos");
        analytics.logEvent("MK_Status_Videos", bundle);



        // The same path string is built again inside doInBackground, so a change to the folder
        // must be made in both places.
        String path = Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/.Statuses";
        File directory = new File(path);
        videoFiles = listVideoFiles(directory);
        // Size zero covers an empty folder and also a missing or unreadable one, because
        // listVideoFiles turns a null listFiles result into an empty list.
        if(videoFiles.size()==0) {

            Toast.makeText(requireContext(), "Please save any image or video to view", Toast.LENGTH_SHORT).show();

        }
        LoadVideosTask loadVideosTask=new LoadVideosTask();
        // The task does its own scan, so this first result decides only the toast and is not what
        // the adapter shows.
        loadVideosTask.execute();

        return rootView;

    }

    /**
     * Assigns a new list to the field and returns it, so the caller and the field hold the same
     * list. The scan is one level deep and the suffix match is case-sensitive, so "a.mp4" is kept
     * and "a.MP4" is skipped.
     */
    public final ArrayList<File> listVideoFiles(File directory) {
        videoFiles = new ArrayList<>();
        try {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Check if the file is a video file
                    if (file.getName().endsWith(".mp4") && !videoFiles.contains(file)) {
                        videoFiles.add(file);
                    }
                }
            }
        } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        return videoFiles;
    }

    public final class LoadVideosTask extends AsyncTask<String, Integer, String> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            // The grid stays hidden until onPostExecute has attached the adapter.
            recyclerView.setVisibility(View.GONE);
        }

        @Override
        public final String doInBackground(String... strArr) {
            // This runs off the main thread, so it only builds the adapter. Attaching it is left
            // to onPostExecute.
            adapter = new StatusAdapter(listVideoFiles(new File(Environment.getExternalStorageDirectory().toString()+"/WhatsApp/Media/.Statuses")), getActivity());
            return null;
        }

        @Override
        public final void onPostExecute(String str) {
            // onPostExecute runs on the main thread, which is where the RecyclerView may be
            // touched.
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

}
