/* Stand-in for androidx AppBarConfiguration: the top-level destination ids. */
package androidx.navigation.ui;

public class AppBarConfiguration {
    public final int[] topLevelDestinationIds;

    AppBarConfiguration(int[] topLevelDestinationIds) {
        this.topLevelDestinationIds = topLevelDestinationIds;
    }

    public static class Builder {
        private final int[] ids;

        public Builder(int... topLevelDestinationIds) {
            // Duplicate ids are kept here; the library holds them as a set.
            ids = topLevelDestinationIds.clone();
        }

        public AppBarConfiguration build() {
            return new AppBarConfiguration(ids);
        }
    }
}
