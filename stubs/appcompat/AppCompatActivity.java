/* Stand-in for AppCompatActivity under a third name: i.h. */
package appcompat;

public class AppCompatActivity extends i.h {
}
