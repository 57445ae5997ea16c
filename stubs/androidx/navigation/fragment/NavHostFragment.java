/* Stand-in for androidx NavHostFragment: the <fragment> of a layout whose view holds the destinations
 * of the graph named by app:navGraph, through a NavController. */
package androidx.navigation.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import com.jalrarel.tamilwhatsappstickers.R;

/**
 * Built on the framework Fragment here, whereas the library's NavHostFragment extends the androidx
 * Fragment.
 */
public class NavHostFragment extends android.app.Fragment {
    public NavController navController;
    private int graphId;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavHostFragment);
        graphId = a.getResourceId(R.styleable.NavHostFragment_navGraph, 0);
        a.recycle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        navController = new NavController((FragmentActivity) getActivity(), frame, graphId);
        return frame;
    }
}
