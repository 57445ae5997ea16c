/* Stand-in for the material-dialog library's DialogAction: G is the positive button. */
package p6;

public enum b_2 {
    G
}
