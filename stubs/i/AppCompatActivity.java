/* Stand-in for AppCompatActivity under a second name: i.h. */
package i;

public class AppCompatActivity extends h {
}
