/* Stand-in for Dexter's PermissionRequest, listed with a rationale; this stand-in shows none. */
package com.karumi.dexter.listener;

public final class PermissionRequest {
}
