package com.jalrarel.tamilwhatsappstickers.base;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarel.tamilwhatsappstickers.R;

import androidx.fragment.app.Fragment;

import app.statussaver.StatusAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the .jpg files in the WhatsApp statuses folder as a grid, each with its download buttons.
 */
public class ImagesFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public ArrayList<File> files;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.statusfragment, container, false);
        rootView.setBackgroundColor(Color.WHITE);
        rootView.findViewById(R.id.progressbar).setVisibility(View.GONE);
        recyclerView = rootView.findViewById(R.id.recyclerViewMedia);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        recyclerView.setAdapter(createAdapter());
        return rootView;
    }

    /**
     * Lists this page's files into its adapter.
     */
    public RecyclerView.Adapter createAdapter() {
        files = listFiles(Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses", ".jpg");
        return new StatusAdapter(files, getActivity());
    }

    /**
     * The files directly in the folder whose names end with the suffix; none when it is unreadable.
     */
    public static ArrayList<File> listFiles(String folder, String suffix) {
        ArrayList<File> list = new ArrayList<>();
        File[] all = new File(folder).listFiles();
        if (all != null) {
            for (File file : all) {
                if (file.isFile() && file.getName().endsWith(suffix)) {
                    list.add(file);
                }
            }
        }
        return list;
    }
}
