/* Stand-in for Dexter's PermissionToken, handed with a rationale; this stand-in shows none. */
package com.karumi.dexter;

public final class PermissionToken {
}
