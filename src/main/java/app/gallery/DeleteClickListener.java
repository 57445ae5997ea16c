package app.gallery;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrarel.tamilwhatsappstickers.R;

import java.io.File;

/**
 * Position is fixed when the row is bound; rebinding creates a new listener with the current
 * index.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final int position;

    public DeleteClickListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Throws if position is outside items.
        VideoItem mItem = this.adapter.items.get(this.position);
        String filepath = mItem.path;
        final File file = new File(filepath);

        k6.d_2 dialog;
        k6.d_2.a_2 builder = new k6.d_2.a_2(adapter.context);
        builder.r = "DELETE?";
        builder.t = "Are you sure you want to delete this file?";
        builder.A = R.color.colorNegative;
        builder.q = "Cancel";
        builder.v = new DeleteDialogListener();
        builder.p = "Delete";
        builder.y = R.color.colorPositive;
        builder.u = new k6.d_2.c_2() {
            @Override
            public final void d(p6.b_2 button) {
                // on the positive button, delete the file and drop its row
                if (button == p6.b_2.G) {
                    // A file that could not be deleted keeps its row.
                    if (!file.delete()) {
                        return;
                    }
                    adapter.items.remove(position);
                    // Removal is reported before the range change so the row animates out first.
                    adapter.notifyItemRemoved(position);
                    // Rebinds the later rows so their listeners pick up the shifted positions.
                    adapter.notifyItemRangeChanged(position, adapter.items.size());
                }
            }
        };

        // hand the builder to the shared dialog instance and show it unless o() reports it already is
        dialog = k6.d_2.L0;
        // adapter.context must be an Activity that also casts to AppCompatActivity, or this throws
        // ClassCastException.
        Activity activity = (Activity) adapter.context;
        dialog.C0 = builder;
        if (!dialog.o()) {
            dialog.W(((AppCompatActivity) activity).getSupportFragmentManager(), k6.d_2.K0);
        }
    }
}
