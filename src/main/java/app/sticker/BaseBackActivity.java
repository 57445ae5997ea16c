/*
 * Gives subclasses an up button in the action bar that behaves exactly like pressing system back.
 */
package app.sticker;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseBackActivity extends AppCompatActivity {
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
