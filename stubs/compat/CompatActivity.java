/* Stand-in for AppCompatActivity under a fourth name: i.h, with setSupportToolbar for P. */
package compat;

import androidx.appcompat.widget.Toolbar;

public class CompatActivity extends i.h {
    public void setSupportToolbar(Toolbar toolbar) {
        P(toolbar);
    }
}
