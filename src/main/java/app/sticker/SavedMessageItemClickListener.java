/*
 * Opens the saved-message detail screen for a tapped list entry and passes the entry's text as the
 * "message" extra.
 */
package app.sticker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalrarel.tamilwhatsappstickers.VTK_Saveddetails;
import com.jalrarel.tamilwhatsappstickers.VTK_Savedmessage;

public final class SavedMessageItemClickListener implements AdapterView.OnItemClickListener{
    public final VTK_Savedmessage activity;

    public SavedMessageItemClickListener(VTK_Savedmessage activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VTK_Savedmessage activity = this.activity;
        // The tapped row view is cast directly to TextView, so the list's row layout must be a
        // bare TextView or a ClassCastException is thrown.
        String message = ((TextView)view).getText().toString();
        Intent intent=new Intent(activity.getApplicationContext(), VTK_Saveddetails.class);

        intent.putExtra("message",message);
        activity.startActivity(intent);
    }
}
